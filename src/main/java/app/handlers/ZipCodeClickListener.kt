/*
 * Builds each choice list with a SELECT DISTINCT query on the zipcode table of activity.dataBase
 * and shows it in an AlertDialog list. Picking an item runs the mode's callback and then
 * activity.queryZipCodes with the current state, county and city. Choosing a state clears county
 * and city, and choosing a county clears city, so a narrower choice never outlives the one above
 * it.
 */
package app.handlers

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.velrilio.voicegps.drivingdirections.activity.ZipCodeActivity

/**
 * Mode 0 goes back. Cards 1 to 3 pick the state, the county and the city from the values the zip
 * code table holds, then list the matching zip codes.
 */
class ZipCodeClickListener(private val activity: ZipCodeActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            // The condition 1 = 1 matches every row, so all states are listed.
            1 -> pick(distinct("state", "1 = 1"), "Select State") {
                activity.state = it
                activity.county = ""
                activity.city = ""
                activity.binds.tvState.text = it
                activity.binds.tvCounty.text = ""
                activity.binds.tvCity.text = ""
            }
            // WITHOUT_COUNTY heads the list; picking it makes the city card query by state alone.
            // The county query binds activity.state, so an empty state yields no counties.
            2 -> pick(listOf(WITHOUT_COUNTY) + distinct("county", "state = ?", activity.state), "Select County") {
                activity.county = it
                activity.city = ""
                activity.binds.tvCounty.text = it
                activity.binds.tvCity.text = ""
            }
            else -> {
                val cities = if (activity.county == "" || activity.county == WITHOUT_COUNTY) {
                    distinct("primary_city", "state = ?", activity.state)
                } else {
                    distinct("primary_city", "state = ? and county = ?", activity.state, activity.county)
                }
                pick(cities, "Select City") {
                    activity.city = it
                    activity.binds.tvCity.text = it
                }
            }
        }
    }

    /** The sorted distinct values of column in the rows that match where. */
    private fun distinct(column: String, where: String, vararg args: String): List<String> {
        val db = activity.dataBase.readableDatabase
        val values = ArrayList<String>()
        // Values are bound through args to the ? marks, and use closes the cursor even when a read
        // throws.
        db.rawQuery("SELECT DISTINCT $column FROM zipcode WHERE $where ORDER BY $column", args).use { cursor ->
            while (cursor.moveToNext()) values.add(cursor.getString(0))
        }
        return values
    }

    private fun pick(choices: List<String>, title: String, onPick: (String) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(choices.toTypedArray()) { _, which ->
                onPick(choices[which])
                // Runs after onPick, so the query sees the value just chosen, such as a new state
                // with county and city already reset to empty text.
                activity.queryZipCodes(activity.state, activity.county, activity.city)
            }
            .show()
    }

    companion object {
        const val WITHOUT_COUNTY = "without county"
    }
}
