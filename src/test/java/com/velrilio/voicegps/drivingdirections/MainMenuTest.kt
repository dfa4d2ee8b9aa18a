/*
 * Checks that every main-menu tile starts its own screen, and that setting up the menu leaves the
 * app's database ready with an empty parking table. The tile test reuses one MainActivity,
 * clicking tile after tile and taking each started intent in turn. A tile that starts nothing
 * shows up as a null intent and fails that tile's check.
 */
package com.velrilio.voicegps.drivingdirections

import androidx.test.core.app.ApplicationProvider
import com.velrilio.voicegps.drivingdirections.activity.CompassActivity
import com.velrilio.voicegps.drivingdirections.activity.CountryInfoActivity
import com.velrilio.voicegps.drivingdirections.activity.CurrencyConvertActivity
import com.velrilio.voicegps.drivingdirections.activity.FindLocationActivity
import com.velrilio.voicegps.drivingdirections.activity.MainActivity
import com.velrilio.voicegps.drivingdirections.activity.MyLocationActivity
import com.velrilio.voicegps.drivingdirections.activity.NearestPlaceActivity
import com.velrilio.voicegps.drivingdirections.activity.ParkingAreaActivity
import com.velrilio.voicegps.drivingdirections.activity.PinCodeActivity
import com.velrilio.voicegps.drivingdirections.activity.RouteFinderActivity
import com.velrilio.voicegps.drivingdirections.activity.SatelliteViewActivity
import com.velrilio.voicegps.drivingdirections.activity.TrafficFinderActivity
import com.velrilio.voicegps.drivingdirections.activity.VoiceNavigationActivity
import com.velrilio.voicegps.drivingdirections.activity.WeatherActivity
import com.velrilio.voicegps.drivingdirections.activity.WonderPlaceActivity
import com.velrilio.voicegps.drivingdirections.activity.ZipCodeActivity
import database.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {

    @Test
    fun eachTileOpensItsScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Maps each tile's view id to the activity class its click must start; mapOf keeps
        // insertion order, so the tiles are clicked in the order listed.
        val tiles = mapOf(
            R.id.voiceNavigation to VoiceNavigationActivity::class.java,
            R.id.wonderPlaces to WonderPlaceActivity::class.java,
            R.id.countryInfo to CountryInfoActivity::class.java,
            R.id.compass to CompassActivity::class.java,
            R.id.nearestPlace to NearestPlaceActivity::class.java,
            R.id.traffic to TrafficFinderActivity::class.java,
            R.id.satellite to SatelliteViewActivity::class.java,
            R.id.zipCodes to ZipCodeActivity::class.java,
            R.id.weather to WeatherActivity::class.java,
            R.id.pinCode to PinCodeActivity::class.java,
            R.id.currency to CurrencyConvertActivity::class.java,
            R.id.findLocation to FindLocationActivity::class.java,
            R.id.myLocation to MyLocationActivity::class.java,
            R.id.myRoute to RouteFinderActivity::class.java,
            R.id.parking to ParkingAreaActivity::class.java
        )
        for ((tile, screen) in tiles) {
            // nextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own click.
            main.findViewById<android.view.View>(tile).performClick()
            // The !! fails with a NullPointerException if the tile's intent names no explicit
            // component.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun resumingTheMenuPreparesTheDatabaseWithTheParkingTable() {
        // setup drives create, start and resume, which is all that is needed for the database to
        // be prepared.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(DatabaseHelper.isDatabaseReady(ApplicationProvider.getApplicationContext()))
        // The query names all four columns, so it fails if any of them is missing; use closes the
        // cursor afterwards.
        DatabaseHelper.getDatabase().rawQuery("select id, title, date, address from parking", null).use {
            // A fresh database holds no parking rows.
            assertEquals(0, it.count)
        }
    }
}
