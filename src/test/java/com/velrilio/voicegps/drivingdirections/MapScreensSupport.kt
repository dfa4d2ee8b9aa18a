/*
 * Test helpers for the map screens. FixedGeocoder is a Robolectric shadow whose getFromLocation
 * returns one shared list of addresses. MapScreens sets the static device position, the location
 * permission and that list, then opens activities the way a click on the previous screen would.
 */
package com.velrilio.voicegps.drivingdirections

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import com.velrilio.voicegps.drivingdirections.activity.MainActivity
import com.velrilio.voicegps.drivingdirections.activity.StartActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device geocoder: every Geocoder answers with [answer]. */
@Implements(Geocoder::class)
class FixedGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = answer.take(maxResults)

    companion object {
        // Shared by every Geocoder and kept from one test to the next, so each test sets it before
        // opening a screen.
        var answer: List<Address> = emptyList()
    }
}

/** Opens the map and compass screens as the app does. */
object MapScreens {
    /** Puts the device at a known position with a known address; location is granted. */
    fun knownPlace() {
        // Coarse location is granted on the application shadow, so the screens' permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // StartActivity holds the position in static fields, which the map screens read.
        StartActivity.latitude = 12.5
        StartActivity.longitude = 77.25
        FixedGeocoder.answer = listOf(Address(Locale.US).apply {
            setAddressLine(0, "1 Main Road")
            locality = "Springfield"
            adminArea = "Karnataka"
            countryName = "India"
        })
    }

    /** Clicks view [id] of [from] and opens the screen it starts, which must be [screen]. */
    fun <T : Activity> open(from: Activity, id: Int, screen: Class<T>): T {
        from.findViewById<View>(id).performClick()
        val intent = shadowOf(from).nextStartedActivity
        // Fails unless the click started exactly the expected screen class.
        assertEquals(screen.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        // Idling after setup lets work the screen posted during start-up finish before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Opens the main menu, then the screen that tile [tile] starts. */
    fun <T : Activity> fromMenu(tile: Int, screen: Class<T>): T =
        open(Robolectric.buildActivity(MainActivity::class.java).setup().get(), tile, screen)
}
