package com.velrilio.voicegps.drivingdirections.activity

import androidx.viewbinding.ViewBindings
import database.DatabaseHelper
import app.handlers.AdBaseActivity
import app.handlers.MainMenuClickListener

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView

import com.velrilio.voicegps.drivingdirections.utils.MyApp
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.mj
import com.google.android.material.appbar.MaterialToolbar

class MainActivity : AdBaseActivity() {

    companion object {
        const val defaultIndex = 0
    }

    private lateinit var binding: mj
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492901, null, false)

        // Error for a required view that is missing from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required view is looked up in the inflated tree. A missing one throws with its
        // resource name before setContentView runs.
        val threeDButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296432)
            ?: throw missingView(2131296432)
        val favouriteButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296447)
            ?: throw missingView(2131296447)
        val crosshairButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296451)
            ?: throw missingView(2131296451)
        val citiesButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296526)
            ?: throw missingView(2131296526)
        val createButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296683)
            ?: throw missingView(2131296683)
        val currentButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296684)
            ?: throw missingView(2131296684)
        val nativeAd = ViewBindings.findChildViewById<LinearLayout>(view, 2131296686)
            ?: throw missingView(2131296686)
        val evoiceButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296697)
            ?: throw missingView(2131296697)
        val findButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296740)
            ?: throw missingView(2131296740)
        val hotelsButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296747)
            ?: throw missingView(2131296747)
        val satelliteButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296798)
            ?: throw missingView(2131296798)
        // Looked up only so a missing view fails here; the binding does not take it.
        ViewBindings.findChildViewById<MaterialToolbar>(view, 2131296918)
            ?: throw missingView(2131296918)
        val placesButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296924)
            ?: throw missingView(2131296924)
        val searchRouteCard = ViewBindings.findChildViewById<CardView>(view, 2131296968)
            ?: throw missingView(2131296968)
        val rateButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296971)
            ?: throw missingView(2131296971)
        val settingsButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296978)
            ?: throw missingView(2131296978)
        val shareButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296984)
            ?: throw missingView(2131296984)

        val root = view as RelativeLayout
        // Arguments must follow the constructor's parameter order. Most are LinearLayoutCompat, so
        // swapping two of them still compiles but wires a listener to the wrong view.
        binding = mj(
            root, threeDButton, favouriteButton, crosshairButton, citiesButton,
            createButton, currentButton, nativeAd, evoiceButton, findButton,
            hotelsButton, satelliteButton, placesButton, searchRouteCard,
            rateButton, settingsButton, shareButton
        )
        setContentView(root)

        loadInterstitialAd(getStringPref("firstInterstitial"))
        // findViewById searches the content view, so these lookups must come after setContentView;
        // before it they would find nothing and fail.
        val adPlaceholder: FrameLayout = findViewById(2131296687)
        val shimmerContainer: ShimmerFrameLayout = findViewById(2131296688)
        loadNativeAd(adPlaceholder, shimmerContainer, getStringPref("firstNative"), binding.g)

        // Fifteen views get listeners, and the indices 0 to 14 each appear once. Keep them
        // distinct when adding a view.
        binding.m.setOnClickListener(MainMenuClickListener(this, 0))
        binding.d.setOnClickListener(MainMenuClickListener(this, 11))
        binding.e.setOnClickListener(MainMenuClickListener(this, 12))
        binding.f.setOnClickListener(MainMenuClickListener(this, 13))
        binding.i.setOnClickListener(MainMenuClickListener(this, 14))
        binding.o.setOnClickListener(MainMenuClickListener(this, 1))
        binding.b.setOnClickListener(MainMenuClickListener(this, 2))
        binding.a.setOnClickListener(MainMenuClickListener(this, 3))
        binding.h.setOnClickListener(MainMenuClickListener(this, 4))
        binding.l.setOnClickListener(MainMenuClickListener(this, 5))
        binding.k.setOnClickListener(MainMenuClickListener(this, 6))
        binding.p.setOnClickListener(MainMenuClickListener(this, 7))
        binding.n.setOnClickListener(MainMenuClickListener(this, 8))
        binding.j.setOnClickListener(MainMenuClickListener(this, 9))
        binding.c.setOnClickListener(MainMenuClickListener(this, 10))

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
