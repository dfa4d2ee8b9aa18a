/*
 * Tests voice navigation, the route finder and the route map under Robolectric, using a geocoder
 * shadow that knows only Lal Bagh and Cubbon Park. The device helper grants fine location and
 * fakes a network fix at 12.5, 77.25. The voice and route-finder screens are opened from the main
 * menu and given spoken answers through faked speech-recognition results. The test checks the
 * intent they start toward MapNavigationActivity, with its "source", "destination" and "voice_nav"
 * extras. The map screen is then built straight from such extras, and its markers, the route drawn
 * from a stub directions server (set through RouteTask.baseUrl), the location-settings dialog and
 * the hand-off to a maps app are checked. In these tests "one" comes from voice navigation and
 * "two" from the route finder.
 */
package com.velrilio.voicegps.drivingdirections

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.routing.RouteTask
import com.google.android.gms.maps.model.LatLng
import com.velrilio.voicegps.drivingdirections.activity.MapNavigationActivity
import com.velrilio.voicegps.drivingdirections.activity.RouteFinderActivity
import com.velrilio.voicegps.drivingdirections.activity.StartActivity
import com.velrilio.voicegps.drivingdirections.activity.VoiceNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.directions.DirectionsServer
import java.util.Locale

/** The device geocoder: a few named places. */
@Implements(Geocoder::class)
class SpokenPlaceGeocoder {
    /**
     * Any other name gives an empty list, which the voice screen reports as "Place not found: ..."
     * below.
     */
    @Implementation
    fun getFromLocationName(name: String, maxResults: Int): List<Address> =
        listOfNotNull(PLACES[name]?.let { p -> Address(Locale.US).apply { latitude = p.latitude; longitude = p.longitude } })

    companion object {
        // Keys must match the spoken text exactly, including case and spaces.
        val PLACES = mapOf("Lal Bagh" to LatLng(12.95, 77.58), "Cubbon Park" to LatLng(12.97, 77.59))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpokenPlaceGeocoder::class])
