/*
 * Drives the pin-code screens under Robolectric against a stub server started from a data file,
 * with its URL written into ApiClient.baseUrl before any screen loads. Each test builds the state,
 * district, office-list and office-detail activities from intents carrying "key" and "name"
 * extras. It then waits for a load by running the main looper until the latest dialog has closed,
 * or until a screen's own loading fields change. PinDistActivity.distPinModels and
 * PinCodeActivity.stateModels are static and outlive each activity, so the district list is
 * cleared before every test and the server is stopped after it. Offline cases remove the active
 * network, and the screens then show a snackbar message instead of loading.
 */
package com.velrilio.voicegps.drivingdirections

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrilio.voicegps.drivingdirections.activity.MainActivity
import com.velrilio.voicegps.drivingdirections.activity.PinCodeActivity
import com.velrilio.voicegps.drivingdirections.activity.PinDistActivity
import com.velrilio.voicegps.drivingdirections.activity.PinInfoActivity
import com.velrilio.voicegps.drivingdirections.activity.PinPlaceActivity
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
import stubs.pincode.PinCodeServer
import ui.PinPlaceScrollListener
import java.time.Duration
import java.util.Locale

/** The device geocoder: a place name is found at 15.5, 73.8. */
@Implements(Geocoder::class)
class PlaceNameGeocoder {
    /**
     * Returns the same single address for any name, so the office-detail map link in
     * walksFromAStateToAnOfficesDetails always ends in q=15.5,73.8.
     */
    @Implementation
    fun getFromLocationName(name: String, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { latitude = 15.5; longitude = 73.8 })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceNameGeocoder::class])
class PinCodeTest {
    /**
     * Set by serve and stopped after each test, so one test's server never answers a later test's
     * requests.
     */
    private var server: PinCodeServer? = null

    /**
     * The default file gives the states Goa, Kerala and Sikkim, as the assertions below show; Goa
     * has districts and offices and Sikkim has no districts.
     */
    private fun serve(data: String = "/stubs/pincode/offices.txt") {
        server = PinCodeServer.start(data).also { ApiClient.baseUrl = it.url }
    }

