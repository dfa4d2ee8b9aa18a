/*
 * The platform calls the GoogleMap overload, which wraps the map in a new GoogleMapWrapper on
 * every call. Implementers override only the wrapper overload.
 */
package app.maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * A screen that gets its ready map as a GoogleMapWrapper.
 */
interface MapReadyCallback : OnMapReadyCallback {
    fun onMapReady(map: GoogleMapWrapper)

    override fun onMapReady(googleMap: GoogleMap) = onMapReady(GoogleMapWrapper(googleMap))
}
