/*
 * Shows the street address, city, province, country and coordinates of the position held on
 * StartActivity, with a share button. onCreate binds the views, loads a banner ad and copies
 * StartActivity's latitude and longitude. It then calls fetchAddress, which reverse-geocodes them
 * and fills the country, province, city and addressText fields that onCreate writes into the text
 * views. Any exception during lookup or display is caught and replaced by a snackbar. onResume
 * copies the coordinates again but does not repeat the lookup.
 */
package com.velrilio.voicegps.drivingdirections.activity

import com.velrilio.voicegps.drivingdirections.R
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.binding.ActivityMyLocationBinding
import app.binding.BannerBinding
import app.handlers.AdBaseActivity
import app.handlers.MyLocationClickListener
import app.util.AddressFormatter
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

class MyLocationActivity : AdBaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: ActivityMyLocationBinding
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    lateinit var country: String
    lateinit var province: String
    lateinit var city: String
    var addressText: String = ""

    /**
     * missingId tracks the next required view. The first null lookup jumps to the
     * NullPointerException naming that view, and success returns before it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_my_location, null, false)
        // id of the first required view that is missing from the layout
        var missingId = R.id.banner
        run {
            val bannerLayout = ViewBindings.findChildViewById<View>(view, R.id.banner) ?: return@run
            val banner = BannerBinding.bind(bannerLayout)
            missingId = R.id.currentLocationCard
            // The card is only checked for presence and is not kept in the binding.
            ViewBindings.findChildViewById(view, R.id.currentLocationCard) as CardView? ?: return@run
            missingId = R.id.shareLocation
            val button = ViewBindings.findChildViewById(view, R.id.shareLocation) as MaterialButton? ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar? ?: return@run
            missingId = R.id.tvAddress
            val addressView = ViewBindings.findChildViewById(view, R.id.tvAddress) as TextView? ?: return@run
            missingId = R.id.tvCity
            val cityView = ViewBindings.findChildViewById(view, R.id.tvCity) as TextView? ?: return@run
            missingId = R.id.tvCountry
            val countryView = ViewBindings.findChildViewById(view, R.id.tvCountry) as TextView? ?: return@run
            missingId = R.id.tvLatitude
            val latitudeView = ViewBindings.findChildViewById(view, R.id.tvLatitude) as TextView? ?: return@run
            missingId = R.id.tvLongitude
            val longitudeView = ViewBindings.findChildViewById(view, R.id.tvLongitude) as TextView? ?: return@run
            missingId = R.id.tvProvince
            val provinceView = ViewBindings.findChildViewById(view, R.id.tvProvince) as TextView? ?: return@run

            binding = ActivityMyLocationBinding(
                view as RelativeLayout, banner, button, toolbar, addressView, cityView,
                countryView, latitudeView, longitudeView, provinceView
            )
            setContentView(binding.root)

            binding.toolbar.setNavigationOnClickListener(
                MyLocationClickListener(
                    this,
                    DEFAULT_CODE
                )
            )

            loadBannerAd((binding.banner as BannerBinding).bannerView, getStringPref("firstBanner"))

            latitude = StartActivity.latitude
            longitude = StartActivity.longitude

            // fetchAddress runs before any text is set. If it throws, no view is filled and the
            // lateinit country, city and province are never read. The catch covers a failed
            // geocoder call, an empty result and a missing address part.
            try {
                // when you are able to fetch the coords, then only you are able to get the address
                fetchAddress(latitude, longitude)

                binding.address.text = addressText
                binding.latitude.text = latitude.toString()
                (binding.longitude as TextView).text = longitude.toString()
                binding.country.text = country
                binding.city.text = city
                (binding.province as TextView).text = province
            } catch (e: Exception) {
                Snackbar.make(binding.root, "Please wait Location fetching...", Snackbar.LENGTH_LONG)
                    .show()
                Log.d("TAG", "onCreate: ${e.message}")
            }

            (binding.button as MaterialButton).setOnClickListener(MyLocationClickListener(this, 1))
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Only the fields change here. The text views keep what onCreate wrote until onCreate runs
     * again.
     */
    override fun onResume() {
        super.onResume()
        latitude = StartActivity.latitude
        longitude = StartActivity.longitude
    }

    /**
     * Asks Geocoder for at most one address and uses only the first. An empty list throws
     * IndexOutOfBoundsException, and a null country, admin area or locality throws when assigned
     * to the non-null fields. Geocoder can also throw IOException when the lookup service is
     * unreachable.
     */
    fun fetchAddress(latitude: Double, longitude: Double): String {
        val geocoder = Geocoder(this, Locale.getDefault())
        val addresses = geocoder.getFromLocation(latitude, longitude, 1)!!
        val fullAddress = addresses.get(0).getAddressLine(0)
        country = addresses.get(0).countryName
        province = addresses.get(0).adminArea
        city = addresses.get(0).locality

        // addressText is the formatted first address line followed by the city name; the
        // unformatted line is what the method returns.
        addressText = AddressFormatter.format(fullAddress)
            .append(city)
            .toString()

        return fullAddress!!
    }
}
