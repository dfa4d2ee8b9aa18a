// Stand-in for the Google Maps SDK map, which needs Google Play services that the host lacks. It
// keeps the markers, polylines, camera, map type and traffic flag that the app sets, and draws
// nothing.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap {
    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    val markers = ArrayList<Marker>()
    val polylines = ArrayList<Polyline>()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    var mapType = MAP_TYPE_NORMAL
    var isTrafficEnabled = false

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options.position, options.title, options.icon)
        markers.add(marker)
        return marker
    }

    fun addPolyline(options: PolylineOptions): Polyline {
        val polyline = Polyline(ArrayList(options.points), options.color, options.width)
        polylines.add(polyline)
        return polyline
    }

    fun clear() {
        markers.clear()
        polylines.clear()
    }

    fun moveCamera(update: CameraUpdate) {
        // Zoom is stored as given, with no clamping, while the SDK's map keeps zoom within its
        // allowed range.
        cameraPosition = update.applyTo(cameraPosition)
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    /**
     * durationMs is ignored and onFinish runs before this returns, while the SDK calls it only
     * when the animation ends.
     */
    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        moveCamera(update)
        callback?.onFinish()
    }

    companion object {
        const val MAP_TYPE_NONE = 0
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        const val MAP_TYPE_TERRAIN = 3
        const val MAP_TYPE_HYBRID = 4
    }
}
