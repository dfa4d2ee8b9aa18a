// Stand-in for the Google Maps SDK polyline options.
package com.google.android.gms.maps.model

/**
 * Not Parcelable, unlike the SDK's PolylineOptions.
 */
class PolylineOptions {
    val points = ArrayList<LatLng>()
    var color = 0xFF000000.toInt()
        private set
    var width = 10f
        private set

    fun add(vararg latLngs: LatLng) = apply { points.addAll(latLngs) }
    fun addAll(latLngs: Iterable<LatLng>) = apply { points.addAll(latLngs) }
    fun color(value: Int) = apply { color = value }
    fun width(value: Float) = apply { width = value }
}