class RouteNavigationTest {
    /**
     * Only the route-map test starts a server; the others leave this null.
     */
    private var server: DirectionsServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Location granted; the device is at 12.5, 77.25 with the given providers on. */
    private fun device(gps: Boolean = true, network: Boolean = true) {
        // The static StartActivity position and the location service's last fix are set to the
        // same point, so either source gives 12.5, 77.25.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, network)
        // Only the network provider gets a fix, even when gps is on.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 12.5
            longitude = 77.25
        })
        StartActivity.latitude = 12.5
        StartActivity.longitude = 77.25
    }

    /** Taps view [id], which asks the speech input, and answers with [spoken]. */
    private fun say(activity: Activity, id: Int, spoken: String) {
        activity.findViewById<View>(id).performClick()
        // The tap only records a start-for-result intent, which must ask for speech recognition.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.action)
        val answer = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(spoken))
        // receiveResult sends the answer back with the request code the activity used, as a real
        // recognizer result would arrive.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, answer)
    }

    private fun assertMapIntent(activity: Activity, source: String, destination: String, voiceNav: String): Intent {
        // Each call takes the next started intent off the queue, so the order of calls matters.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MapNavigationActivity::class.java.name, intent.component!!.className)
        assertEquals(source, intent.getStringExtra("source"))
        assertEquals(destination, intent.getStringExtra("destination"))
        assertEquals(voiceNav, intent.getStringExtra("voice_nav"))
        return intent
    }

    private fun openMap(source: String, destination: String, voiceNav: String): MapNavigationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MapNavigationActivity::class.java)
            .putExtra("source", source).putExtra("destination", destination).putExtra("voice_nav", voiceNav)
        // The map screen is built straight from extras, and the looper then runs once so work
        // posted during setup finishes before assertions.
        val activity = Robolectric.buildActivity(MapNavigationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun voiceNavigationOpensTheRouteMapFromTheDevicePosition() {
        device()
        val voice = MapScreens.fromMenu(R.id.voiceNavigation, VoiceNavigationActivity::class.java)
        say(voice, R.id.speakButton, "Lal Bagh")
        // The source is the device fix from device(), and the destination is Lal Bagh from the
        // geocoder shadow.
        assertMapIntent(voice, "12.5,77.25", "12.95,77.58", "one")

        // Clears leftover started intents, so the null check below sees only what the go button
        // starts.
        shadowOf(voice).clearNextStartedActivities()
        voice.destinationInput.setText("Atlantis")
        voice.findViewById<View>(R.id.goButton).performClick()
        assertEquals("Place not found: Atlantis", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(voice).nextStartedActivity)
    }

    @Test
    fun routeFinderOpensTheRouteMapBetweenTheSpokenPlacesSwappedOrNot() {
        device()
        val finder = MapScreens.fromMenu(R.id.myRoute, RouteFinderActivity::class.java)
        finder.findViewById<View>(R.id.btnSearch).performClick()
        // Searching before any place is spoken only shows a toast.
        assertEquals("Say a start and an end place first", ShadowToast.getTextOfLatestToast())

        say(finder, R.id.tvStart, "Lal Bagh")
        say(finder, R.id.tvEnd, "Cubbon Park")
        finder.findViewById<View>(R.id.btnSearch).performClick()
        // Both ends come from the spoken places, not from the device position.
        assertMapIntent(finder, "12.95,77.58", "12.97,77.59", "two")

        // Repositioning swaps the start and end texts, so the next search swaps the coordinates
        // too.
        finder.findViewById<View>(R.id.imgReposition).performClick()
        assertEquals("Cubbon Park", finder.findViewById<TextView>(R.id.tvStart).text.toString())
        assertEquals("Lal Bagh", finder.findViewById<TextView>(R.id.tvEnd).text.toString())
        finder.findViewById<View>(R.id.btnSearch).performClick()
        assertMapIntent(finder, "12.97,77.59", "12.95,77.58", "two")
    }

    @Test
    fun routeMapMarksBothEndsDrawsTheServedRouteAndHandsTheTripToMaps() {
        device()
        server = DirectionsServer.start().also { RouteTask.baseUrl = it.url }
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        // Registers a handler for ACTION_VIEW on the google.navigation and http schemes, so the
        // trip intent has an activity to resolve to.
        pm.addActivityIfNotPresent(maps)
        pm.addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("google.navigation")
            addDataScheme("http")
        })
        // From voice navigation the trip starts at the device (12.5, 77.25), not at the source extra.
        for ((voiceNav, origin, mapsUri) in listOf(
            Triple("one", LatLng(12.5, 77.25), "google.navigation:q=12.95,77.58"),
            Triple("two", LatLng(12.97, 77.59), "http://maps.google.com/maps?saddr=12.97,77.59&daddr=12.95,77.58")
        )) {
            // Both passes use the same extras; only voice_nav changes, and with it the origin and
            // the trip URI.
            val activity = openMap("12.97,77.59", "12.95,77.58", voiceNav)
            val map = activity.map.map
            // The origin marker comes first and the destination second.
            assertEquals(listOf(origin, LatLng(12.95, 77.58)), map.markers.map { it.position })

            activity.findViewById<View>(R.id.navigationCard).performClick()
            // The route comes back from the stub server off the main thread, so the loop
            // alternates sleeping and running the looper for up to ten seconds until a polyline
            // exists.
            val deadline = System.currentTimeMillis() + 10_000
            while (map.polylines.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // single() also fails if more than one polyline was drawn.
            val route = map.polylines.single().points
            assertEquals(origin, route.first())
            assertEquals(LatLng(12.95, 77.58), route.last())
            // More than two points shows that points between the two ends were drawn.
            assertTrue(route.size > 2)

            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Continue", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val trip = shadowOf(activity).nextStartedActivity
            // A voice trip hands off a navigation URI naming only the destination, while a
            // route-finder trip uses an http URL with saddr and daddr.
            assertEquals(mapsUri, trip.dataString)
            assertEquals("com.google.android.apps.maps", trip.`package`)
        }
    }

    @Test
    fun routeMapOpensWithoutACachedFixOrLocationPermission() {
        device()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null)
        // With no fix the trip from voice navigation starts at the source extra.
        val voice = openMap("12.97,77.59", "12.95,77.58", "one")
        assertEquals(listOf(LatLng(12.97, 77.59), LatLng(12.95, 77.58)), voice.map.map.markers.map { it.position })

        // Both location permissions are denied, yet the route-finder map still places its markers
        // from the extras.
        shadowOf(RuntimeEnvironment.getApplication())
            .denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val route = openMap("12.97,77.59", "12.95,77.58", "two")
        assertEquals(listOf(LatLng(12.97, 77.59), LatLng(12.95, 77.58)), route.map.map.markers.map { it.position })
    }

    @Test
    fun latLonExtrasMustBeTwoNumbersAndLaterFieldsAreIgnored() {
        device()
        // The third field, 100, is ignored, and only latitude and longitude are read.
        assertEquals(LatLng(12.97, 77.59), openMap("12.97,77.59,100", "12.95,77.58", "two").source)
        // "north" cannot be parsed as a number.
        assertThrows(NumberFormatException::class.java) { openMap("north,77.59", "12.95,77.58", "two") }
        // A destination with one field has no second field to read.
        assertThrows(IndexOutOfBoundsException::class.java) { openMap("12.97,77.59", "12.95", "two") }
    }

    @Test
    fun withBothProvidersOffTheMapOffersTheLocationSettings() {
        // With only the network provider on, no dialog appears.
        device(gps = false, network = true)
        openMap("12.97,77.59", "12.95,77.58", "two")
        assertNull(ShadowDialog.getLatestDialog())

        device(gps = false, network = false)
        val activity = openMap("12.97,77.59", "12.95,77.58", "two")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        // The settings screen is started for a result under the activity's own
        // locationRequestCode, so the return can be told apart.
        assertEquals(activity.locationRequestCode, settings.requestCode)
    }
}
