/*
 * Tests the nearest-place screen, which lists place categories, filters them by typed text and
 * opens a geo search around the device's position. open grants fine location, turns both providers
 * on, and sets the network provider's last known location when one is given. It then reaches the
 * screen through the main-menu tile. rows idles the looper and returns the laid-out rows, and
 * textsIn collects the texts shown in a view tree; ParkingAreaTest uses textsIn as well.
 */
package com.velrilio.voicegps.drivingdirections

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.velrilio.voicegps.drivingdirections.activity.MainActivity
import com.velrilio.voicegps.drivingdirections.activity.NearestPlaceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NearestPlaceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Opens the screen from the menu tile with both providers on and the network position given. */
    private fun open(position: Location?): NearestPlaceActivity {
        // Both providers are switched on so the screen finds them enabled, but only the network
        // provider is given a position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        if (position != null) locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, position)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.nearestPlace).performClick()
        return Robolectric.buildActivity(NearestPlaceActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
    }

    private fun rows(activity: NearestPlaceActivity): List<View> {
        // Idling first lets filtering and layout posted by the screen finish before the children
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.title).text.toString()

    @Test
    fun searchThenTapSearchesTheMapsAppAroundThePosition() {
        val activity = open(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 12.97; longitude = 77.59 })
        // With no filter, Airport is the first category.
        assertEquals("Airport", title(rows(activity)[0]))
        activity.findViewById<EditText>(R.id.editSearch).setText("air")
        val found = rows(activity)
        // "air" also matches inside names, so Car repair and Hair care are kept alongside Airport.
        assertEquals(listOf("Airport", "Car repair", "Hair care"), found.map { title(it) })

        found[1].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The coordinates come from the network fix, and the category is encoded, with its space
        // becoming %20.
        assertEquals("geo:12.97,77.59?q=Car%20repair", intent.dataString)
        // The intent targets the Google Maps package only.
        assertEquals("com.google.android.apps.maps", intent.`package`)
    }

    @Test
    fun noPositionSearchesAroundZeroAndNoMapsAppAsksToInstallIt() {
        val activity = open(null)
        rows(activity)[0].performClick()
        // With no known position, the search is centred on 0.0,0.0.
        assertEquals("geo:0.0,0.0?q=Airport", shadowOf(activity).nextStartedActivity.dataString)

        // With checkActivities(true), starting an activity that nothing can handle throws, which
        // is how a device without the maps app is set up here.
        shadowOf(app).checkActivities(true)
        rows(activity)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is started; the screen shows a message instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue("Install Google Map" in textsIn(activity.window.decorView))
    }

    /**
     * textsIn walks the tree depth-first, so texts come back in child order; views that are
     * neither groups nor text views add nothing.
     */
    companion object {
        /** Every text shown under view, Snackbar messages included. */
        fun textsIn(view: View): List<String> = when (view) {
            is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
            is TextView -> listOf(view.text.toString())
            else -> emptyList()
        }
    }
}
