/*
 * onCreate binds four views by hand and gives each control a TrafficFinderClickListener with its
 * own mode. It then copies the stored position and asks the map fragment for its map. onMapReady
 * keeps the wrapper, turns traffic on, adds one marker and places the camera in the 3D view that
 * showing3d assumes. map and currentlocation are lateinit and are set only in onMapReady.
 */
package com.velrilio.voicegps.drivingdirections.activity

import android.os.Bundle
import app.binding.TrafficFinderBinding
import app.handlers.AdBaseActivity
import app.handlers.TrafficFinderClickListener
import app.maps.GoogleMapWrapper
import app.maps.MapReadyCallback
import app.maps.MarkerOptionsData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.velrilio.voicegps.drivingdirections.R

/**
 * Shows the traffic on a map at the position held in StartActivity. Its buttons pick the map type
 * and switch between the 3D and 2D views (TrafficFinderClickListener).
 */
class TrafficFinderActivity : AdBaseActivity(), MapReadyCallback {
    lateinit var binding: TrafficFinderBinding
    lateinit var map: GoogleMapWrapper
    lateinit var currentlocation: LatLng
    var currentLatitude = 0.0
    var currentLongitude = 0.0

    /** True while the map shows the 3D view, so the next toggle goes to 2D. */
    var showing3d = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traffic_finder)
        // Each !! makes a missing id fail here rather than on first use.
        binding = TrafficFinderBinding(
            findViewById(R.id.trafficRoot)!!,
            findViewById(R.id.toolbar)!!,
            findViewById(R.id.mapTypeButton)!!,
            findViewById(R.id.modeText)!!
        )
        binding.toolbar.setNavigationOnClickListener(TrafficFinderClickListener(this, 0))
        binding.mapTypeButton.setOnClickListener(TrafficFinderClickListener(this, 1))
        binding.modeText.setOnClickListener(TrafficFinderClickListener(this, 2))

        // The position is copied once. It is 0.0, 0.0 when StartActivity found no fix, and a later
        // change there does not move this map.
        currentLatitude = StartActivity.latitude
        currentLongitude = StartActivity.longitude
        (supportFragmentManager.findFragmentById(R.id.trafficMap) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMapWrapper) {
        // Reading map before this callback runs throws UninitializedPropertyAccessException.
        this.map = map
        map.isTrafficEnabled = true
        currentlocation = LatLng(currentLatitude, currentLongitude)
        // The marker has a title and no icon, and it sits on the same point the camera is centred
        // on.
        map.addMarker(MarkerOptionsData().apply {
            position = currentlocation
            title = "Current Location  "
        })
        // Opens on the 3D view: zoom 18, tilt 70 degrees, bearing 150 degrees.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(currentlocation, 18f, 70f, 150f)))
    }
}
