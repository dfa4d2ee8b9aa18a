// Stand-in for the Google Maps SDK marker options.
package com.google.android.gms.maps.model

/**
 * Not Parcelable, unlike the SDK's MarkerOptions.
 */
class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(text: String?) = apply { title = text }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
}
