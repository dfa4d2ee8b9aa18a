/*
 * Shows the location held in StartActivity's latitude and longitude on a satellite map, with a
 * marker and a banner ad. onCreate checks the banner, map container and toolbar views, loads the
 * banner, copies the coordinates and asks the map fragment for its map. onMapReady then places the
 * marker and moves the camera.
 */
package com.velrilio.voicegps.drivingdirections.activity

import com.velrilio.voicegps.drivingdirections.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentContainerView
import app.handlers.AdBaseActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.MaterialToolbar
import app.binding.BannerBinding
import app.binding.SatelliteViewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import android.view.View
import androidx.viewbinding.ViewBindings

class SatelliteViewActivity : AdBaseActivity(), OnMapReadyCallback {
    lateinit var binding: SatelliteViewBinding
    lateinit var mMap: GoogleMap
    lateinit var currentLocation: LatLng
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.activity_satellite_view, null, false)
        var viewId = R.id.banner
        // Bind views; a missing one leaves the loop and raises an error for its id
        lookup@ do {
            // The banner is an included layout, so it is bound through BannerBinding.bind instead
            // of being cast to a single view type.
            val bannerLayout = ViewBindings.findChildViewById<View>(view, viewId) ?: break@lookup
            val banner = BannerBinding.bind(bannerLayout)
            viewId = R.id.satelliteMap
            if (ViewBindings.findChildViewById<View>(view, viewId) as FragmentContainerView? == null) break@lookup
            viewId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, viewId) as MaterialToolbar? ?: break@lookup
            val layout = view as RelativeLayout
            binding = SatelliteViewBinding(layout, banner, toolbar)
            setContentView(layout)
            binding.toolbar.setNavigationOnClickListener { finish() }
            loadBannerAd(binding.banner.bannerView, getStringPref("firstBanner"))
            // Copied once, before getMapAsync, so onMapReady sees the values from creation time.
            // Later changes in StartActivity do not move this map.
            latitude = StartActivity.latitude
            longitude = StartActivity.longitude

            (supportFragmentManager.findFragmentById(R.id.satelliteMap) as SupportMapFragment).getMapAsync(this)
            return
        } while (false)
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Called by the map fragment once the GoogleMap is ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap
        currentLocation = LatLng(latitude, longitude)

        val markerOptions = MarkerOptions()
        markerOptions.position(currentLocation)
        markerOptions.title("Current Location")
        mMap.addMarker(markerOptions)

        // The camera steps run in order in one pass. First comes an instant jump to zoom 20, then
        // zoomIn one level (to 21 where the map allows), then a 2000 ms animation toward zoom 15.
        mMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                currentLocation,
                20f
            )
        )
        mMap.moveCamera(CameraUpdateFactory.zoomIn())
        mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        mMap.animateCamera(
            CameraUpdateFactory.zoomTo(
                15F
            ), 2000, null
        )

        // A full CameraPosition: zoom 20, tilt 70°, bearing 150° around currentLocation.
        val cameraPosition = CameraPosition(
            currentLocation,
            20f, 70f, 150f
        )
        // The last two calls come right after the zoom animation request: an animation to recenter
        // on currentLocation, then an instant move to cameraPosition.
        mMap.animateCamera(CameraUpdateFactory.newLatLng(currentLocation))
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
