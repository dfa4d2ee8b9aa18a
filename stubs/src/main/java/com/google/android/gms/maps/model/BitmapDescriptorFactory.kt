// Stand-in for the Google Maps SDK marker image factory.
package com.google.android.gms.maps.model

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}
