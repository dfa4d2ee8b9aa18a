/*
 * Stores each location the platform hands it, for a screen to read.
 */
package helpers

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

/**
 * Listens for location updates for a screen. location is the last position given, or an empty
 * one (0, 0) while none has been obtained; providerEnabled tells that a provider is enabled.
 */
class GpsTracker : LocationListener {
    lateinit var locationManager: LocationManager
    var isGPSEnabled = false
    var providerEnabled = false
    /**
     * Only location changes here; the two flags keep whatever the owner assigns.
     */
    var location: Location = Location("")

    override fun onLocationChanged(location: Location) {
        this.location = location
    }
}
