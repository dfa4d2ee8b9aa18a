/*
 * Shows the stored details of one zip code row, chosen by an "id" extra. onCreate binds its views
 * by hand, loads an interstitial ad and a native ad, and attaches ZipInfoClickListener to the
 * toolbar and to two buttons with different flags. It then queries the zipcode table by ID and
 * fills the text views from the row. The row's latitude and longitude are kept in fields, which
 * are set only when a matching row is read.
 */
package com.velrilio.voicegps.drivingdirections.activity

import databinding.ZipInfoBinding
import database.StateCode
import database.ZipDatabaseHelper
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.velrilio.voicegps.drivingdirections.R
import app.handlers.AdBaseActivity
import app.handlers.ZipInfoClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar
import android.view.View
import androidx.viewbinding.ViewBindings

class ZipInfoActivity : AdBaseActivity() {

    private lateinit var binding: ZipInfoBinding
    lateinit var zipDataBase: ZipDatabaseHelper
    lateinit var db: SQLiteDatabase
    /**
     * latitude and longitude stay uninitialized when there is no id extra or no row matches, and
     * reading them then throws UninitializedPropertyAccessException.
     */
    lateinit var latitude: String
    lateinit var longitude: String
    val binds get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_zip_info, null, false)
        // Bind the child views; the first one that is missing is reported by its resource name
        var missingId = R.id.acceptableCities
        // missingId moves to the next ID before each lookup, so when a lookup returns null it
        // still names the view that was not found.
        binding = run bindViews@{
            val acceptableCities: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.areaCodes
            val areaCodes: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.buttonTwo
            val buttonTwo: AppCompatImageView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.buttonOne
            val buttonOne: AppCompatImageView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.primaryCity
            val primaryCity: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.county
            val county: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.nativeAd
            val nativeAd: LinearLayout = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.state
            val state: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.timezone
            val timezone: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.toolbar
            val toolbar: MaterialToolbar = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.type
            val type: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.unacceptableCities
            val unacceptableCities: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            missingId = R.id.zipCode
            val zipCode: TextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bindViews null
            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            ZipInfoBinding(
                rootView as RelativeLayout, acceptableCities, areaCodes, buttonTwo, buttonOne, primaryCity,
                county, nativeAd, state, timezone, toolbar, type, unacceptableCities, zipCode
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
        setContentView(binds.root)
        // Toolbar navigation uses flag DEFAULT_FLAG (0), and the two buttons below use 1 and 2.
        binds.toolbar.setNavigationOnClickListener(ZipInfoClickListener(this,DEFAULT_FLAG))
        zipDataBase = ZipDatabaseHelper(this)
        loadInterstitialAd(getStringPref("firstInterstitial"))

        // These ad views are not in the binding and are looked up in the content view, so this
        // lookup must come after setContentView.
        val nativeContainer = findViewById<FrameLayout>(R.id.nativeAdContainer)
        val nativeAdContainerShimmer = findViewById<ShimmerFrameLayout>(R.id.nativeAdContainerShimmer)
        val unitId = getStringPref("firstNative")
        val nativeAdLayout = binds.nativeAd

        // Loads the native ad into the container, its shimmer placeholder and the bound nativeAd
        // layout, using the unit ID read from the "firstNative" preference.
        loadNativeAd(nativeContainer, nativeAdContainerShimmer,unitId, nativeAdLayout)

        binding.buttonOne.setOnClickListener(ZipInfoClickListener(this,1))
        binding.buttonTwo.setOnClickListener(ZipInfoClickListener(this,2))
        val bundle = intent.extras
        // The activity must be started with extras, or bundle!! throws. If the "id" extra is
        // absent, the views keep what the layout defines.
        val id = bundle!!.getString("id")
        if (id != null) {
            db = zipDataBase.writableDatabase
            // The ID is passed as a bound argument, not spliced into the SQL text.
            val cursor = db.rawQuery("SELECT *  FROM zipcode where ID = ?", arrayOf(id))
            // If several rows share the ID, each one overwrites the views and the coordinates, so
            // the last row read is the one shown.
            if (cursor.moveToFirst()) {
                do {
                    binds.toolbar.title = cursor.getString(cursor.getColumnIndex("primary_city")).toString()
                    binds.zipCode.text = cursor.getString(cursor.getColumnIndex("zip")).toString()
                    binds.primaryCity.text = cursor.getString(cursor.getColumnIndex("primary_city")).toString()
                    binds.acceptableCities.text =
                        cursor.getString(cursor.getColumnIndex("acceptable_cities")).toString()
                    binds.unacceptableCities.text =
                        cursor.getString(cursor.getColumnIndex("unacceptable_cities")).toString()

                    val stateShort = cursor.getString(cursor.getColumnIndex("state")).toString()
                    // Shows the abbreviation, a hyphen, then the value mapped to that abbreviation
                    // in StateCode.byAbbreviation, or StateCode.UNKNOWN when the abbreviation is
                    // not a key.
                    binds.state.text = String.format(
                        "$stateShort-${StateCode.byAbbreviation[stateShort] ?: StateCode.UNKNOWN}")
                    binds.county.text = cursor.getString(cursor.getColumnIndex("county")).toString()
                    binds.timezone.text = cursor.getString(cursor.getColumnIndex("timezone")).toString()
                    binds.areaCodes.text = cursor.getString(cursor.getColumnIndex("area_codes")).toString()
                    binds.type.text = cursor.getString(cursor.getColumnIndex("type")).toString()
                    // The coordinates are kept as the text read from the row.
                    latitude = cursor.getString(cursor.getColumnIndex("latitude")).toString()
                    longitude = cursor.getString(cursor.getColumnIndex("longitude")).toString()
                } while (cursor.moveToNext())
            }
            // Both are closed once reading ends, so no database handle stays open while the screen
            // is shown.
            cursor.close()
            db.close()
        }
    }
    companion object{
        /**
         * Flag for the toolbar navigation listener, distinct from the button flags 1 and 2.
         */
        const val DEFAULT_FLAG =0
    }
}