    @Before
    fun emptyLists() {
        // distPinModels is static and filled by every district load, so without this a list left
        // by an earlier test would break the isEmpty checks.
        PinDistActivity.distPinModels.clear()
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Runs the main thread until [done], while loaders work in the background. */
    private fun waitFor(done: () -> Boolean) {
        // The loop fails the test after ten seconds of real time.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // idleFor advances the looper's clock by 10 ms, so delayed posts also run; the sleep
            // below gives background loader threads real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /**
     * True only after a dialog has been shown and then closed; with no dialog yet, null == false
     * is false, so waitFor keeps waiting.
     */
    private fun loaded() = ShadowDialog.getLatestDialog()?.isShowing == false

    /**
     * Null when the activity has never shown a snackbar.
     */
    private fun message(activity: Activity) =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Lowercase keys such as "goa" go with display names such as "Goa (GA)".
     */
    private fun opening(key: String, name: String) = Intent().putExtra("key", key).putExtra("name", name)

    /**
     * Returned unbuilt so a test can choose between setup() and create() alone.
     */
    private fun offices(key: String) =
        Robolectric.buildActivity(PinPlaceActivity::class.java, opening(key, "North Goa"))

    @Test
    fun walksFromAStateToAnOfficesDetails() {
        serve()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tile is opened, left and opened again: each state is listed once.
        fun openTile(): PinCodeActivity {
            main.findViewById<View>(R.id.pinCode).performClick()
            // The tile click only records the intent; Robolectric does not launch it, so the test
            // builds the screen from that intent itself.
            return Robolectric.buildActivity(PinCodeActivity::class.java, shadowOf(main).nextStartedActivity)
                .setup().get().also { waitFor { loaded() } }
        }
        // The first instance is closed before the second opens, and stateModels is a static list
        // on PinCodeActivity, so it is checked after the reopen.
        openTile().onBackPressed()
        val states = openTile()
        // The extra looper time lets the list lay out its rows, so the view holder at position 0
        // below is not null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(
            listOf("Goa (GA)", "Kerala (KL)", "Sikkim (SK)"),
            PinCodeActivity.stateModels.map { (it as app.model.PinCodeItem).name }
        )
        // Row 0 is Goa (GA), the first entry of stateModels, so the intent to the district screen
        // must carry that name.
        states.binding.rvTypes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val toDistricts = shadowOf(states).nextStartedActivity
        assertEquals("Goa (GA)", toDistricts.getStringExtra("name"))

        val districts = Robolectric.buildActivity(PinDistActivity::class.java, toDistricts).setup().get()
        waitFor { loaded() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        (districts.binding.list as RecyclerView)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val toOffices = shadowOf(districts).nextStartedActivity

        val offices = Robolectric.buildActivity(PinPlaceActivity::class.java, toOffices).setup().get()
        // The office list is awaited through its loadState field rather than through a dialog.
        waitFor { offices.loadState == "yes" }
        (offices.binding.list as ListView).getChildAt(0).performClick()
        // Half a second of looper time lets work posted by the item click finish before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val toInfo = shadowOf(offices).nextStartedActivity

        val info = Robolectric.buildActivity(PinInfoActivity::class.java, toInfo).setup().get()
        waitFor { loaded() }
        with(info.binding) {
            assertEquals("403001", pincodeText.text.toString())
            assertEquals("Panaji H.O", officeNameText.text.toString())
            assertEquals("North Goa", districtText.text.toString())
            assertEquals("Goa", stateText.text.toString())
            assertEquals("Tiswadi", talukaText.text.toString())
            optionImage.performClick()
        }
        // The map button builds a geo URI from the geocoder's point and the office name, with the
        // space encoded as %20.
        assertEquals("geo:0,0?q=15.5,73.8(Panaji%20H.O)", shadowOf(info).nextStartedActivity.dataString)
    }

    @Test
    fun offlineScreensSayNoConnectionAndLoadNothing() {
        serve()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network is how these screens see no connection.
        shadowOf(manager).setActiveNetworkInfo(null)
        val states = Robolectric.buildActivity(PinCodeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Internet Connection Not Available", message(states))
        // No dialog was ever shown, so the state screen never started a load.
        assertNull(ShadowDialog.getLatestDialog())

        val offices = offices("north-goa").setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Internet Connection Not Available", message(offices))
        // Offline, the office screen flags no load and keeps page at 1.
        assertFalse(offices.isLoadingPlaces)
        assertEquals(1, offices.page)
    }

    @Test
    fun offlineAnotherStateListsNoneOfTheEarlierDistricts() {
        serve()
        // An online Goa load first fills the static list, so the offline screen below has earlier
        // districts it must drop.
        Robolectric.buildActivity(PinDistActivity::class.java, opening("goa", "Goa (GA)")).setup()
        waitFor { loaded() }
        assertTrue(PinDistActivity.distPinModels.isNotEmpty())

        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setActiveNetworkInfo(null)
        val districts = Robolectric.buildActivity(PinDistActivity::class.java, opening("kerala", "Kerala (KL)"))
            .setup().get()
        assertEquals("Internet Connection Not Available", message(districts))
        // The Kerala screen empties the static list even though it cannot load anything.
        assertTrue(PinDistActivity.distPinModels.isEmpty())
    }

    @Test
    fun aStateWithoutDistrictsSaysNoDataFound() {
        serve()
        val districts = Robolectric.buildActivity(PinDistActivity::class.java, opening("sikkim", "Sikkim (SK)"))
            .setup().get()
        waitFor { loaded() }
        assertEquals("No Data Found", message(districts))
        assertTrue(PinDistActivity.distPinModels.isEmpty())
    }

    @Test
    fun aStateMissingAKeyEndsTheListThere() {
        serve("/stubs/pincode/missing-key.txt")
        val states = Robolectric.buildActivity(PinCodeActivity::class.java).setup().get()
        waitFor { loaded() }
        // With the missing-key file, only the entry before the bad one is kept, and no error
        // snackbar appears.
        assertEquals(listOf("Goa (GA)"), PinCodeActivity.stateModels.map { (it as app.model.PinCodeItem).name })
        assertNull(message(states))
    }

    @Test
    fun theNextPageLoadsOnceAtTheEndOfTheList() {
        serve()
        // Not shown, so only these calls (and the one when the listener is set) reach the end.
        val offices = offices("north-goa").create().get()
        val list = offices.binding.list as ListView
        // Driven by hand here, because the list is not laid out and never scrolls by itself.
        val scroll = PinPlaceScrollListener(offices, 1)
        scroll.onScroll(list, 0, 0, 0) // page 1 is already loading
        waitFor { !offices.isLoadingPlaces }
        // Page 1 gives three offices.
        assertEquals(3, offices.placeModels.size)

        // In onScroll(view, firstVisible, visibleCount, total), 0 + 2 = 2 is below the 3 items, so
        // the end is not reached and no load starts.
        scroll.onScroll(list, 0, 2, 3)
        assertFalse(offices.isLoadingPlaces)
        // 1 + 2 = 3 reaches the end of 3 items and loads page 2; the repeated call comes while
        // that load runs and must not start another.
        scroll.onScroll(list, 1, 2, 3)
        scroll.onScroll(list, 1, 2, 3)
        waitFor { !offices.isLoadingPlaces }
        // Page 2 added two offices, so 3 + 2 = 5 reaches the end of 5 and asks for the next page.
        scroll.onScroll(list, 3, 2, 5)
        waitFor { !offices.isLoadingPlaces }
        assertEquals("yes", offices.loadState)
        // The last page added no offices, so a further call at the same end leaves the list at
        // five, starts no load and leaves page at 3.
        scroll.onScroll(list, 3, 2, 5)
        assertFalse(offices.isLoadingPlaces)
        assertEquals(
            listOf("Panaji H.O", "Mapusa S.O", "Calangute S.O", "Candolim B.O", "Porvorim S.O"),
            offices.placeModels.map { it.name }
        )
        assertEquals(3, offices.page)
    }
}
