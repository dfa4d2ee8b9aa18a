/*
 * Shows a compass image and a numeric heading above a map centred on the device position. onCreate
 * binds the layout, loads a banner ad, creates the SensorManager and requests the map fragment
 * asynchronously. onMapReady then puts a marker at the coordinates held on StartActivity and
 * positions the camera. onResume registers this activity for orientation sensor events and onPause
 * removes it, so onSensorChanged runs only while the activity is in the foreground. Each event
 * rotates the image from the angle saved in rotation to the new negated heading, then saves that
 * angle for the next event.
 */
package com.velrilio.voicegps.drivingdirections.activity

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentContainerView
import app.binding.BannerBinding
import app.binding.CurrencyListBinding
import app.listeners.ClickHandler
import app.handlers.AdBaseActivity
import app.maps.GoogleMapWrapper
import app.maps.MapReadyCallback
import app.maps.MarkerOptionsData
import androidx.viewbinding.ViewBindings
import com.velrilio.voicegps.drivingdirections.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.MaterialToolbar
import kotlin.math.roundToInt

class MapCompassActivity : AdBaseActivity(), SensorEventListener, MapReadyCallback {

    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: CurrencyListBinding
    lateinit var sensorManager: SensorManager
    // current degree the image is rotated to
    var rotation = 0.0f
    lateinit var currentLocation: LatLng
    lateinit var map: GoogleMapWrapper

    /**
     * Replaces everything on the map with one marker at StartActivity's coordinates, read fresh
     * here rather than taken from onCreate. The camera calls then run in order: centre at zoom 15,
     * zoom in one step, animate back to zoom 15 over 2000 ms, recentre, and jump to the
     * CameraPosition built below.
     */
    override fun onMapReady(map: GoogleMapWrapper) {
        this.map = map
        this.map.clear()
        currentLocation = LatLng(StartActivity.latitude, StartActivity.longitude)
        val currentLatLng = currentLocation
        val marker = MarkerOptionsData()
        marker.position = currentLatLng
        marker.title = "Current Location  "
        this.map.addMarker(marker)
        this.map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                currentLocation,
                15f
            )
        )
        this.map.moveCamera(CameraUpdateFactory.zoomIn())
        this.map.animateCamera(CameraUpdateFactory.zoomTo(15f), 2000)
        // CameraPosition takes target, zoom, tilt and bearing, so the last call views the marker
        // at zoom 15, tilted 70 degrees and turned to bearing 150.
        val cameraPosition = CameraPosition(currentLocation, 15f, 70f, 150f)
        this.map.animateCameraTo(CameraUpdateFactory.newLatLng(currentLatLng))
        this.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * missingId is updated just before each lookup. A null result leaves the run block holding the
     * ID of the first missing view and falls through to the throw. On success, the bare return
     * exits onCreate, so the throw is never reached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_map_compass, null, false)
        // id of the first required view that is missing from the layout
        var missingId = R.id.banner
        run {
            val bannerLayout = ViewBindings.findChildViewById<View>(view, R.id.banner) ?: return@run
            val banner = BannerBinding.bind(bannerLayout)
            missingId = R.id.compass
            val compassImage =
                ViewBindings.findChildViewById(view, R.id.compass) as AppCompatImageView? ?: return@run
            missingId = R.id.degrees
            val degreesText = ViewBindings.findChildViewById(view, R.id.degrees) as TextView? ?: return@run
            missingId = R.id.mcmap
            // The map container is only checked for presence. The fragment inside it is fetched by
            // ID further down.
            ViewBindings.findChildViewById(view, R.id.mcmap) as FragmentContainerView? ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar? ?: return@run

            binding = CurrencyListBinding(view as RelativeLayout, banner, compassImage, degreesText, toolbar, 1)
            setContentView(binding.root as RelativeLayout)

            (binding.toolbar as MaterialToolbar).setNavigationOnClickListener(ClickHandler(this, 9));

            loadBannerAd((binding.bannerView as BannerBinding).bannerView, getStringPref("firstBanner"))

            // initialize sensor manager and current location
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            currentLocation = LatLng(StartActivity.latitude, StartActivity.longitude)

            // The cast requires the fragment declared under R.id.mcmap to be a SupportMapFragment.
            // getMapAsync later delivers the map to onMapReady through this activity.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.mcmap) as SupportMapFragment
            mapFragment.getMapAsync(this)
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * values[0] of an orientation event is the azimuth in degrees. Rounding keeps the label and
     * the target angle whole: 123.6 becomes 124.0, is shown as "124.0 Degrees", and the image
     * turns to -124.
     */
    override fun onSensorChanged(event: SensorEvent) {
        val degrees = event.values[0].roundToInt().toFloat()
        (binding.degreesText as TextView).text = "$degrees Degrees"

        // The image turns opposite to the heading, pivoting about its own centre (0.5, 0.5
        // relative to itself). It starts from the angle the previous animation ended at, so
        // consecutive animations join without a jump.
        val reverseDegrees = -degrees
        val rotateAnimation = RotateAnimation(
            rotation,
            reverseDegrees,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        // set the length of time the animation will take
        rotateAnimation.duration = 210

        // need to set it to true so that when rotation degree done the image doesnt spring back
        rotateAnimation.fillAfter = true

        // starts the animation on the image
        (binding.compassImage as AppCompatImageView).startAnimation(rotateAnimation)

        // set current rotation to degrees for animation
        rotation = reverseDegrees
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // not needed
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so no sensor events arrive while the activity
        // is paused.
        sensorManager.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // SENSOR_DELAY_GAME asks for a faster event rate than the default UI delay, giving
        // frequent targets for the 210 ms animations.
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
    }
}
