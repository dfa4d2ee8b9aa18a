/*
 * Lets the user set a start place and an end place by voice, then act on them through click
 * handlers. onCreate checks for eight views and keeps six of them in a RouteFinderBinding. It
 * loads an interstitial ad and the swap animation, wires three buttons to RouteFinderClickListener
 * and wires the two text fields to pickPlace. pickPlace records which field was tapped and
 * launches speech recognition through resultLauncher, whose answer goes to ActivityResultHandler.
 * startPlace, endPlace and swapPlace start as null and are not written in this file.
 */
package com.velrilio.voicegps.drivingdirections.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.activity.result.contract.ActivityResultContracts
import app.handlers.AdBaseActivity
import app.handlers.RouteFinderClickListener
import com.velrilio.voicegps.drivingdirections.R
import callback.ActivityResultHandler
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import ui.RouteFinderBinding
import android.view.View
import androidx.viewbinding.ViewBindings

class RouteFinderActivity : AdBaseActivity() {
    lateinit var binding: RouteFinderBinding
    lateinit var animation: Animation
    /**
     * Which field the next speech result belongs to: 1 for start, 2 for end, and 0 before any tap.
     */
    var pickedField = 0
    var startPlace: String? = null
    var endPlace: String? = null
    var swapPlace: String? = null
    /**
     * Registered as a property initializer, during construction, which meets the AndroidX rule
     * that launchers must be registered before the activity is started.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 15))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutInflater = getLayoutInflater()
        val view = layoutInflater.inflate(R.layout.activity_route_finder, null, false)
        var viewId = R.id.arrowBack
        // Bind views; a missing one leaves the loop and raises an error for its id
        lookup@ do {
            val arrowBack = ViewBindings.findChildViewById<View>(view, viewId) as AppCompatImageView? ?: break@lookup
            viewId = R.id.btnSearch
            val btnSearch = ViewBindings.findChildViewById<View>(view, viewId) as MaterialButton? ?: break@lookup
            viewId = R.id.imgReposition
            val imgReposition = ViewBindings.findChildViewById<View>(view, viewId) as AppCompatImageView? ?: break@lookup
            viewId = R.id.imgRoute
            // imgRoute and scrollView are only checked for presence. A missing one still fails the
            // inflation, but neither is kept in the binding.
            if (ViewBindings.findChildViewById<View>(view, viewId) as AppCompatImageView? == null) break@lookup
            viewId = R.id.scrollView
            if (ViewBindings.findChildViewById<View>(view, viewId) as NestedScrollView? == null) break@lookup
            viewId = R.id.tvEnd
            val tvEnd = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.tvStart
            val tvStart = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, viewId) as MaterialToolbar? ?: break@lookup
            val layout = view as RelativeLayout
            val routeBinding = RouteFinderBinding()
            routeBinding.root = layout
            routeBinding.arrowBack = arrowBack
            routeBinding.btnSearch = btnSearch
            routeBinding.imgReposition = imgReposition
            routeBinding.tvEnd = tvEnd
            routeBinding.tvStart = tvStart
            routeBinding.toolbar = toolbar
            binding = routeBinding
            setContentView(layout)
            binding.toolbar.setNavigationOnClickListener { finish() }
            loadInterstitialAd(getStringPref("firstInterstitial"))

            // Loaded before the click listeners are set, so the lateinit animation is initialized
            // before any click can happen.
            animation = AnimationUtils.loadAnimation(this, R.anim.swap_rotate)

            // One listener class serves all three buttons, and the integer 1, 2 or 3 is what sets
            // them apart.
            binding.imgReposition.setOnClickListener(RouteFinderClickListener(this, 1))
            binding.arrowBack.setOnClickListener(RouteFinderClickListener(this, 2))
            binding.btnSearch.setOnClickListener(RouteFinderClickListener(this, 3))
            binding.tvStart.setOnClickListener { pickPlace(1) }
            binding.tvEnd.setOnClickListener { pickPlace(2) }
            return
        } while (false)
        val message = "Missing required view with ID: " + view.resources.getResourceName(viewId)
        throw NullPointerException(message)
    }

    /** Asks the device's speech input for the start (1) or end (2) place; resultLauncher takes the answer. */
    fun pickPlace(field: Int) {
        // Set before launching, so the field choice is already in place when the result comes
        // back.
        pickedField = field
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        try {
            // Throws ActivityNotFoundException when no installed app handles the speech action.
            // The toast then reports it, and pickedField keeps the new value.
            resultLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Speech input is not available", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
