/*
 * Shows the current position on a map with a marker, shows its street address in a text view, and
 * wires the toolbar, the action button and the clear button to FindLocationClickListener. onCreate
 * builds FindLocationBinding by hand, requests the map asynchronously and copies
 * StartActivity.latitude and StartActivity.longitude into its own fields. onMapReady later reads
 * those fields to place the marker and the camera. reverseGeocode fills both fullLocation and the
 * on-screen text, so it works only after binding is set. onResume copies the coordinates again but
 * does not redraw the map.
 */
package com.velrilio.voicegps.drivingdirections.activity

import app.maps.GoogleMapWrapper
import app.maps.MapReadyCallback
import androidx.viewbinding.ViewBindings
import app.maps.MarkerOptionsData
import findlocation.FindLocationBinding
import app.handlers.AdBaseActivity
import app.handlers.FindLocationClickListener

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

import java.util.Locale
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.velrilio.voicegps.drivingdirections.R
import androidx.core.content.ContextCompat

class FindLocationActivity : AdBaseActivity(), MapReadyCallback {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Set in onCreate. reverseGeocode writes to it, so it must be assigned before any lookup runs.
     */
    lateinit var  binding: FindLocationBinding
    private var latitude = 0.0
    private var longitude = 0.0
    var destinationAddress : String? = null

    /**
     * Reading this before a successful reverseGeocode throws. This is why onCreate reads it inside
     * the same try as the lookup.
     */
    private lateinit var fullLocation: String
    private lateinit var currentLocation: LatLng
    private lateinit var mMap: GoogleMapWrapper



    override fun onMapReady(googleMap: GoogleMapWrapper) {
        mMap = googleMap
        // Without coarse location permission, the method returns before clearing or drawing
        // anything, which leaves the map as it loaded.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        )
        {
            return
        }
        mMap.clear()

        // Built from the fields copied from StartActivity, not from a live location fix.
        currentLocation = LatLng(latitude, longitude)

        val currentMarker = MarkerOptionsData()
        currentMarker.position = currentLocation
        currentMarker.title = "Current Location  "

        mMap.addMarker(currentMarker)
        // First jumps to zoom 15 on the position, then one level in to 16. The calls below bring
        // it back to 15.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15f))
        mMap.moveCamera(CameraUpdateFactory.zoomIn())


        // A failure is ignored here. The map still shows the marker, and the text keeps whatever
        // onCreate set.
        try {
            reverseGeocode(latitude, longitude)

        } catch (e: Exception) {

        }

        mMap.animateCamera(CameraUpdateFactory.zoomTo(15f), 2000)

        // Target, zoom 15, tilt 70° and bearing 150°. The final moveCamera applies this at once,
        // giving a tilted, rotated view of the position.
        val cameraPosition = CameraPosition(
            currentLocation,
            15f,
            70f,
            150f
        )
        mMap.animateCameraTo(CameraUpdateFactory.newLatLng(currentLocation))
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_find_location, null, false)

        // Error for a required view that is missing from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val clearButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backButton)
            ?: throw missingView(R.id.backButton)
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.actionButton)
            ?: throw missingView(R.id.actionButton)
        val locationText = ViewBindings.findChildViewById<TextView>(view, R.id.currentLocation)
            ?: throw missingView(R.id.currentLocation)
        val searchField = ViewBindings.findChildViewById<EditText>(view, R.id.destinationAddress)
            ?: throw missingView(R.id.destinationAddress)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutSearch)
            ?: throw missingView(R.id.layoutSearch)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)

        val root = view as LinearLayout
        binding = FindLocationBinding(root, clearButton, actionButton, locationText, searchField, toolbar)
        setContentView(root)
        (supportFragmentManager.findFragmentById(R.id.findLocationMap) as SupportMapFragment).getMapAsync(this)

        binding.toolbar.setNavigationOnClickListener(
            FindLocationClickListener(this, 0)
        )

        latitude = StartActivity.latitude
        longitude = StartActivity.longitude

        // The text assignment stays inside the try, so fullLocation is read only after
        // reverseGeocode has set it. On failure the message is logged and the text is left as it
        // was.
        try {
            reverseGeocode(latitude, longitude)
            binding.locationText.setSelected(true)
            binding.locationText.text = fullLocation
        } catch (e: Exception) {
            Log.d("TAG", "onCreate: ${e.message}" )
        }


        binding.actionButton.setOnClickListener(
            FindLocationClickListener(this, 1)
        )
        binding.clearButton.setOnClickListener(
            FindLocationClickListener(this, 2)
        )
    }

    /**
     * Goes back by starting MainActivity and finishing this activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the stored coordinates only. The marker, camera and shown address are not
        // updated here.
        latitude = StartActivity.latitude
        longitude = StartActivity.longitude

    }

    fun reverseGeocode(latitude: Double, longitude: Double): String {
        val geocoder = Geocoder(this, Locale.getDefault())
        // Asks for at most one result. An empty or null list throws at [0] or !!, and both callers
        // catch this.
        val addresses = geocoder.getFromLocation(latitude, longitude, 1)
        val address = addresses!![0]
        val addressAll = address.getAddressLine(0) // to get street address
        fullLocation = "$addressAll ${address.locality}"
        // Updates the view directly, so a lookup made from onMapReady also refreshes the shown
        // address.
        binding.locationText.setText(fullLocation)
        Log.v("IGA", "Address${addressAll}" )
        return addressAll!!
    }



}
