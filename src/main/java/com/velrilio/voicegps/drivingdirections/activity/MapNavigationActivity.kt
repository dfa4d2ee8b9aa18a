/*
 * Shows a source marker and a destination marker on a map, and hands the trip to Google Maps for
 * directions. onCreate binds the layout and requests the map. It then parses the "source" and
 * "destination" extras as "lat,lon" pairs and reads the "voice_nav" flag. When a location
 * permission is held, it also takes a starting point from the last network fix and wires the
 * navigation card. onMapReady places both markers, choosing the origin by the voice_nav flag, and
 * centres on the destination. findRoute passes start and end to a RouteTask with this activity as
 * listener, and onRoutingSuccess draws the points it is given. openNavigation builds an external
 * Maps intent from the same coordinates.
 */
package com.velrilio.voicegps.drivingdirections.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import app.adapter.NoOpDialogClickListener
import databinding.ActivityMapNavigationBinding
import app.binding.BannerBinding
import app.dialog.AlertParams
import app.handlers.AdBaseActivity
import app.handlers.MapNavigationClickListener
import app.handlers.MapNavigationDialogListener
import app.maps.GoogleMapWrapper
import app.maps.MapReadyCallback
import app.maps.MarkerOptionsData
import app.routing.RouteBuilder
import app.routing.RouteTask
import app.routing.RoutingListener
import app.dialog.AlertDialogBuilder
import androidx.viewbinding.ViewBindings
import com.velrilio.voicegps.drivingdirections.R
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.appbar.MaterialToolbar
import java.util.ArrayList
import java.util.Collections

class MapNavigationActivity : AdBaseActivity(), MapReadyCallback, RoutingListener {

    companion object {
        const val DEFAULT_CODE = 0
    }

    var sourceLatitude: Double = 0.0
    var sourceLongitude: Double = 0.0
    var destinationLatitude: Double = 0.0
    var destinationLongitude: Double = 0.0
    lateinit var binding: ActivityMapNavigationBinding
    lateinit var locationManager: LocationManager
    /**
     * Last known network fix. It is null when none is cached or when neither location permission
     * was granted.
     */
    var currentLocation: Location? = null
    lateinit var locationRequest: LocationRequest
    lateinit var map: GoogleMapWrapper
    lateinit var destination: LatLng
    lateinit var source: LatLng
    /**
     * These stay 0.0 unless onCreate's permission branch assigns them from currentLocation or from
     * source.
     */
    var currentLatitude: Double = 0.0
    var currentLongitude: Double = 0.0
    lateinit var currentSource: String
    /**
     * Value of the "voice_nav" extra. The string "one" makes the device position the marker origin
     * and selects the google.navigation URI in openNavigation.
     */
    lateinit var fromVoiceNav: String
    lateinit var originMarker: MarkerOptionsData
    lateinit var destinationMarker: MarkerOptionsData
    lateinit var currentLatLng: LatLng
    val locationRequestCode = 1

    /**
     * Reads source, destination, fromVoiceNav and the current coordinates, all assigned in
     * onCreate. Both markers are kept in fields as well as being added to the map.
     */
    override fun onMapReady(map: GoogleMapWrapper) {

        this.map = map
        val origin = MarkerOptionsData()
        if (fromVoiceNav == "one") {
            origin.position = LatLng(currentLatitude, currentLongitude)
        } else {
            origin.position = source
        }
        origin.title = "Origin Location"
        origin.icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_move_you_here)
        originMarker = origin

