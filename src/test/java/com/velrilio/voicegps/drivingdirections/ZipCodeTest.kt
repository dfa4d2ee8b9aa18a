/*
 * Robolectric tests of the zip code lookup, opened from MainActivity's zipCodes button. The three
 * picker cards (state, county, city) each open a list dialog, and a choice narrows the activity's
 * zipCodes and the resultCount text. A tap on the list opens ZipInfoActivity for that record.
 * Expected values come from the app's zip database as ZipDatabaseHelper opens it, and the last
 * test writes its own row with state PR and opens the info screen directly by id.
 */
package com.velrilio.voicegps.drivingdirections

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.velrilio.voicegps.drivingdirections.activity.MainActivity
import com.velrilio.voicegps.drivingdirections.activity.ZipCodeActivity
import com.velrilio.voicegps.drivingdirections.activity.ZipInfoActivity
import database.ZipDatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ZipCodeTest {

    private fun openZipCodes(): ZipCodeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.zipCodes).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(ZipCodeActivity::class.java, intent).setup().get()
    }

    /** Taps a picker card and chooses the entry with that text. */
    private fun pick(activity: ZipCodeActivity, card: Int, choice: String) {
        activity.findViewById<android.view.View>(card).performClick()
        // The picker is read as the newest dialog Robolectric recorded, so each card click must
        // open one.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // first throws NoSuchElementException when no entry equals choice, and the test fails
        // there.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == choice }
        // A null view is accepted, and the dialog's item listener still gets position as both
        // index and id.
        list.performItemClick(null, position, position.toLong())
    }

    private fun listed(activity: ZipCodeActivity) = activity.zipCodes.toList()

    @Test
    fun pickStateAndCityThenOpenAZipCode() {
        val activity = openZipCodes()
        pick(activity, R.id.cardOne, "TX")
        // Both sides are sorted, so after the state pick only which codes are listed is checked,
        // not their order.
        assertEquals(listOf("78701", "78702", "78704", "75201", "77002").sorted(), listed(activity).sorted())
        pick(activity, R.id.cardThree, "Austin")
        assertEquals(listOf("78701", "78702", "78704"), listed(activity))
        assertEquals("3 zip codes found.", activity.findViewById<TextView>(R.id.resultCount).text.toString())

        // Row 2 of the Austin list is 78704, which is the code the info screen must then show.
        activity.binds.listView.performItemClick(null, 2, 2)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ZipInfoActivity::class.java.name, intent.component!!.className)
        val info = Robolectric.buildActivity(ZipInfoActivity::class.java, intent).setup().get()
        assertEquals("78704", info.binds.zipCode.text.toString())
        assertEquals("Sunset Valley", info.binds.acceptableCities.text.toString())
        assertEquals("TX-Texas", info.binds.state.text.toString())
        assertEquals("Travis County", info.binds.county.text.toString())
        assertEquals("America/Chicago", info.binds.timezone.text.toString())
        info.binds.buttonOne.performClick()
        assertEquals("geo:30.24,-97.76", shadowOf(info).nextStartedActivity.dataString)
    }

    @Test
    fun withoutCountyKeepsOnlyTheStateAndNoMatchSaysSo() {
        val activity = openZipCodes()
        pick(activity, R.id.cardOne, "NY")
        pick(activity, R.id.cardTwo, "Kings County")
        assertEquals(listOf("11201"), listed(activity))
        // "without county" drops the county filter, so the list returns to all three NY codes in
        // this data.
        pick(activity, R.id.cardTwo, "without county")
        assertEquals(3, listed(activity).size)

        // Called directly with a county and a city that share no zip code, to reach the empty
        // result.
        activity.queryZipCodes("NY", "Kings County", "Austin")
        assertEquals(emptyList<String>(), listed(activity))
        assertEquals("0 zip codes found.", activity.findViewById<TextView>(R.id.resultCount).text.toString())
    }

    @Test
    fun anUnknownStateAbbreviationShowsUnknown() {
        openZipCodes()
        val helper = ZipDatabaseHelper(ApplicationProvider.getApplicationContext())
        // Values follow the zipcode table's column order with id 99 first. PR is an abbreviation
        // the info screen has no state name for, so it shows "PR-Unknown".
        helper.writableDatabase.execSQL(
            "insert into zipcode values (99, '00901', 'STANDARD', 'San Juan', '', '', 'PR', 'San Juan Municipio', " +
                "'America/Puerto_Rico', '787', '18.46', '-66.11')"
        )
        helper.close()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ZipInfoActivity::class.java).putExtra("id", "99")
        val info = Robolectric.buildActivity(ZipInfoActivity::class.java, intent).setup().get()
        assertEquals("PR-Unknown", info.binds.state.text.toString())
    }
}
