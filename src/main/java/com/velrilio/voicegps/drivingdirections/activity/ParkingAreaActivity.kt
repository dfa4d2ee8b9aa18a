/*
 * Lists the saved parking entries from the parking table and prepares the device's coordinates and
 * address for a map marker. onCreate builds the binding from checked child views and formats the
 * current time into currentDate. It loads the list through getList, shows the empty-state view
 * when nothing is saved, and routes add-button clicks to a ParkingAreaClickListener. It then
 * copies coordinates from StartActivity and reverse-geocodes them into address. onResume reloads
 * the list each time the activity returns to the foreground, and onMapReady centres the map passed
 * through MapReadyCallback on the same coordinates.
 */
package com.velrilio.voicegps.drivingdirections.activity

import com.velrilio.voicegps.drivingdirections.R
import app.adapter.ParkingHistoryAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.database.Cursor
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.AdBaseActivity
import app.handlers.ParkingAreaClickListener
import binding.ParkingAreaBinding
import com.velrilio.voicegps.drivingdirections.utils.MyApp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.binding.BannerBinding
import database.DatabaseHelper
import app.maps.MarkerOptionsData
import app.maps.GoogleMapWrapper
import app.model.HistoryItem
import app.maps.MapReadyCallback
import androidx.viewbinding.ViewBindings
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import com.google.android.gms.maps.CameraUpdateFactory
import androidx.core.content.ContextCompat

class ParkingAreaActivity : AdBaseActivity(), MapReadyCallback {
    lateinit var binding: ParkingAreaBinding
    /**
     * latitude and longitude are copied from StartActivity in onCreate, and both the geocoder and
     * onMapReady read them.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var currentDate: String = ""
    /**
     * This stays empty unless the geocoder returns at least one address.
     */
    var address: String = ""
    lateinit var currentlocation: LatLng
    val parkingList = ArrayList<HistoryItem>()
    var label: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_parking_area, null, false)
        val addParkingButton = ViewBindings.findChildViewById(view, R.id.addParkingButton) as FloatingActionButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.addParkingButton))
        // The banner is an included layout bound separately through BannerBinding, so its own
        // child views must match that binding.
        val bannerLayout = ViewBindings.findChildViewById<View>(view, R.id.banner)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.banner))
        val banner = BannerBinding.bind(bannerLayout)
        val noParking = ViewBindings.findChildViewById(view, R.id.noParking) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.noParking))
        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        // The root view is cast to RelativeLayout, so the layout's root element must stay of that
        // type.
        binding = ParkingAreaBinding(
            view as RelativeLayout,
            addParkingButton,
            banner,
            noParking,
            recyclerView,
            toolbar
        )
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The pattern gives day-month-year, two spaces, 24-hour hours and minutes, then a trailing
        // space.
        val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy  HH:mm ", Locale.getDefault())
        val date = Calendar.getInstance()
        currentDate = dateFormat.format(date.time)
        // getList runs before the size check, so the check below sees the table's current rows.
        getList()

        // A banner ad is requested only here, and only when at least one entry exists; onResume
        // toggles noParking again but never loads an ad.
        if (parkingList.size > 0) {
            loadBannerAd(binding.banner.bannerView, getStringPref("firstBanner"))
            binding.noParking.visibility = View.INVISIBLE
        } else {
            binding.noParking.visibility = View.VISIBLE
        }
        binding.addParkingButton.setOnClickListener(ParkingAreaClickListener(this, 1))

        // The coordinates are read once at creation, so later changes to StartActivity's values
        // reach neither address nor onMapReady.
        latitude = StartActivity.latitude
        longitude = StartActivity.longitude
        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            // Asks for at most one result; a null or empty result throws on the index below, the
            // catch prints it, and address stays empty.
            val addresses =
                geocoder.getFromLocation(latitude, longitude, 1)
            address = addresses!![0].getAddressLine(0)
        } catch (ex: java.lang.Exception) {
            println(" exces " + ex.message)
        }
    }

    /**
     * Rebuilds parkingList from every row of the parking table and attaches a new
     * ParkingHistoryAdapter on each call, so the recycler view is reset to the fresh list rather
     * than notified of changes. If the cursor is null, the list is left empty and the adapter is
     * not replaced.
     */
    fun getList() {
        parkingList.clear()
        val db = MyApp.database
        // Columns are read by position from select *, so the table's column order must stay id,
        // title, date, address.
        var cursor: Cursor? = DatabaseHelper.getDatabase().rawQuery("select * from parking", null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Each row must have non-null values in all four columns: a null makes the !!
                // throw, and nothing here catches it, so it escapes from onCreate or onResume.
                val id = cursor.getString(0)!!
                val label = cursor.getString(1)!!
                val date = cursor.getString(2)!!
                val savedAddress = cursor.getString(3)!!
                val history = HistoryItem()
                history.id = id
                history.name = label
                history.time = date
                history.address = savedAddress
                parkingList.add(history)
            }
            // The cursor is closed once every row has been copied into HistoryItem objects, so the
            // adapter never reads from it.
            cursor.close()
            binding.recyclerView.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.recyclerView.adapter = ParkingHistoryAdapter(1).apply {
                this.context = this@ParkingAreaActivity
                // The cast changes only the static type; the adapter gets the same list object
                // that getList just filled.
                this.models = parkingList as ArrayList<Any>
            }
        }
    }


    lateinit var mMap: GoogleMapWrapper
    /**
     * The map is stored before the permission check, so mMap is set even when the method returns
     * early. Without coarse location permission, it returns before clearing the map, so nothing is
     * drawn.
     */
    override fun onMapReady(map: GoogleMapWrapper) {
        mMap = map
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap.clear()
        // currentlocation is assigned only here, from the coordinates copied in onCreate, so until
        // this runs nothing may read it.
        currentlocation = LatLng(latitude, longitude)
        mMap.addMarker(
            MarkerOptionsData().apply {
                position = currentlocation
                title = "Current Location  "
            })
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentlocation, 15.0f))
        mMap.moveCamera(CameraUpdateFactory.zoomIn())
        mMap.animateCamera(CameraUpdateFactory.zoomTo(15f), 2000)
        // The constructor arguments are target, zoom 15, tilt 70 and bearing 150; the last
        // moveCamera below applies this position.
        val cameraPosition =
            CameraPosition(currentlocation, 15f, 70f, 150f)
        mMap.animateCameraTo(CameraUpdateFactory.newLatLng(currentlocation))
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }


    /**
     * The list is reloaded on each resume, which includes right after onCreate, so the table is
     * read twice at startup.
     */
    override fun onResume() {
        super.onResume()
        getList()
        if (parkingList.size > 0) {
            binding.noParking.visibility = View.INVISIBLE
        } else {
            binding.noParking.visibility = View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
