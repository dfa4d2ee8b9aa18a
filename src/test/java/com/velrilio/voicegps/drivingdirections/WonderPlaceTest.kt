/*
 * Robolectric tests of the wonder places screen, opened as a user would open it from
 * MainActivity's wonderPlaces button. One test checks the sixteen row titles in order and that
 * tapping a row starts Street View in the Google Maps app. The other makes every launch that no
 * activity resolves fail, and checks that the screen stays open, keeps its rows and shows an error
 * text.
 */
package com.velrilio.voicegps.drivingdirections

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.velrilio.voicegps.drivingdirections.NearestPlaceTest.Companion.textsIn
import com.velrilio.voicegps.drivingdirections.activity.MainActivity
import com.velrilio.voicegps.drivingdirections.activity.WonderPlaceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WonderPlaceTest {

    /**
     * Robolectric records a started activity instead of running it, so the next screen is built by
     * hand from the recorded intent. setup() first takes each activity through create, start and
     * resume.
     */
    private fun open(): WonderPlaceActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.wonderPlaces).performClick()
        return Robolectric.buildActivity(WonderPlaceActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
    }

    /** Binds every position into a row of the screen's list, as scrolling would. */
    private fun rows(activity: WonderPlaceActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        val adapter = list.adapter!!
        // For each position a new holder of that position's view type is created and bound. The
        // row views never join the list, but the listeners they were given still fire on
        // performClick.
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position))
                .also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    @Test
    fun sixteenPlacesInOrderEachOpeningStreetView() {
        val activity = open()
        val rows = rows(activity)
        assertEquals(
            listOf(
                "Mecca", "Saif-ul_Maluk Lake", "Burj Khalifa", "Effile Tower", "Sydney Opera House",
                "Padar Island", "Port Hercule", "Machu Picchu", "Petra Jordan", "Pyramid of Giza", "Taj Mahal",
                "Dursey Island", "Colosseo", "China Wall", "Chichen Itza", "Christ the Redeemer"
            ),
            rows.map { it.findViewById<TextView>(R.id.title).text.toString() }
        )
        // Position 10 is Taj Mahal in the list above, so the Street View URI must carry its
        // coordinates.
        rows[10].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("google.streetview:cbll=27.1748077,78.0425392", intent.dataString)
        assertEquals("com.google.android.apps.maps", intent.`package`)
    }

    @Test
    fun aFailingLaunchLeavesTheScreenAsItWas() {
        val activity = open()
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, so the launch from row 0 fails.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        rows(activity)[0].performClick()
        // Runs whatever the failure handling posted to the main thread before the screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertEquals(16, activity.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        assertTrue("Something went wrong!" in textsIn(activity.window.decorView))
    }
}
