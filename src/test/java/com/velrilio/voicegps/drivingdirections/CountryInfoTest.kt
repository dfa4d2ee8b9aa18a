/*
 * Drives the country list and country detail screens under Robolectric, reaching the list the way
 * a user does, through the main menu's country tile. Helpers open the list, type into its search
 * box and read the adapter's names back. They also build the detail screen directly from an intent
 * whose "data" extra carries a country name. The tests cover filtering, the path from a tapped row
 * to the detail screen, the facts each name maps to, and the blank screen shown for a name that
 * matches nothing.
 */
package com.velrilio.voicegps.drivingdirections

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CountryItem
import com.velrilio.voicegps.drivingdirections.activity.CountryInfoActivity
import com.velrilio.voicegps.drivingdirections.activity.CountryInfoDetailActivity
import com.velrilio.voicegps.drivingdirections.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryInfoTest {

    /**
     * Starts MainActivity, clicks the country tile and builds CountryInfoActivity from the intent
     * that click started, so the list gets exactly the extras the menu puts on it.
     */
    private fun openList(): CountryInfoActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.countryInfo).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(CountryInfoActivity::class.java, intent).setup().get()
    }

    private fun search(list: CountryInfoActivity, text: String): List<String> {
        list.findViewById<EditText>(R.id.editSearch).setText(text)
        // Idling the main looper lets any filtering posted by the search box finish before the
        // adapter's models are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Each model is cast to CountryItem, so any other model type fails the test with a
        // ClassCastException.
        return list.countryAdapter.models.map { (it as CountryItem).name }
    }

    /**
     * A null name builds the intent with no "data" extra at all, which the last test relies on for
     * its missing-extra case.
     */
    private fun detail(name: String?): CountryInfoDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CountryInfoDetailActivity::class.java)
        if (name != null) intent.putExtra("data", name)
        return Robolectric.buildActivity(CountryInfoDetailActivity::class.java, intent).setup().get()
    }

    /**
     * The toolbar's back arrow is taken to be its first ImageButton child; first throws
     * NoSuchElementException if the toolbar has none.
     */
    private fun backArrow(toolbar: ViewGroup) =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }

    @Test
    fun searchATapACountryAndSeeItsFacts() {
        val list = openList()
        // Total row count before any search, compared later with the count after the search is
        // cleared.
        val all = list.countryAdapter.itemCount
        assertEquals(listOf("Pakistan"), search(list, "pak"))
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The RecyclerView lays out no children until it is measured and laid out, so
        // getChildAt(0) below would return null without this 1080 by 1920 pass.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals("Pakistan", rows.getChildAt(0).findViewById<TextView>(R.id.countryName).text.toString())
        rows.getChildAt(0).performClick()

        val next = shadowOf(list).nextStartedActivity
        assertEquals(CountryInfoDetailActivity::class.java.name, next.component!!.className)
        val facts = Robolectric.buildActivity(CountryInfoDetailActivity::class.java, next).setup().get()
        assertEquals("Pakistan", facts.binding.nameView.text.toString())
        assertEquals("Islamabad", facts.binding.capitalView.text.toString())
        assertEquals("+92", facts.binding.phoneCodeView.text.toString())
        // createdFromResId ties the flag to the pakistan drawable resource, so no bitmaps need
        // comparing.
        assertEquals(R.drawable.pakistan, shadowOf(facts.binding.flagView.drawable).createdFromResId)

        // Clearing the search shows every country again; the back arrows close both screens.
        assertEquals(all, search(list, "").size)
        backArrow(facts.binding.toolbar).performClick()
        backArrow(list.findViewById(R.id.toolbar)).performClick()
        assertTrue(facts.isFinishing && list.isFinishing)
    }

    @Test
    fun filterIgnoresCaseAndMatchesInsideNames() {
        val list = openList()
        assertEquals(listOf("Pakistan"), search(list, "PAK"))
        val stan = search(list, "Stan")
        assertTrue(stan.containsAll(listOf("Afghanistan", "Pakistan", "Uzbekistan")))
        // containsAll only checks three known names, while this check makes sure no name without
        // "stan" slipped into the result.
        assertTrue(stan.all { it.lowercase().contains("stan") })
        assertEquals(emptyList<String>(), search(list, "atlantis"))
    }

    @Test
    fun eachCountryShowsItsOwnFacts() {
        val facts = { name: String -> detail(name).binding.run {
            // The list order is capital, continent, population, area and phone code, so below
            // index 1 is the continent, 3 the area and 4 the phone code.
            listOf(capitalView, continentView, populationView, areaView, phoneCodeView).map { it.text.toString() } } }
        assertEquals(listOf("N'Djamena", "Africa", "16,244,513", "1,284,000 sq km", "+235"), facts("Chad"))
        assertEquals("Europe", facts("France")[1])
        assertEquals("Asia", facts("Lebanon")[1])
        assertEquals("Abu Dhabi", facts("United Arab Emirates")[0])
        assertEquals(listOf("+250", "+245", "+267"), listOf("Rwanda", "Guinea-Bissau", "Botswana").map { facts(it)[4] })
        assertEquals(listOf("4,207,083", "2,948,279"), listOf("Kuwait", "Jamaica").map { facts(it)[2] })
        // These strings are compared character for character, so the leading spaces on the
        // Australia and Kenya areas are part of what the screen must show.
        assertEquals(listOf(" 7,686,850 sq km", "2,149,690 sq km", " 582,650 sq km"),
            listOf("Australia", "Saudi Arabia", "Kenya").map { facts(it)[3] })
    }

    @Test
    fun aNameWithNoBranchOrNoExtraLeavesTheScreenBlank() {
        // Matching is exact: a lower-case name has no branch.
        for (name in listOf("pakistan", null)) {
            // Each pass builds a new detail activity, so the blank fields come from that name
            // alone and not from an earlier screen.
            val facts = detail(name)
            assertEquals("", facts.binding.nameView.text.toString())
            assertEquals("", facts.binding.capitalView.text.toString())
            // A null drawable means no flag image was set.
            assertEquals(null, facts.binding.flagView.drawable)
        }
    }
}
