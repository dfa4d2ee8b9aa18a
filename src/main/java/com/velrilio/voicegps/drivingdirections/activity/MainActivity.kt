package com.velrilio.voicegps.drivingdirections.activity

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
        val view = layoutInflater.inflate(2131492901, null, false)

        // Error for a required view that is missing from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required view is looked up in the inflated tree. A missing one throws with its
        // resource name before setContentView runs.
        val compassButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296432)
            ?: throw missingView(2131296432)
        val countryInfoButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296447)
            ?: throw missingView(2131296447)
        val currencyButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296451)
            ?: throw missingView(2131296451)
        val findLocationButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296526)
            ?: throw missingView(2131296526)
        val myLocationButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296683)
            ?: throw missingView(2131296683)
        val myRouteButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296684)
            ?: throw missingView(2131296684)
        val nativeAd = ViewBindings.findChildViewById<LinearLayout>(view, 2131296686)
            ?: throw missingView(2131296686)
        val nearestPlaceButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296697)
            ?: throw missingView(2131296697)
        val parkingButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296740)
            ?: throw missingView(2131296740)
        val pinCodeButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296747)
            ?: throw missingView(2131296747)
        val satelliteButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296798)
            ?: throw missingView(2131296798)
        // Looked up only so a missing view fails here; the binding does not take it.
        ViewBindings.findChildViewById<MaterialToolbar>(view, 2131296918)
            ?: throw missingView(2131296918)
        val trafficButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296924)
            ?: throw missingView(2131296924)
        val voiceNavigationCard = ViewBindings.findChildViewById<CardView>(view, 2131296968)
            ?: throw missingView(2131296968)
        val weatherButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296971)
            ?: throw missingView(2131296971)
        val wonderPlacesButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296978)
            ?: throw missingView(2131296978)
        val zipCodesButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296984)
            ?: throw missingView(2131296984)

        val root = view as RelativeLayout
        // Arguments must follow the constructor's parameter order. Most are LinearLayoutCompat, so
        // swapping two of them still compiles but wires a listener to the wrong view.
        binding = MainBinding(
            root, compassButton, countryInfoButton, currencyButton, findLocationButton,
            myLocationButton, myRouteButton, nativeAd, nearestPlaceButton, parkingButton,
            pinCodeButton, satelliteButton, trafficButton, voiceNavigationCard,
            weatherButton, wonderPlacesButton, zipCodesButton
        )
        setContentView(root)

        loadInterstitialAd(getStringPref("firstInterstitial"))
        // findViewById searches the content view, so these lookups must come after setContentView;
        // before it they would find nothing and fail.
        val adPlaceholder: FrameLayout = findViewById(2131296687)
        val shimmerContainer: ShimmerFrameLayout = findViewById(2131296688)
        loadNativeAd(adPlaceholder, shimmerContainer, getStringPref("firstNative"), binding.nativeAd)

        // Fifteen views get listeners, and the indices 0 to 14 each appear once. Keep them
        // distinct when adding a view.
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

    /**
     * Runs on every resume, so a database left unprepared is prepared again when the user returns
     * here. prepareDatabase is skipped once isDatabaseReady reports true.
     */
    override fun onResume() {
        super.onResume()
        val dataBase = MyApp.database
        if (!DatabaseHelper.isDatabaseReady(this)){
            DatabaseHelper.prepareDatabase(this)
        }
    }

}
