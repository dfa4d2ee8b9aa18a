/*
 * Builds the home menu. It inflates the layout, checks that each view it needs is present, and
 * wraps them in MainBinding. It then starts an interstitial ad and a native ad with the strings
 * getStringPref returns for firstInterstitial and firstNative. Each menu entry gets a
 * MainMenuClickListener holding its own index. On every resume it asks DatabaseHelper whether the
 * database is ready and prepares it when it is not.
 */
package com.velrilio.voicegps.drivingdirections.activity

import com.velrilio.voicegps.drivingdirections.R
import androidx.viewbinding.ViewBindings
import database.DatabaseHelper
import app.handlers.AdBaseActivity
import app.handlers.MainMenuClickListener
import app.binding.MainBinding

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView

import com.velrilio.voicegps.drivingdirections.utils.MyApp
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar

class MainActivity : AdBaseActivity() {

    companion object {
        const val defaultIndex = 0
    }

    private lateinit var binding: MainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Error for a required view that is missing from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws with the view's resource name when the id is absent, so a layout
        // change fails here at start-up rather than on a later tap.
        val compassButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.compass)
            ?: throw missingView(R.id.compass)
        val countryInfoButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.countryInfo)
            ?: throw missingView(R.id.countryInfo)
        val currencyButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.currency)
            ?: throw missingView(R.id.currency)
        val findLocationButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.findLocation)
            ?: throw missingView(R.id.findLocation)
        val myLocationButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.myLocation)
            ?: throw missingView(R.id.myLocation)
        val myRouteButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.myRoute)
            ?: throw missingView(R.id.myRoute)
        val nativeAd = ViewBindings.findChildViewById<LinearLayout>(view, R.id.nativeAd)
            ?: throw missingView(R.id.nativeAd)
        val nearestPlaceButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.nearestPlace)
            ?: throw missingView(R.id.nearestPlace)
        val parkingButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.parking)
            ?: throw missingView(R.id.parking)
        val pinCodeButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.pinCode)
            ?: throw missingView(R.id.pinCode)
        val satelliteButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.satellite)
            ?: throw missingView(R.id.satellite)
        // Only checked for presence; MainBinding does not receive the toolbar.
        ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        val trafficButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.traffic)
            ?: throw missingView(R.id.traffic)
        val voiceNavigationCard = ViewBindings.findChildViewById<CardView>(view, R.id.voiceNavigation)
            ?: throw missingView(R.id.voiceNavigation)
        val weatherButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.weather)
            ?: throw missingView(R.id.weather)
        val wonderPlacesButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.wonderPlaces)
            ?: throw missingView(R.id.wonderPlaces)
        val zipCodesButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.zipCodes)
            ?: throw missingView(R.id.zipCodes)

        val root = view as RelativeLayout
        // Arguments follow MainBinding's constructor order. Apart from the root, they are the
        // views found above, without the toolbar.
        binding = MainBinding(
            root, compassButton, countryInfoButton, currencyButton, findLocationButton,
            myLocationButton, myRouteButton, nativeAd, nearestPlaceButton, parkingButton,
            pinCodeButton, satelliteButton, trafficButton, voiceNavigationCard,
            weatherButton, wonderPlacesButton, zipCodesButton
        )
        setContentView(root)

        loadInterstitialAd(getStringPref("firstInterstitial"))
        // Looked up with findViewById rather than through the binding. This works only because
        // setContentView has already run, and these two ids are not among the bound views.
        val adPlaceholder: FrameLayout = findViewById(R.id.nativeLayout)
        val shimmerContainer: ShimmerFrameLayout = findViewById(R.id.shimmer_container_native)
        // loadNativeAd gets both the nativeLayout FrameLayout and the binding's nativeAd
        // LinearLayout, along with the shimmer container. How it uses each one is decided inside
        // loadNativeAd.
        loadNativeAd(adPlaceholder, shimmerContainer, getStringPref("firstNative"), binding.nativeAd)

        // Fifteen entries, each given a distinct index from 0 to 14. Apart from this activity, the
        // index is all MainMenuClickListener receives, so entries differ only by it. A new entry
        // needs an unused number, and the order of these calls does not matter.
        binding.voiceNavigationCard.setOnClickListener(MainMenuClickListener(this, 0))
        binding.findLocationButton.setOnClickListener(MainMenuClickListener(this, 11))
        binding.myLocationButton.setOnClickListener(MainMenuClickListener(this, 12))
        binding.myRouteButton.setOnClickListener(MainMenuClickListener(this, 13))
        binding.parkingButton.setOnClickListener(MainMenuClickListener(this, 14))
        binding.wonderPlacesButton.setOnClickListener(MainMenuClickListener(this, 1))
        binding.countryInfoButton.setOnClickListener(MainMenuClickListener(this, 2))
        binding.compassButton.setOnClickListener(MainMenuClickListener(this, 3))
        binding.nearestPlaceButton.setOnClickListener(MainMenuClickListener(this, 4))
        binding.trafficButton.setOnClickListener(MainMenuClickListener(this, 5))
        binding.satelliteButton.setOnClickListener(MainMenuClickListener(this, 6))
        binding.zipCodesButton.setOnClickListener(MainMenuClickListener(this, 7))
        binding.weatherButton.setOnClickListener(MainMenuClickListener(this, 8))
        binding.pinCodeButton.setOnClickListener(MainMenuClickListener(this, 9))
        binding.currencyButton.setOnClickListener(MainMenuClickListener(this, 10))

    }

    override fun onResume() {
        super.onResume()
        val dataBase = MyApp.database
        // Checked on every resume, including the first one after onCreate. prepareDatabase runs
        // only when isDatabaseReady returns false, so later resumes skip preparation once the
        // database is ready.
        if (!DatabaseHelper.isDatabaseReady(this)){
            DatabaseHelper.prepareDatabase(this)
        }
    }

}
