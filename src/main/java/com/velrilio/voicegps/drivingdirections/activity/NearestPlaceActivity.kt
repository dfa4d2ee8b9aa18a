/*
 * Shows a fixed list of place categories with a search field, and records the device's coordinates
 * when GPS is on. onCreate inflates the layout, checks that each required child view exists, and
 * builds the binding. It then asks LocationManager which providers are enabled, stores the answers
 * on the activity's GpsTracker, and may register that tracker for network updates. Next it copies
 * the tracker's location into lati and longi, builds the category list, and attaches it to a
 * MultiListAdapter whose row selections go to an ItemSelectListener. onDestroy unregisters the
 * tracker through the LocationManager that onCreate stored on it.
 */
package com.velrilio.voicegps.drivingdirections.activity

import com.velrilio.voicegps.drivingdirections.R
import app.adapter.MultiListAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.AdBaseActivity
import app.listener.ItemSelectListener
import com.google.android.material.appbar.MaterialToolbar
import databinding.ActivityNearestPlaceBinding
import helpers.GpsTracker
import app.listeners.TextChangeWatcher
import app.model.NearestPlaceItem
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat

/**
 * lati and longi keep their 0.0 defaults unless both location flags checked after the run block
 * are set.
 */
class NearestPlaceActivity : AdBaseActivity() {
    lateinit var binding: ActivityNearestPlaceBinding
    /**
     * onCreate clears and fills this list, then hands it to the adapter as its models.
     */
    val places = ArrayList<NearestPlaceItem>()
    lateinit var nearestLocationAdapter: MultiListAdapter
    var lati: Double = 0.0
    var longi: Double = 0.0
    /**
     * Holds the provider flags, the LocationManager and the location read in onCreate, and is
     * itself passed as the listener to requestLocationUpdates, which is why onDestroy removes it.
     */
    val gps = GpsTracker()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_nearest_place, null, false)
        // Each required child is looked up by ID, and a missing one throws with its resource name,
        // so removing or renaming one of these views in the layout fails at startup; imgSearch and
        // searchBar are checked but not kept.
        val searchInput = ViewBindings.findChildViewById(view, R.id.editSearch) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editSearch))
        ViewBindings.findChildViewById(view, R.id.imgSearch) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgSearch))
        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
        ViewBindings.findChildViewById(view, R.id.searchBar) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.searchBar))
        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        // The root view is cast to RelativeLayout, so the layout's root element must stay of that
        // type.
        binding = ActivityNearestPlaceBinding(view as RelativeLayout, searchInput, recyclerView, toolbar)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The block's result is discarded and only its effects on gps matter; return@run leaves
        // just this block, so the list and adapter below are still set up when permission is
        // missing.
        run {
            try {
                // The manager is stored on the tracker first, because both provider checks and
                // onDestroy's removeUpdates read it from there.
                gps.locationManager =
                    getSystemService(LOCATION_SERVICE) as LocationManager

                gps.isGPSEnabled =
                    gps.locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER)
                val networkEnabled =
                    gps.locationManager
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                // providerEnabled is set as soon as either provider is enabled, before any location has
                // been read.
                if (gps.isGPSEnabled || networkEnabled) {
                    gps.providerEnabled = true
                    if (networkEnabled) {
                        // Network updates need fine or coarse location permission; with neither
                        // granted the block returns before registering, with providerEnabled
                        // already true and gps.location not updated.
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return@run
                        }
                        // A minimum time of 0 ms and a minimum distance of 0 m ask for every
                        // network fix, until onDestroy removes the tracker.
                        gps.locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            0L,
                            0f, gps
                        )
                        Log.d("Network", "Network")
                        // If the provider has no cached fix, the !! throws, the catch below prints
                        // it, and gps.location keeps its earlier value.
                        val lastKnownLocation =
                            gps.locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)!!
                        gps.location = lastKnownLocation
                        lastKnownLocation.latitude
                        lastKnownLocation.longitude
                    }


                    if ((gps.isGPSEnabled) && (gps.location == null)) {
                    }
                    // location is still the empty one (0, 0) while none has been obtained
                    gps.location
                } else {
                    gps.location
                }
            } catch (e: Exception) {
                // Any failure in the checks or the update request is only printed; onCreate goes
                // on with whatever flags were set before the throw.
                e.printStackTrace()
                gps.location
            }
        }

        // Both flags must be set. Example: with GPS off and the network on, isGPSEnabled is false,
        // so lati and longi stay 0.0 even if a network location was read above.
        if (gps.isGPSEnabled && gps.providerEnabled)    //check if GPS enabled
        {
            lati = gps.location.latitude
            longi = gps.location.longitude
        }



        // Clearing first leaves the list holding exactly the 73 entries added below, in this
        // order.
        places.clear()
        // A fresh NearestPlaceItem is made before each add, with only its name set. Reusing one
        // instance would put the same object in the list many times, and each new name would
        // change every entry.
        var placeName = NearestPlaceItem()
        placeName.name = "Airport"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Amusement park"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Aquarium"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Library"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Art gallery"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Atm"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Local government office"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Bakery"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Locksmith"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Bank"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Beauty salon"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Bicycle store"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Mosque"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Book store"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Movie rental"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Bowling alley"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Movie theater"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Bus station"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Cafe"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Museum"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Night club"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Car dealer"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Painter"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Car rental"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Park"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Car repair"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Parking"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Car wash"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Pet store"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Casino"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Pharmacy"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Cemetery"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Physiotherapist"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Church"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Plumber"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "City hall"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Police"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Clothing store"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Post office"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Convenience store"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Real estate agency"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Courthouse"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Restaurant"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Dentist"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Roofing contractor"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Department store"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Doctor"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "School"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Electrician"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Shoe store"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Electronics store"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Shopping mall"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Embassy"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Spa"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Fire station"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Stadium"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Furniture store"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Subway station"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Gas station"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Supermarket"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Gym"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Synagogue"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Hair care"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Taxi stand"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Hardware store"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Train station"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Hindu temple"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Home goods store"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Travel agency"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Hospital"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Veterinary care"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Insurance agency"
        places.add(placeName)
        placeName = NearestPlaceItem()
        placeName.name = "Zoo"
        places.add(placeName)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The listener is built with this activity and 23 as they stand, and becomes the adapter's
        // host.
        var itemSelectListener = ItemSelectListener(this, 23)
        // The context, models and host are set inside apply, so all three are in place before the
        // recycler view receives the adapter.
        nearestLocationAdapter = MultiListAdapter(2).apply {
            this.context = this@NearestPlaceActivity
            this.models = places
            this.host = itemSelectListener
        }

        binding.recyclerView.adapter = nearestLocationAdapter
        // The search watcher is attached last, after nearestLocationAdapter has been assigned, and
        // gets this activity and 5.
        binding.searchInput.addTextChangedListener(TextChangeWatcher(this, 5))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs whether or not the network registration happened. It uses the LocationManager
        // that the try block stored on the tracker first.
        gps.locationManager.removeUpdates(gps)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
