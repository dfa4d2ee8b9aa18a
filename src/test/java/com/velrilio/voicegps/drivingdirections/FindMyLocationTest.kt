/*
 * Checks the find-location and my-location screens, each reached from its main-menu tile. The
 * device is placed at 12.5, 77.25, and a geocoder shadow answers one fixed address. The
 * find-location test reads the map through getMapAsync after idling the looper, then checks the
 * navigation intent built from the typed address. The other tests check the empty-address error
 * and the text shared for the current place.
 */
package com.velrilio.voicegps.drivingdirections

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.velrilio.voicegps.drivingdirections.MapScreens.fromMenu
import com.velrilio.voicegps.drivingdirections.activity.FindLocationActivity
import com.velrilio.voicegps.drivingdirections.activity.MyLocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * FixedGeocoder replaces Geocoder for every test in this class, so the screens' address lookups
 * return the address set by MapScreens.knownPlace.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixedGeocoder::class])
class FindMyLocationTest {

    /**
     * Runs before each test, because the position and the geocoder answer live in static fields.
     */
    @Before
    fun device() = MapScreens.knownPlace()

    private fun FindLocationActivity.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun findLocationFromMenuNavigatesToTheTypedAddress() {
        val screen = fromMenu(R.id.findLocation, FindLocationActivity::class.java)
        assertEquals("1 Main Road Springfield", screen.text(R.id.currentLocation).text.toString())
        var map: GoogleMap? = null
        (screen.supportFragmentManager.findFragmentById(R.id.findLocationMap) as SupportMapFragment)
            .getMapAsync { map = it }
        // getMapAsync hands over the map through the main looper, so map stays null until this
        // idle.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless the screen placed exactly one marker, and that marker must sit at
        // the device position.
        assertEquals(LatLng(12.5, 77.25), map!!.markers.single().position)

        // A hash or an ampersand in the address is part of the place asked for.
        screen.text(R.id.destinationAddress).text = "Flat 4#B, Tower & Co"
        screen.text(R.id.actionButton).performClick()
        val navigation = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, navigation.action)
        assertEquals("google.navigation", navigation.data!!.scheme)
        // schemeSpecificPart is the part after the scheme, so the hash and ampersand must stay
        // inside q rather than being cut off as a fragment or read as a separator.
        assertEquals("q=Flat 4#B, Tower & Co", navigation.data!!.schemeSpecificPart)
    }

    @Test
    fun findLocationRejectsAnEmptyAddressAndClearsTheField() {
        val screen = fromMenu(R.id.findLocation, FindLocationActivity::class.java)
        val field = screen.findViewById<EditText>(R.id.destinationAddress)
        screen.text(R.id.actionButton).performClick()
        // An empty address puts an error on the field, and no intent is started.
        assertEquals("Address require", field.error.toString())
        assertNull(shadowOf(screen).nextStartedActivity)

        field.setText("Central Station")
        screen.findViewById<View>(R.id.backButton).performClick()
        // The back button clears the typed address.
        assertEquals("", field.text.toString())
    }

    @Test
    fun myLocationFromMenuShowsAndSharesThePlace() {
        val screen = fromMenu(R.id.myLocation, MyLocationActivity::class.java)
        val shown = listOf(R.id.tvAddress, R.id.tvCity, R.id.tvProvince, R.id.tvCountry, R.id.tvLatitude, R.id.tvLongitude)
            .map { screen.findViewById<TextView>(it).text.toString() }
        // The address line and locality appear together as the shown address, and the coordinates
        // appear as their Double text.
        assertEquals(listOf("1 Main Road Springfield", "Springfield", "Karnataka", "India", "12.5", "77.25"), shown)

        screen.findViewById<TextView>(R.id.shareLocation).performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT; the shared text lists the place,
        // coordinates, country, province and city, one per line.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(
            "Place Name:1 Main Road Springfield\nLatitude:12.5\nLongitude:77.25\nCountry:India\n" +
                "Province:Karnataka\ncity:Springfield",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )
    }
}
