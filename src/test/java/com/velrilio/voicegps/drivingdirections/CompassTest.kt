/*
 * Robolectric tests for the digital and map compass screens. A shadow orientation sensor feeds in
 * headings, FixedGeocoder supplies the address, and the tests read the shown degrees, place,
 * marker and dial animation. Each test opens a screen either through the menu helpers or directly,
 * then drives the sensor through heading.
 */
package com.velrilio.voicegps.drivingdirections

import android.Manifest
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.velrilio.voicegps.drivingdirections.MapScreens.fromMenu
import com.velrilio.voicegps.drivingdirections.MapScreens.open
import com.velrilio.voicegps.drivingdirections.activity.CompassActivity
import com.velrilio.voicegps.drivingdirections.activity.DigitalCompassActivity
import com.velrilio.voicegps.drivingdirections.activity.MapCompassActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * FixedGeocoder replaces the platform geocoder for every test in this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixedGeocoder::class])
class CompassTest {
    /**
     * Setup and heading share this one orientation sensor, so events reach the listeners the
     * screens registered for it.
     */
    private val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)

    @Before
    fun device() {
        // Sets up the known place before any screen opens.
        MapScreens.knownPlace()
        val sensors = RuntimeEnvironment.getApplication()
            .getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Without this, the sensor manager has no orientation sensor for the screens to listen to.
        shadowOf(sensors).addSensor(orientation)
    }

    /** Sends a heading to the screen's sensor listener; returns the degrees text and dial turn. */
    private fun heading(screen: Activity, degrees: Float): Pair<String, RotateAnimation> {
        val sensors = screen.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The heading goes in values[0]; the other two axes stay zero.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(orientation, floatArrayOf(degrees, 0f, 0f)).build()
        )
        val text = screen.findViewById<TextView>(R.id.degrees).text.toString()
        return text to (screen.findViewById<ImageView>(R.id.compass).animation as RotateAnimation)
    }

    /**
     * RotateAnimation exposes no getters for its angles, so its private fields are read by
     * reflection.
     */
    private fun RotateAnimation.degrees(field: String) =
        RotateAnimation::class.java.getDeclaredField(field).apply { isAccessible = true }.getFloat(this)

    @Test
    fun digitalCompassFromMenuShowsHeadingAndPlace() {
        val choice = fromMenu(R.id.compass, CompassActivity::class.java)
        val screen = open(choice, R.id.digitalCompass, DigitalCompassActivity::class.java)
        // 123.6 rounds to 124, shown with one decimal.
        assertEquals("124.0 Degrees", heading(screen, 123.6f).first)
        assertEquals("1 Main Road Springfield", screen.findViewById<TextView>(R.id.locationAddress).text.toString())
        assertEquals("12.5", screen.findViewById<TextView>(R.id.latitudeText).text.toString())
        assertEquals("77.25", screen.findViewById<TextView>(R.id.longitudeText).text.toString())
    }

    @Test
    fun mapCompassFromMenuShowsHeadingAndMarker() {
        val choice = fromMenu(R.id.compass, CompassActivity::class.java)
        val screen = open(choice, R.id.mapCompass, MapCompassActivity::class.java)
        // 90.2 rounds down to 90.
        assertEquals("90.0 Degrees", heading(screen, 90.2f).first)
        val marker = screen.map.map.markers.single()
        assertEquals(LatLng(12.5, 77.25), marker.position)
        // The title ends in two spaces.
        assertEquals("Current Location  ", marker.title)
        assertEquals(LatLng(12.5, 77.25), screen.map.map.cameraPosition.target)
    }

    @Test
    fun bothDialsRoundTheHeadingAndTurnOnFromTheLastAngle() {
        // Both screens must behave the same way, so each is opened directly and sent two headings.
        for (screenClass in listOf(DigitalCompassActivity::class.java, MapCompassActivity::class.java)) {
            val screen = Robolectric.buildActivity(screenClass).setup().get()
            assertEquals("45.0 Degrees", heading(screen, 44.5f).first)
            val (text, turn) = heading(screen, 10.4f)
            assertEquals("10.0 Degrees", text)
            // The dial turns from minus the previous rounded heading, 45, to minus the new one,
            // 10.
            assertEquals(-45f, turn.degrees("mFromDegrees"), 0f)
            assertEquals(-10f, turn.degrees("mToDegrees"), 0f)
        }
    }

    @Test
    fun compassesOpenWithoutAnAddressOrLocationPermission() {
        // With no geocoder result, the address stays empty while the coordinates still show.
        FixedGeocoder.answer = emptyList()
        // Runs a pause and a resume after setup, before the fields are read.
        val digital = Robolectric.buildActivity(DigitalCompassActivity::class.java).setup().pause().resume().get()
        assertEquals("", digital.findViewById<TextView>(R.id.locationAddress).text.toString())
        assertEquals("12.5", digital.findViewById<TextView>(R.id.latitudeText).text.toString())

        // With coarse location denied, the map screen must still place its marker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val withMap = Robolectric.buildActivity(MapCompassActivity::class.java).setup().get()
        // Runs the work posted to the main looper, so the marker is in place before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LatLng(12.5, 77.25), withMap.map.map.markers.single().position)
    }
}
