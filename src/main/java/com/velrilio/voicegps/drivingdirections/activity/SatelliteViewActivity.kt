package com.velrilio.voicegps.drivingdirections.activity

import K2.e_2
import S2.b_2
import S2.c_2
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentContainerView
import app.handlers.AdBaseActivity
import com.google.android.gms.internal.ads.ak
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.MaterialToolbar
import databinding.BannerBinding

class SatelliteViewActivity : AdBaseActivity(), c_2 {
    lateinit var binding: ak
    lateinit var mMap: e_2
    lateinit var currentLocation: LatLng
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutInflater = layoutInflater
        val v = layoutInflater.inflate(2131492910, null, false)
        var viewId = 2131296367
        // Bind views; a missing one leaves the loop and raises an error for its id
        lookup@ do {
            // The banner is not cast, because BannerBinding.bind takes the raw view.
            val banner = b_2.m(v, viewId) ?: break@lookup
            val bannerAd = BannerBinding.bind(banner)
            viewId = 2131296797
            // The container must exist, because the map fragment is later looked up by this same
            // id.
            if (b_2.m(v, viewId) as FragmentContainerView? == null) break@lookup
            viewId = 2131296918
            val toolbar = b_2.m(v, viewId) as MaterialToolbar? ?: break@lookup
            val layout = v as RelativeLayout
            binding = ak(layout, bannerAd, toolbar, 3)
            setContentView(layout)
            (binding.i_2 as MaterialToolbar).setNavigationOnClickListener { finish() }
            loadBannerAd((binding.h as BannerBinding).bannerView, getStringPref("firstBanner"))
            // Copied once at creation, so later changes in StartActivity do not move the marker or
            // camera.
            latitude = StartActivity.latitude
            longitude = StartActivity.longitude

            (supportFragmentManager.v(2131296797) as SupportMapFragment).g(this)
            return
        } while (false)
        val resourceName = v.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The camera calls run in order, so the last one sets the final view.
     */
    override fun a(googleMap: e_2) {
        this.mMap = googleMap
        currentLocation = LatLng(latitude, longitude)

        val markerOptions = U2.d_2()
        markerOptions.g = currentLocation
        markerOptions.h = "Current Location"
        mMap.f(markerOptions)

        mMap.g(
            com.bumptech.glide.d_2.l(
                currentLocation,
                20f
            )
        )
        mMap.g(com.bumptech.glide.d_2.q())
        mMap.y(2)
        mMap.h(
            com.bumptech.glide.d_2.r(
                15F
            ), 2000
        )

        // Despite the name, this is a full CameraPosition: zoom 20, tilt 70°, bearing 150° around
        // currentLocation.
        val newLatLngZoom = CameraPosition(
            currentLocation,
            20f, 70f, 150f
        )
        mMap.t(com.bumptech.glide.d_2.k(currentLocation))
        mMap.g(com.bumptech.glide.d_2.j(newLatLngZoom))
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
