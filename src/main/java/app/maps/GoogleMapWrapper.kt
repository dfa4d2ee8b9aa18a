/*
 * Every call goes straight to the wrapped GoogleMap, and the wrapper keeps no state of its own.
 * mapType and isTrafficEnabled therefore always read the map's current values, and markers are
 * built from MarkerOptionsData through toMarkerOptions.
 */
package app.maps

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

/**
 * The app's handle on a ready map: markers from MarkerOptionsData, and timed camera moves.
 */
class GoogleMapWrapper(val map: GoogleMap) {
    var mapType: Int
        get() = map.mapType
        set(value) { map.mapType = value }

    var isTrafficEnabled: Boolean
        get() = map.isTrafficEnabled
        set(value) { map.isTrafficEnabled = value }

    fun clear() = map.clear()

    fun addMarker(options: MarkerOptionsData): Marker = map.addMarker(options.toMarkerOptions())

    fun addPolyline(options: PolylineOptions): Polyline = map.addPolyline(options)

    fun moveCamera(update: CameraUpdate) = map.moveCamera(update)

    /**
     * Animates over durationMs and passes no completion callback. animateCameraTo uses the map's
     * default duration instead.
     */
    fun animateCamera(update: CameraUpdate, durationMs: Int) = map.animateCamera(update, durationMs, null)

    fun animateCameraTo(update: CameraUpdate) = map.animateCamera(update)

    /** Each camera update takes effect as it is made, so none is left waiting here. */
    fun applyCameraChanges() = Unit
}
