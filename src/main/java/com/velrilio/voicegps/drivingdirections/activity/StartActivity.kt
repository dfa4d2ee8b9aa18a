/*
 * Runs once at launch. It makes sure a location permission is held, takes one position into the
 * companion's static fields, then starts MainActivity and finishes itself. A denial, or no enabled
 * provider, still reaches openMain without a position. With an enabled provider but no fix yet,
 * the screen waits for the first update.
 */
package com.velrilio.voicegps.drivingdirections.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The launcher: asks for the location permission, takes the device position from the location
 * service into latitude and longitude, then opens the main menu.
 */
class StartActivity : AppCompatActivity(), LocationListener {

    companion object {
        /**
         * Other screens read these fields directly. They stay 0.0 when no fix arrives, unless an
         * earlier launch in the same process stored one.
         */
        @JvmField
        var latitude: Double = 0.0

        @JvmField
        var longitude: Double = 0.0

        const val LOCATION_REQUEST = 1
    }

    private lateinit var locationManager: LocationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Either permission is enough: approximate location still gives a position.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            locate()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                LOCATION_REQUEST
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // One grant is enough. If both permissions are denied, or the request was cancelled and
        // grantResults is empty, the menu opens without a position.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) locate() else openMain()
    }

    /** Uses the last known fix when there is one, else waits for the next from an enabled provider. */
    @Suppress("MissingPermission")
    private fun locate() {
        // GPS comes before network, both for the last known fix and for the provider asked for
        // updates.
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }
        val last = providers.firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }
        when {
            last != null -> onLocationChanged(last)
            // With no enabled provider there is nothing to wait for, so the menu opens at once
            // with the stored values.
            providers.isEmpty() -> openMain()
            else -> locationManager.requestLocationUpdates(providers[0], 0L, 0f, this)
        }
    }

    override fun onLocationChanged(location: Location) {
        // Stops further updates before the menu opens. On the last-known path no updates were
        // registered, and this call still runs.
        locationManager.removeUpdates(this)
        latitude = location.latitude
        longitude = location.longitude
        openMain()
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
