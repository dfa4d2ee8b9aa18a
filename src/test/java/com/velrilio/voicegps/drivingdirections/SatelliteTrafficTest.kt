/*
 * Opens the satellite and traffic screens from the main menu with FixedGeocoder as the geocoder
 * shadow. MapScreens.knownPlace() runs before every test, and both screens are then expected to
 * centre on here. The tests check the map type, markers, camera and traffic flag that each screen
 * sets.
 */
package com.velrilio.voicegps.drivingdirections

import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.velrilio.voicegps.drivingdirections.MapScreens.fromMenu
import com.velrilio.voicegps.drivingdirections.activity.SatelliteViewActivity
import com.velrilio.voicegps.drivingdirections.activity.TrafficFinderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixedGeocoder::class])
class SatelliteTrafficTest {
    private val here = LatLng(12.5, 77.25)

    @Before
    fun device() = MapScreens.knownPlace()

    @Test
    fun satelliteViewFromMenuShowsThePositionInSatelliteType() {
        val map = fromMenu(R.id.satellite, SatelliteViewActivity::class.java).mMap
        val marker = map.markers.single()
        assertEquals(here, marker.position)
        assertEquals("Current Location", marker.title)
        assertEquals(2, map.mapType)
        // CameraPosition takes target, zoom, tilt and bearing in that order: zoom 20, tilt 70,
        // bearing 150.
        assertEquals(CameraPosition(here, 20f, 70f, 150f), map.cameraPosition)
    }

    @Test
    fun trafficFinderFromMenuPicksMapTypeAndTogglesTheView() {
        val screen = fromMenu(R.id.traffic, TrafficFinderActivity::class.java)
        assertTrue(screen.map.isTrafficEnabled)

        screen.findViewById<TextView>(R.id.mapTypeButton).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication())
            .latestPopupWindow.contentView
        // The popup's content may be the list itself or a view holding it under android.R.id.list;
        // position 2 is the third entry.
        val list = (popup as? ListView) ?: popup.findViewById(android.R.id.list)
        list.performItemClick(null, 2, list.adapter.getItemId(2))
        assertEquals(3, screen.map.mapType)

        val mode = screen.findViewById<TextView>(R.id.modeText)
        // Each tap flips the label and the tilt together: 3D goes with tilt 0 and 2D with tilt 70.
        mode.performClick()
        assertEquals("3D", mode.text.toString())
        assertEquals(0f, screen.map.map.cameraPosition.tilt, 0f)
        mode.performClick()
        assertEquals("2D", mode.text.toString())
        assertEquals(70f, screen.map.map.cameraPosition.tilt, 0f)
    }
}
