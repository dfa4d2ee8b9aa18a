/*
 * Gathers the device location and the chosen units for a weather screen and hands each fetch to
 * FetchWeatherMetric, which receives the activity itself. onCreate builds the view binding by hand
 * and loads a native ad. When a network is available it also shows a loading dialog, installs the
 * unit toggle, sets the icon typeface and subscribes this activity to location updates. Each
 * location fix stores the coordinates and starts a fetch on the IO dispatcher, and each toggle
 * starts one on the main dispatcher. The companion helpers read a URL as text, map a condition id
 * to an icon glyph and format Unix timestamps.
 */
package com.velrilio.voicegps.drivingdirections.activity

import app.handlers.FetchWeatherMetric
import app.handlers.AdBaseActivity
import databinding.WeatherBinding
import dialog.LoadingDialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.velrilio.voicegps.drivingdirections.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.angads25.toggle.widget.LabeledSwitch
import com.google.android.material.appbar.MaterialToolbar

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WeatherActivity : AdBaseActivity(), LocationListener {

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: WeatherBinding

    private var forecasts: List<Any>? = null

    private lateinit var cityName: String
    private lateinit var units: String
    private lateinit var language: String
    private lateinit var apiKey: String
    private lateinit var timeFormat: String
    private var stateName: String? = null

    private var countryName: String? = null
    private var geocoder: Geocoder? = null
    /**
     * Public and left at 0.0 until the first onLocationChanged call overwrites both values.
     */
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()
    private var locationManager: LocationManager? = null

    private var weatherTypeface: Typeface? = null
    /**
     * Created and shown only when onCreate finds a network.
     */
    var progressDialog: LoadingDialog? = null

    /** METRIC_UNIT while the switch is on, IMPERIAL_UNIT while it is off. */
    var unitType = METRIC_UNIT

    /**
     * Called by the location manager for the provider chosen in onCreate. Because that request
     * uses a 0 ms minimum time and a 2000 m minimum distance, a new fix, and so a new fetch,
     * follows each move of about 2 km.
     */
    override fun onLocationChanged(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
        // The coordinates are stored before the launch, so the fetch starts after both values are
        // updated.
        GlobalScope.launch(Dispatchers.IO) { FetchWeatherMetric(this@WeatherActivity).run() }
    }

    companion object {


        /**
         * Returns the whole response body as one string. Any non-200 status reads the error stream
         * instead, so error bodies come back as text rather than null. A '\r' follows every line,
         * so a body "a\nb" becomes "a\rb\r". Any exception, including a bad URL or an I/O failure,
         * returns null. Because it does network I/O, it has to run off the main thread.
         */
        fun fetchUrlContent(activity: WeatherActivity, url: String): String? {

            try {
                val urlToRequest = URL(url)
                val urlConnection = urlToRequest.openConnection() as HttpURLConnection
                urlConnection.setRequestProperty("content-type", "application/json;  charset=utf-8")
                urlConnection.setRequestProperty("Content-Language", "en-US")
                urlConnection.useCaches = false
                urlConnection.doInput = true
                urlConnection.doOutput = false

                // Reading the status code is what sends the request.
                val responseCode = urlConnection.responseCode

                val inputStream = if (responseCode != HttpURLConnection.HTTP_OK) {
                    urlConnection.errorStream
                } else {
                    urlConnection.inputStream
                }


                val br = BufferedReader(InputStreamReader(inputStream!!))
                val sb = StringBuilder()
                var output = br.readLine()
                while (output != null) {
                    sb.append(output)
                    sb.append('\r')
                    output = br.readLine()
                }
                br.close()
                val Response = sb.toString()

                urlConnection.disconnect()

                return Response

            } catch (e: Exception) {
                return null
            }


        }


        const val DEFAULT_INDEX = 0
        const val METRIC_UNIT = "metric"
        const val IMPERIAL_UNIT = "imperial"


        /**
         * Maps a condition id to a glyph string. Id 800 alone is decided by time of day: it is day
         * when the current time is at or after sunrise and before sunset. Every other id is
         * grouped by its hundreds digit. For example, 502 / 100 = 5, and 803 falls into group 8
         * rather than the 800 case. Groups not listed, such as 1 or 4, return "". The sunrise and
         * sunset values are compared with Date().time, so they must be in milliseconds.
         */
        fun getWeatherIcon(activity: WeatherActivity, actualId: Int, sunrise: Long, sunset: Long): String {
            val group = actualId / 100
            if (actualId == 800) {
                val currentTime = Date().time
                if (currentTime >= sunrise && currentTime < sunset) {
                    return "&#xf00d;"
                } else {
                    return "&#xf02e;"
                }
            } else {
                when (group) {
                    2 -> return "&#xf01e;"
                    3 -> return "&#xf01c;"
                    7 -> return "&#xf014;"
                    8 -> return "&#xf013;"
                    6 -> return "&#xf01b;"
                    5 -> return "&#xf019;"
                }
            }
            return ""
        }


        /**
         * Takes seconds and multiplies by 1000 for milliseconds. The "hh:mm:a" pattern gives
         * 12-hour text in the device time zone and locale, for example "06:05:PM".
         */
        fun formatTime(activity: WeatherActivity, timestamp: Long): String {
            val df = SimpleDateFormat("hh:mm:a", Locale.getDefault())
            return df.format(timestamp * 1000)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the lookups below search only this view tree.
        val view = layoutInflater.inflate(R.layout.activity_weather, null, false)

        // Every view of the layout must be present; a missing one is reported by its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These image views and the unit texts further down are only checked for presence; none of
        // them is kept in the binding.
        findRequiredView<AppCompatImageView>(R.id.weatherImage1)
        findRequiredView<AppCompatImageView>(R.id.weatherImage2)
        findRequiredView<AppCompatImageView>(R.id.weatherImage3)
        findRequiredView<AppCompatImageView>(R.id.weatherImage4)
        findRequiredView<AppCompatImageView>(R.id.weatherImage5)
        findRequiredView<AppCompatImageView>(R.id.weatherImage6)
        // The arguments are positional and must follow WeatherBinding's constructor order. Each
        // also block only checks an extra view and still passes the outer view through.
        binding = WeatherBinding(
            view as RelativeLayout,
            findRequiredView<TextView>(R.id.cityText),
            findRequiredView<TextView>(R.id.conditionText),
            findRequiredView<TextView>(R.id.date).also { findRequiredView<LinearLayout>(R.id.detailsLayout) },
            findRequiredView<TextView>(R.id.humidityText),
            findRequiredView<LinearLayout>(R.id.nativeAd),
            findRequiredView<TextView>(R.id.pressureText).also { findRequiredView<RelativeLayout>(R.id.resultLayout) },
            findRequiredView<TextView>(R.id.sunriseText),
            findRequiredView<TextView>(R.id.sunsetText),
            findRequiredView<TextView>(R.id.temperatureText),
            findRequiredView<TextView>(R.id.temperatureRange),
            findRequiredView<LabeledSwitch>(R.id.toggleUnits),
            findRequiredView<MaterialToolbar>(R.id.toolbar).also {
                findRequiredView<TextView>(R.id.unit1)
                findRequiredView<TextView>(R.id.unit2)
                findRequiredView<TextView>(R.id.unit3)
                findRequiredView<TextView>(R.id.unit4)
                findRequiredView<TextView>(R.id.unit5)
                findRequiredView<TextView>(R.id.unit6)
            },
            findRequiredView<TextView>(R.id.weatherIcon),
            findRequiredView<TextView>(R.id.windText)
        )
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The ad container and shimmer view are found through the activity after setContentView,
        // because they are not fields of the binding.
        val nativeAdLayout: FrameLayout = findViewById(R.id.nativeLayout)
            val shimmerFrameLayoutNative =
                findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
            val layout = binding.nativeAd
            val admobNativeId = getStringPref("firstNative")
            loadNativeAd(nativeAdLayout, shimmerFrameLayoutNative, admobNativeId, layout)

        // With no network, none of the following runs: no dialog, no toggle listener, no typeface
        // and no location updates.
        if (isNetworkAvailable(this)) {
            progressDialog = LoadingDialog(this, "Fetching Weather Details")
            progressDialog?.show()
            // The new unitType is assigned before the fetch is launched, so each toggle starts one
            // fetch with the updated value.
            binding.switchButton.setOnToggledListener { toggleableView, isOn ->
                if (isOn) {
                    unitType = METRIC_UNIT
                } else {
                    unitType = IMPERIAL_UNIT
                }

                CoroutineScope(Dispatchers.Main).launch { FetchWeatherMetric(this@WeatherActivity).run() }

            }
            // The typeface comes from the weather-font.ttf asset and is applied to the icon text
            // view.
            weatherTypeface = Typeface.createFromAsset(this.assets, "weather-font.ttf")
            binding.weatherIcon.typeface = weatherTypeface
            locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The network provider is used first. GPS is used only when the network provider is
            // disabled and a location permission is held.
            if (locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Returning here also skips creating the geocoder below.
                    return
                }
                // Takes a 0 ms minimum interval and a 2000 m minimum distance, with this activity
                // as the listener.
                locationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 2000f, this)
            } else if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                // As on the network branch, updates need either location permission.
                (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)
            ) {
                locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 2000f, this)
            }


            // Created only on the network path, and not when the permission check above returns
            // early.
            geocoder = Geocoder(this, Locale.getDefault())
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // locationManager stays null when onCreate found no network, so the safe call then does
        // nothing.
        locationManager?.removeUpdates(this)
    }
}
