/*
 * Tests the weather screen against a stub weather server whose URL replaces the static
 * FetchWeatherMetric.baseUrl for each test and is restored afterwards. openAt opens the screen
 * from the menu with location granted, then simulates a fix, which leads to the fetch. waitFor
 * runs the main looper while the fetch completes on another thread. Other tests call the static
 * helpers getWeatherIcon and formatTime with an activity that is built but never created. One test
 * also checks that location updates are requested only with permission and are removed when the
 * screen is destroyed.
 */
package com.velrilio.voicegps.drivingdirections

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.handlers.FetchWeatherMetric
import com.velrilio.voicegps.drivingdirections.activity.WeatherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.weather.WeatherServer
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {

    /**
     * Read when the test instance is constructed, before startServer changes it, so stopServer can
     * put the earlier value back.
     */
    private val realUrl = FetchWeatherMetric.baseUrl
    private lateinit var server: WeatherServer

    @Before
    fun startServer() {
        server = WeatherServer.start()
        FetchWeatherMetric.baseUrl = server.baseUrl
    }

    @After
    fun stopServer() {
        server.stop()
        FetchWeatherMetric.baseUrl = realUrl
    }

    /** Opens the screen as tile 8 does, with location granted, then the device reports a fix. */
    private fun openAt(lat: Double, lon: Double): WeatherActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        // The network provider is enabled before the screen opens, and simulateLocation then
        // delivers the fix to whatever listener the screen registered.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val activity = MapScreens.fromMenu(R.id.weather, WeatherActivity::class.java)
        shadowOf(manager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = lat
            longitude = lon
            time = System.currentTimeMillis()
        })
        return activity
    }

    /** The fetch runs on an IO thread and posts back to the main looper. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Unlike the loop in PinCodeTest, this returns quietly on timeout; the assertions that
        // follow report the failure.
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun fixFillsWeatherAndSwitchFetchesImperial() {
        val activity = openAt(51.5, -0.1)
        val binding = activity.binding
        waitFor { binding.cityText.text.isNotEmpty() }
        assertEquals("London, GB", binding.cityText.text.toString())
        assertEquals("12°C", binding.temperatureText.text.toString())
        assertEquals("\uf019", binding.weatherIcon.text.toString())
        // The loading dialog has closed once the data is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        binding.switchButton.performClick()
        // The switch changes the unit and fetches again; the wait ends when the temperature ends
        // in °F.
        waitFor { binding.temperatureText.text.endsWith("°F") }
        assertEquals(WeatherActivity.IMPERIAL_UNIT, activity.unitType)
        // 12°C is 53.6°F, which rounds to the 54 shown.
        assertEquals("54°F", binding.temperatureText.text.toString())
        assertEquals("10.29 mph", binding.windText.text.toString())
    }

    @Test
    fun locationIsAskedOnlyWithPermissionAndStopsWithTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        // Network is off and GPS on, so any request the screen makes would appear on GPS.
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Robolectric.buildActivity(WeatherActivity::class.java).setup()
        // Without permission, no request is made even though GPS is enabled.
        assertEquals(0, manager.getLocationRequests(LocationManager.GPS_PROVIDER).size)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(WeatherActivity::class.java).setup()
        assertEquals(1, manager.getLocationRequests(LocationManager.GPS_PROVIDER).size)
        screen.destroy()
        // Destroying the screen removes its request.
        assertEquals(0, manager.getLocationRequests(LocationManager.GPS_PROVIDER).size)
    }

    @Test
    fun iconGroupsAndDayNight() {
        // Built but not created, so no lifecycle step runs; the activity is only passed to the
        // static helpers.
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).get()
        fun icon(id: Int, sunrise: Long = 0, sunset: Long = 0) =
            WeatherActivity.getWeatherIcon(activity, id, sunrise, sunset)
        // Ids in the 2xx, 3xx, 5xx, 6xx and 7xx ranges each give one icon, 801 and 804 share one,
        // and 404 and 900 match none and give an empty string.
        assertEquals("&#xf01e;", icon(211))
        assertEquals("&#xf01c;", icon(300))
        assertEquals("&#xf019;", icon(501))
        assertEquals("&#xf01b;", icon(601))
        assertEquals("&#xf014;", icon(721))
        assertEquals("&#xf013;", icon(801))
        assertEquals("&#xf013;", icon(804))
        assertEquals("", icon(404))
        assertEquals("", icon(900))
        // Only 800 depends on the time: sunrise and sunset here are in milliseconds, and now
        // between them gives one icon, while now before sunrise or after sunset gives the other.
        val now = Date().time
        assertEquals("&#xf00d;", icon(800, now - 3_600_000, now + 3_600_000))
        assertEquals("&#xf02e;", icon(800, now + 3_600_000, now + 7_200_000))
        assertEquals("&#xf02e;", icon(800, now - 7_200_000, now - 3_600_000))
    }

    @Test
    fun formatTimeTakesSeconds() {
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).get()
        val zone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        // Fixing the zone and locale makes the output predictable; the finally block restores them
        // so later tests keep the JVM defaults.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
        try {
            assertEquals("12:00:AM", WeatherActivity.formatTime(activity, 0))
            // 19 × 3600 + 5 × 60 = 68700 seconds after the epoch is 19:05 UTC, shown as 07:05:PM,
            // so the argument is read as seconds, not milliseconds.
            assertEquals("07:05:PM", WeatherActivity.formatTime(activity, 19 * 3600L + 5 * 60))
        } finally {
            TimeZone.setDefault(zone)
            Locale.setDefault(locale)
        }
    }

    @Test
    fun failedFetchFillsNothing() {
        val port = server.baseUrl.substringAfter("127.0.0.1:").substringBefore('/')
        // Starting and then stopping a second server leaves a URL that nothing listens on.
        val closed = WeatherServer.start()
        val closedUrl = closed.baseUrl
        closed.stop()
        // an error body in JSON (no such latitude), a page that is not JSON, and no server at all
        val cases = listOf(server.baseUrl to 95.0, "http://127.0.0.1:$port/nothing" to 51.5, closedUrl to 51.5)
        for ((url, lat) in cases) {
            FetchWeatherMetric.baseUrl = url
            // The count is taken first, so the wait requires a new toast.
            val toasts = ShadowToast.shownToastCount()
            val activity = openAt(lat, 0.0)
            // the earlier cases' screens also get this fix, so their toasts may come first
            waitFor { ShadowToast.shownToastCount() > toasts && !ShadowDialog.getLatestDialog().isShowing }
            assertEquals("Weather details could not be fetched", ShadowToast.getTextOfLatestToast())
            // On failure the city text stays empty.
            assertEquals("", activity.binding.cityText.text.toString())
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }
}
