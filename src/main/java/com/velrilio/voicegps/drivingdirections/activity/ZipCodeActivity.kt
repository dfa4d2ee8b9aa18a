/*
 * Shows a zip code search screen. onCreate binds its views by hand and, when the installed zip
 * code database has too few rows, copies a bundled database file over it. It also routes clicks on
 * three cards, the toolbar and list items to listener objects. queryZipCodes builds a SQL filter
 * from a state code, county and city, reads the matching rows into three parallel lists and hands
 * them to ZipCodeAdapter, then shows how many rows were found. dataBase is created in onCreate, so
 * queryZipCodes works only after onCreate has run.
 */
package com.velrilio.voicegps.drivingdirections.activity

import app.adapter.ZipCodeAdapter
import app.handlers.AdBaseActivity
import app.handlers.ZipCodeClickListener
import app.handlers.ZipCodeItemClickListener
import app.binding.ActivityMyLocationBinding
import database.ZipDatabaseHelper
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.velrilio.voicegps.drivingdirections.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import java.io.FileOutputStream
import java.io.IOException
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar

class ZipCodeActivity : AdBaseActivity() {
    lateinit var dataBase: ZipDatabaseHelper
    lateinit var sqLiteDatabase: SQLiteDatabase
    /**
     * zipIds, details and zipCodes are parallel lists: entry i of each comes from the same
     * database row. queryZipCodes clears and refills them, and passes these list objects to
     * ZipCodeAdapter.
     */
    val zipIds = ArrayList<String>()
    var state = ""
    var county = ""
    var city = ""
    val details = ArrayList<String>()
    val results = ArrayList<String>()
    val zipCodes = ArrayList<String>()

    private lateinit var binding: ActivityMyLocationBinding
    /**
     * Reading binds before onCreate assigns binding throws UninitializedPropertyAccessException.
     */
    val binds get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_zip_code, null, false)
        // Bind the child views; the first one that is missing is reported by its resource name
        var missingId = R.id.cardOne
        binding = run bindViews@{
            val cardOne: MaterialCardView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.cardTwo
            val cardTwo: MaterialCardView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.cardThree
            val cardThree: MaterialCardView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.resultCount
            val resultCount: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.listView
            val listView: ListView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.toolbar
            val toolbar: MaterialToolbar = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.tvState
            val tvState: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.tvCounty
            val tvCounty: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.tvCity
            val tvCity: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            // The inflated layout's root must be a RelativeLayout, or this cast throws
            // ClassCastException.
            ActivityMyLocationBinding(
                rootView as RelativeLayout, cardOne, cardTwo, cardThree, resultCount, listView, toolbar,
                tvState, tvCounty, tvCity
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
        setContentView(binds.root)
        // Toolbar navigation uses flag DEFAULT_FLAG (0), and the three cards below use 1, 2 and 3,
        // so one listener type can tell the sources apart.
        binds.toolbar.setNavigationOnClickListener(ZipCodeClickListener(this,DEFAULT_FLAG))
        loadInterstitialAd(getStringPref("firstInterstitial"))
        dataBase = ZipDatabaseHelper(this)
        // Replace the installed database with the bundled copy when it is outdated
        if (dataBase.rowCount() < 42630) {
            try {
                // The raw resource overwrites the file at dataBase.path, and use closes both
                // streams even when an exception is thrown.
                resources.openRawResource(R.raw.ziptimezone).use { `is` ->
                    FileOutputStream(dataBase.path).use { os ->
                        val buffer = ByteArray(`is`.available())
                        var length: Int
                        while (`is`.read(buffer).also { length = it } != -1) {
                            os.write(buffer, 0, length)
                            os.flush()
                        }
                    }
                }
            } catch (io: IOException) {
                // A failed copy is only logged, and onCreate goes on with whatever the database
                // file then holds.
                Log.e("Erreur", io.message!!)
            }
            // Logs the row count after the copy so it can be compared with the threshold above.
            Log.e("nbr 2 :", dataBase.rowCount().toString())
        }
        binds.cardOne.setOnClickListener(ZipCodeClickListener(this,1))
        binds.cardTwo.setOnClickListener(ZipCodeClickListener(this,2))
        binds.cardThree.setOnClickListener(ZipCodeClickListener(this,3))
        binds.listView.setOnItemClickListener(ZipCodeItemClickListener(this))
    }

    /**
     * An empty county or "without county" drops the county condition, and an empty city drops the
     * city condition. For example, county "without county" and city "Austin" run "state = ? and
     * primary_city = ?" with args [stateCode, "Austin"]. The args arrays must keep the same order as the
     * placeholders.
     */
    fun queryZipCodes(stateCode: String?, county: String, city: String) {
        // This handle is closed at the end of the method, so each call opens a new one from
        // dataBase.
        sqLiteDatabase = dataBase.writableDatabase
        val countyFilter = if (county == "without county") "" else county
        val query = if (countyFilter != "") {
            if (city != "") "SELECT *  FROM zipcode where state = ? and county = ? and primary_city = ?"
            else "SELECT *  FROM zipcode where state = ? and county = ?"
        } else {
            if (city != "") "SELECT *  FROM zipcode where state = ? and primary_city = ?"
            else "SELECT *  FROM zipcode where state = ?"
        }
        // A null state is matched as the text "null"
        val args = if (countyFilter != "") {
            if (city != "") arrayOf(stateCode.toString(), countyFilter, city) else arrayOf(stateCode.toString(), countyFilter)
        } else {
            if (city != "") arrayOf(stateCode.toString(), city) else arrayOf(stateCode.toString())
        }
        val cursor = sqLiteDatabase.rawQuery(query, args)
        // Clearing first means rows from a previous query do not stay in the lists.
        details.clear()
        zipCodes.clear()
        zipIds.clear()

        // An adapter over the emptied lists is set before reading, and a new one over the filled
        // lists is set after the loop so the list view shows the new rows.
        binds.listView.adapter =
            ZipCodeAdapter(this@ZipCodeActivity, zipIds, details, zipCodes)
        if (cursor.moveToFirst()) {
            do {
                // Each row adds one entry to every list, which keeps the three lists aligned by
                // index.
                zipIds.add(cursor.getString(cursor.getColumnIndex("ID")).toString())
                // Each detail has three lines, e.g. "State :TX", "County:Travis County" and "City
                // Name:Austin", with the margin removed by trimIndent.
                details.add(
                    """
                    State :${cursor.getString(cursor.getColumnIndex("state"))}
                    County:${cursor.getString(cursor.getColumnIndex("county"))}
                    City Name:${cursor.getString(cursor.getColumnIndex("primary_city"))}
                    """.trimIndent()
                )
                zipCodes.add(cursor.getString(cursor.getColumnIndex("zip")).toString())
            } while (cursor.moveToNext())
        } else {
            // When no row matches, the lists stay empty and a short snackbar is shown.
            Snackbar.make(binds.root, "No zipcode found", Snackbar.LENGTH_SHORT).show()
        }
        binds.listView.adapter =
            ZipCodeAdapter(this@ZipCodeActivity, zipIds, details, zipCodes)
        cursor.close()
        sqLiteDatabase.close()
        // Shows the cursor's row count, e.g. "12 zip codes found.".
        binds.resultCount.text = String.format("%d %s.", cursor.count, "zip codes found")

    }
    companion object{
        /**
         * Flag for the toolbar navigation listener, distinct from the card flags 1 to 3.
         */
        const val DEFAULT_FLAG =0
    }


}
