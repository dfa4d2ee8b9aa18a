/*
 * Shows a compass dial that turns with the device heading and, below it, the coordinates held in
 * StartActivity.latitude and StartActivity.longitude with a street address looked up from them.
 * onCreate inflates the layout by hand, checks each view it needs and builds CompassLayoutBinding,
 * then loads a banner ad and fills in the location texts. onResume registers this activity for
 * orientation sensor events and refreshes the location texts, and onPause unregisters it, so
 * readings arrive only while the screen is in front. Each reading goes to onSensorChanged, which
 * rounds the heading, prints it and turns the dial from the angle saved in currentAzimuth.
 */
package com.velrilio.voicegps.drivingdirections.activity

import com.velrilio.voicegps.drivingdirections.R
import app.ui.CompassLayoutBinding
import app.binding.BannerBinding
import app.listeners.ClickHandler
import androidx.viewbinding.ViewBindings
import app.handlers.AdBaseActivity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.google.android.material.appbar.MaterialToolbar

import java.util.Locale

import kotlin.math.roundToInt

class DigitalCompassActivity : AdBaseActivity(), SensorEventListener {

    /**
     * End angle in degrees of the last dial rotation. The next animation starts from here, so the
     * dial turns on from where it stopped instead of jumping back to 0.
     */
    private var currentAzimuth = 0f
    companion object {
        const val defaultIndex = 0
    }

    private lateinit var sensorManager: SensorManager
    /**
     * Address text from the last successful reverseGeocode. It starts as null and keeps its
     * earlier value when a lookup fails.
     */
    private var fullLocation: String? = null

    private lateinit var binding: CompassLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_digital_compass, null, false)

        // Error for a required view that is missing from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bannerLayout = ViewBindings.findChildViewById<View>(view, R.id.banner)
            ?: throw missingView(R.id.banner)
        val banner = BannerBinding.bind(bannerLayout)
        val compassImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.compass)
            ?: throw missingView(R.id.compass)
        val degreesText = ViewBindings.findChildViewById<TextView>(view, R.id.degrees)
            ?: throw missingView(R.id.degrees)
        val latitudeText = ViewBindings.findChildViewById<TextView>(view, R.id.latitudeText)
            ?: throw missingView(R.id.latitudeText)
        val addressText = ViewBindings.findChildViewById<TextView>(view, R.id.locationAddress)
            ?: throw missingView(R.id.locationAddress)
        // Only checked for presence; the binding does not keep this view.
        ViewBindings.findChildViewById<CardView>(view, R.id.locationCard)
            ?: throw missingView(R.id.locationCard)
        val longitudeText = ViewBindings.findChildViewById<TextView>(view, R.id.longitudeText)
            ?: throw missingView(R.id.longitudeText)
        // Only checked for presence, like locationCard above.
        ViewBindings.findChildViewById<TextView>(view, R.id.placeLabel)
            ?: throw missingView(R.id.placeLabel)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)

        binding = CompassLayoutBinding(
            view as RelativeLayout,
            banner,
            compassImage,
            degreesText,
            latitudeText,
            addressText,
            longitudeText,
            toolbar
        )
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 8))

        val bannerAd = binding.banner.bannerView
        loadBannerAd(bannerAd, getStringPref("firstBanner"))

        // A TextView with marquee ellipsizing scrolls a long address only while it is selected.
        binding.addressText.setSelected(true)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // Sets fullLocation, which the next line shows, so it must run first. With no address for
        // the point, or no network, the text stays empty.
        try {
            reverseGeocode(StartActivity.latitude, StartActivity.longitude)
        } catch (e: Exception) {
        }
        binding.addressText.setText(fullLocation)
        binding.latitudeText.setText("${StartActivity.latitude}")
        binding.longitudeText.setText("${StartActivity.longitude}")

    }


    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so sensor updates stop while the activity is
        // hidden. SENSOR_DELAY_GAME delivers readings often enough for the dial to turn smoothly.
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
        // Repeats the lookup so that a location changed while the activity was paused shows on
        // return. If the lookup fails, the previous fullLocation is shown again.
        try {
            reverseGeocode(StartActivity.latitude, StartActivity.longitude)
        } catch (e: Exception) {
        }
        binding.addressText.setText(fullLocation)
        binding.latitudeText.setText("${StartActivity.latitude}")
        binding.longitudeText.setText("${StartActivity.longitude}")
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        // For an orientation event, values[0] is the heading in degrees from magnetic north, from
        // 0 to 360.
        val azimuth = event.values[0]
        var finalAzmth = 0f
        // Rounding stops small jitter from changing the text. For example, 47.6 becomes 48 and is
        // shown as "48.0 Degrees", because a Float prints with one decimal.
        val wholeNumber = azimuth.roundToInt()
        finalAzmth = wholeNumber.toFloat()

        binding.degreesText.text = "$finalAzmth Degrees"
        // Turns the dial by the negative heading about its centre, using a pivot of 0.5 and 0.5 of
        // its own size. Facing east at 90° rotates the image to -90°, which keeps its north mark
        // on real north. Going from 30° to 90°, the animation runs from -30 to -90.
        val rotateAnimation = RotateAnimation(
            currentAzimuth,
            -finalAzmth,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // Keeps the image at its end angle after the 210 ms animation. Without this, the dial
        // would snap back between readings.
        rotateAnimation.fillAfter = true
        rotateAnimation.duration = 210
        binding.compassImage.startAnimation(rotateAnimation)
        currentAzimuth = -finalAzmth
    }


    fun reverseGeocode(latitude: Double, longitude: Double): String
    {
        val geocoder = Geocoder(this, Locale.getDefault())
        // Asks for at most one result. An empty list makes [0] throw and a null list makes !!
        // throw, and both callers catch these.
        val addresses = geocoder.getFromLocation(latitude, longitude, 1)
        val address = addresses!![0]
        val addressAll = address.getAddressLine(0) // to get street address
        fullLocation = "$addressAll ${address.locality}"
        return addressAll!!
    }

}
