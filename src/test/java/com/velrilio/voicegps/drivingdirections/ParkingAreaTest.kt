/*
 * Tests saving, listing and deleting parking spots. Each test opens MainActivity and then the
 * parking screen from its tile, with FixedGeocoder answering the address for the device position.
 * The static MyApp.database handle is closed and cleared before and after each test, so spots
 * saved in one test never appear in another. save drives the add dialog and waits for its delayed
 * work, rows and titles read the list after idling, and shown gathers every text on the screen,
 * Snackbar messages included.
 */
package com.velrilio.voicegps.drivingdirections

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.velrilio.voicegps.drivingdirections.NearestPlaceTest.Companion.textsIn
import com.velrilio.voicegps.drivingdirections.activity.MainActivity
import com.velrilio.voicegps.drivingdirections.activity.ParkingAreaActivity
import com.velrilio.voicegps.drivingdirections.utils.MyApp
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixedGeocoder::class])
class ParkingAreaTest {

    /** The database handle is static: each test starts with a new database. */
    @Before @After
    fun forgetDatabase() {
        // Closing and nulling the static handle means the next access opens a fresh database.
        MyApp.database?.close()
        MyApp.database = null
    }

    /** Opens the screen from the menu tile; the geocoder answers address, if any, for the position. */
    private fun open(address: String?): ParkingAreaActivity {
        // A null address gives the geocoder an empty answer, which is the no-address case;
        // otherwise the answer is one Address whose first line is that text.
        FixedGeocoder.answer = listOfNotNull(address?.let { Address(Locale.US).apply { setAddressLine(0, it) } })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.parking).performClick()
        // Each call builds a new MainActivity and parking screen, so a reopened screen reloads the
        // spots already saved.
        val activity = Robolectric.buildActivity(ParkingAreaActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        return activity
    }

    /** Opens the save dialog, types the title and taps save. */
    private fun save(activity: ParkingAreaActivity, title: String): Dialog {
        activity.findViewById<View>(R.id.addParkingButton).performClick()
        // This is the dialog the add button just showed.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.titleInput).setText(title)
        dialog.findViewById<View>(R.id.saveButton).performClick()
        // idleFor advances the clock by 500 ms, so tasks posted with a delay up to that long also
        // run, which a plain idle would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return dialog
    }

    private fun rows(activity: ParkingAreaActivity): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titles(activity: ParkingAreaActivity) =
        rows(activity).map { it.findViewById<TextView>(R.id.vendorName).text.toString() }

    private fun shown(activity: ParkingAreaActivity) = textsIn(activity.window.decorView)

    @Test
    fun saveTwoSpotsThenDeleteOneAfterConfirming() {
        // Reopening with a new geocoder answer lets a second spot with a different address be
        // saved.
        var activity = open("1 Harbour Road")
        // The noParking view shows while the list is empty.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noParking).visibility)
        save(activity, "Home")
        assertTrue("Parking Add Successfully" in shown(activity))
        activity = open("9 Station Street")
        save(activity, "Office")
        assertEquals(listOf("Home", "Office"), titles(activity))
        // The second card carries the address that was geocoded when it was saved.
        assertTrue("9 Station Street" in textsIn(rows(activity)[1]))
        // Once spots exist, noParking becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.noParking).visibility)

        // Clicking the shareCard view of the first row opens the delete confirmation.
        rows(activity)[0].findViewById<View>(R.id.shareCard).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Delete?" in textsIn(confirm.window!!.decorView))
        // Only the positive button removes the row, leaving the second spot.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("Office"), titles(activity))
    }

    @Test
    fun anEmptyTitleOrNoAddressKeepsTheDialogOpenAndSavesNothing() {
        // With no address, saving must fail even when a title is given.
        val activity = open(null)
        val untitled = save(activity, "")
        // An empty title puts an error on the field and leaves the dialog showing.
        assertEquals("Title Require", untitled.findViewById<EditText>(R.id.titleInput).error.toString())
        assertTrue(untitled.isShowing)
        assertTrue(save(activity, "Home").isShowing)
        // The location message comes from the titled save, which had no address to store.
        assertTrue("Please turn on your location or check your internet connection!" in shown(activity))
        assertEquals(emptyList<String>(), titles(activity))
    }

    @Test
    fun aSavedAddressIsRefusedAndTheCardsCarryTheAddress() {
        val activity = open("1 Harbour Road")
        save(activity, "Home")
        // The address is the same but the title differs, so the refusal is based on address, not
        // title.
        save(activity, "Again")
        assertTrue("This Address already Saved" in shown(activity))
        assertEquals(listOf("Home"), titles(activity))

        // Clicking saveCard opens a Google Maps search whose path is the encoded address followed
        // by an @ part.
        rows(activity)[0].findViewById<View>(R.id.saveCard).performClick()
        val map = shadowOf(activity).nextStartedActivity
        // Only the prefix up to and including @ is checked.
        assertTrue(map.dataString!!.startsWith("https://www.google.com/maps/search/1%20Harbour%20Road/@"))
        // Clicking displayCard starts a chooser whose wrapped intent shares the address alone.
        rows(activity)[0].findViewById<View>(R.id.displayCard).performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("1 Harbour Road", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