        val dest = MarkerOptionsData()
        dest.position = destination
        dest.title = "Destination Location"
        dest.icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_move_me_here)
        destinationMarker = dest

        this.map.addMarker(originMarker)
        this.map.addMarker(destinationMarker)

        // Zoom 16 with no tilt or bearing, centred on the destination rather than on the origin.
        val cameraPosition = CameraPosition(destination, 16f, 0f, 0f)
        this.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Uses the same lookup scheme as the compass screen. missingId names the first absent view,
     * and any null result ends in the NullPointerException at the bottom.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_map_navigation, null, false)
        // id of the first required view that is missing from the layout
        var missingId = R.id.banner
        run {
            val bannerLayout = ViewBindings.findChildViewById<View>(view, R.id.banner) ?: return@run
            val banner = BannerBinding.bind(bannerLayout)
            missingId = R.id.mapWrapper
            ViewBindings.findChildViewById<View>(view, R.id.mapWrapper) as FragmentContainerView? ?: return@run
            missingId = R.id.navigationCard
            val cardView = ViewBindings.findChildViewById<View>(view, R.id.navigationCard) as CardView? ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar? ?: return@run

            val layout = view as RelativeLayout
            binding = ActivityMapNavigationBinding(layout, banner, cardView, toolbar, 0)
            setContentView(layout)

            (binding.toolbar as MaterialToolbar).setNavigationOnClickListener(
                MapNavigationClickListener(
                    this,
                    DEFAULT_CODE
                )
            )

            loadBannerAd((binding.bannerView as BannerBinding).bannerView, getStringPref("firstBanner"))

            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.mapWrapper) as SupportMapFragment
            mapFragment.getMapAsync(this)

            // Each coordinate extra must be "lat,lon": "12.5,77.6" splits into "12.5" and "77.6"
            // and becomes LatLng(12.5, 77.6). A missing extra throws at the !!, a value without a
            // comma throws IndexOutOfBoundsException, and non-numeric parts throw
            // NumberFormatException.
            val sourceCord: String = intent.getStringExtra("source")!!
            val sourceLat: String = sourceCord.split(",")[0]
            val sourceLon: String = sourceCord.split(",")[1]
            source = LatLng(sourceLat.toDouble(), sourceLon.toDouble())

            val destinationCord: String = intent.getStringExtra("destination")!!
            val destinationLat: String = destinationCord.split(",")[0]
            val destinationLon: String = destinationCord.split(",")[1]
            destination = LatLng(destinationLat.toDouble(), destinationLon.toDouble())

            locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // voice_nav is also required; the !! throws when the caller leaves it out.
            fromVoiceNav = intent.getStringExtra("voice_nav")!!
            Log.d("rrrrrrr", "intent : $source && $destination")

            // Either the fine or the coarse permission is enough. Without both, this block is
            // skipped: the current coordinates stay 0.0 and the card gets no click listener.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                // The cached network-provider fix; with none, the source extra's position stands in.
                currentLocation =
                    locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                Log.d("newlogest", "onCreate: $currentLatitude")
                // Example: with no cached fix and a source of "12.5,77.6", currentLatLng becomes
                // (12.5, 77.6).
                currentLatitude = currentLocation?.latitude ?: source.latitude
                currentLongitude = currentLocation?.longitude ?: source.longitude
                currentLatLng = LatLng(currentLatitude, currentLongitude)
                (binding.cardView as CardView).setOnClickListener(MapNavigationClickListener(this, 1))
                // The prompt appears only when both the GPS and the network provider are off; if
                // either is enabled, it is skipped.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        val dialogBuilder = AlertDialogBuilder(this)
                        val params = dialogBuilder.params as AlertParams
                        params.message = "Your GPS seems to be disabled, do you want to enable it?"
                        dialogBuilder.setPositiveButton(
                            "Enable",
                            MapNavigationDialogListener(
                                this,
                                DEFAULT_CODE
                            )
                        )
                        val cancelListener = NoOpDialogClickListener(2)
                        params.negativeButtonText = "Cancel"
                        params.negativeButtonListener = cancelListener
                        dialogBuilder.show()
                    }
                }

                Log.i("HomeActivity", "createLocationRequest()")
                // Asks for updates every 5000 ms and accepts none faster than that.
                locationRequest = com.google.android.gms.location.LocationRequest()
                locationRequest.setInterval(5000L)
                locationRequest.setFastestInterval(5000L)
                // balanced power accuracy
                locationRequest.setPriority(102)
            }
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Later assignments override earlier ones. When RouteTask runs, the builder holds travel mode
     * 2, waypoint optimisation on, the directions_key string as API key, this activity as
     * listener, and waypoints containing start then end.
     */
    fun findRoute(start: LatLng, end: LatLng) {
        val builder = RouteBuilder()
        builder.travelMode = 2
        builder.optimizeWaypoints = false
        val waypoints = ArrayList<LatLng>()
        builder.waypoints = waypoints
        builder.apiKey = null
        builder.travelMode = 2
        val routingListener: RoutingListener = this
        builder.listener = routingListener
        builder.optimizeWaypoints = true
        val points = arrayOf(start, end)
        waypoints.clear()
        // builder.waypoints points to this same list, so clearing and refilling it here changes
        // what the builder sends.
        Collections.addAll(waypoints, *points)
        builder.apiKey = getString(R.string.directions_key)
        if (waypoints.size < 2) {
            throw IllegalArgumentException("Must supply at least two waypoints to route between.")
        }
        waypoints.size
        RouteTask(builder).execute()
    }

    /** Draws the route that findRoute asked for. */
    override fun onRoutingSuccess(points: List<LatLng>) {
        // Points are joined in list order into one polyline, 10 px wide, in an opaque ARGB colour.
        // 0xFF1565C0 is a Long literal, so toInt() is needed to pass it as a colour int.
        map.addPolyline(PolylineOptions().addAll(points).color(0xFF1565C0.toInt()).width(10f))
    }

    fun openNavigation() {
        sourceLatitude = source.latitude
        sourceLongitude = source.longitude

        currentSource = "$currentLatitude,$currentLongitude"
        destinationLatitude = destination.latitude
        destinationLongitude = destination.longitude

        val src: String = "$sourceLatitude,$sourceLongitude"
        val des: String = "$destinationLatitude,$destinationLongitude"

        Log.d("rrrrrrr", "mapintent : $currentSource && $des")
        val uri: Uri =
            if (fromVoiceNav == "one") Uri.parse("google.navigation:q=" + "$des")
            else Uri.parse("http://maps.google.com/maps?saddr=$src&daddr=$des")

        val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK launches Maps in its own task, and CLEAR_TOP clears any activities above an
        // existing instance there.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage("com.google.android.apps.maps")

        // Because the intent is limited to the Google Maps package, resolveActivity returns null
        // when that app is absent. Nothing is then launched and no message is shown.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
}
