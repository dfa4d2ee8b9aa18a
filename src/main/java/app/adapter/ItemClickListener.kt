/*
 * Turns a tap on a list row into that screen's action. The action may open a detail or drill-down
 * activity, return a chosen currency to the caller, open a place in Google Maps, or post delayed
 * work to the pin-place screen. Each branch reads the row's model by position, usually from
 * adapter.models but from static lists on the activity classes for pin-code districts and states.
 * It reaches the screen through the adapter's host, cast to ItemSelectListener, whose activity is
 * cast to the expected screen class. Nothing is kept between clicks, and each branch ends in an
 * intent, a result or a posted runnable.
 */
package app.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.velrilio.voicegps.drivingdirections.activity.CountryInfoActivity
import com.velrilio.voicegps.drivingdirections.activity.CountryInfoDetailActivity
import com.velrilio.voicegps.drivingdirections.activity.CurrencyCountryList
import com.velrilio.voicegps.drivingdirections.activity.NearestPlaceActivity
import com.velrilio.voicegps.drivingdirections.activity.PinCodeActivity
import com.velrilio.voicegps.drivingdirections.activity.PinDistActivity
import com.velrilio.voicegps.drivingdirections.activity.PinPlaceActivity
import com.velrilio.voicegps.drivingdirections.activity.WonderPlaceActivity
import app.dispatch.IndexedRunnable
import app.listener.ItemSelectListener
import app.model.CountryItem
import app.model.DistrictItem
import app.model.NearestPlaceItem
import app.model.PinCodeItem
import app.model.WonderPlaceItem
import java.util.Currency
import com.google.android.material.snackbar.Snackbar

/**
 * Handles a tap on one row. position is fixed when the row is bound, and type picks the branch.
 * adapter is the adapter that made this listener: MultiListAdapter for every type except 4, which
 * expects PinPlaceAdapter. A different adapter or host activity throws ClassCastException on
 * click.
 */
class  ItemClickListener(
    val position                : Int,
    val type                    : Int,
    val adapter                 : Any
) : View.OnClickListener {

    @SuppressLint("QueryPermissionsNeeded")
    override fun onClick(v: View) {
        when (type) {

            0 -> { // country info

                // Only the country name is passed on, under the "data" extra. The intent is handed
                // to the activity's launchWithAd instead of being started here.
                val countryName = ((adapter as MultiListAdapter).models[position] as CountryItem).name
                val countryInfoActivity = ((adapter as MultiListAdapter).host as ItemSelectListener).activity as CountryInfoActivity

                val intent = Intent(countryInfoActivity, CountryInfoDetailActivity::class.java)
                intent.putExtra("data", countryName)
                countryInfoActivity.launchWithAd(intent)
            }

            1 -> {

                // Models here are java.util.Currency instances. currencyCode is the ISO 4217 code
                // and displayName is localized to the default locale, for example USD and "US
                // Dollar" in an English locale.
                val currencyCode    = ((adapter as MultiListAdapter).models[position] as Currency).currencyCode
                val currencyName    = ((adapter as MultiListAdapter).models[position] as Currency).displayName
                val currencyCountry = ((adapter as MultiListAdapter).host as ItemSelectListener).activity as CurrencyCountryList

                val returnIntent = Intent()
                returnIntent.putExtra("code", currencyCode)
                returnIntent.putExtra("currency", currencyName)
                // Setting RESULT_OK before finish returns code and currency to whichever activity
                // started CurrencyCountryList for a result.
                currencyCountry.setResult(Activity.RESULT_OK, returnIntent)
                currencyCountry.finish()
            }

            2 -> { // near place
                val placeName = ((adapter as MultiListAdapter).models[position] as NearestPlaceItem).name
                val nearestPlaceActivity = ((adapter as MultiListAdapter).host as ItemSelectListener).activity as NearestPlaceActivity

                try {
                    // Example: lati 12.9, longi 77.6 and name "City Hospital" give
                    // geo:12.9,77.6?q=City%20Hospital. setPackage limits the intent to Google
                    // Maps, so without that app startActivity throws and the catch shows the
                    // install message.
                    val gmmIntentUri = "geo:${nearestPlaceActivity.lati},${nearestPlaceActivity.longi}" +
                        "?q=${Uri.encode(placeName)}"
                    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(gmmIntentUri))
                    mapIntent.setPackage("com.google.android.apps.maps")
                    nearestPlaceActivity.startActivity(mapIntent)
                }
                catch (e : Exception){
                    e.printStackTrace()
                    Snackbar.make(nearestPlaceActivity.binding.root, "Install Google Map", Snackbar.LENGTH_SHORT).show()
                }
            }

            3 -> {

                val host        = (adapter as MultiListAdapter).host as ItemSelectListener
                val districtPinActivity = host.activity as PinDistActivity

                val intent = Intent(districtPinActivity, PinPlaceActivity::class.java)
                // Reads the static PinDistActivity.distPinModels instead of adapter.models, so
                // position must index that list in the same order as the rows shown.
                val pinDistList = PinDistActivity.distPinModels
                val districtCode = (pinDistList[position] as DistrictItem).code.toString()
                val nameOfDistrict = (pinDistList[position] as DistrictItem).name.toString()
                val args = Bundle()
                args.putString("key", districtCode)
                args.putString("name",nameOfDistrict)
                intent.putExtras(args)

                districtPinActivity.startActivity(intent)
            }

            4 -> {

                val host        = (adapter as PinPlaceAdapter).listener
                val pinPlaceActivity    = host.activity as PinPlaceActivity

                // Nothing runs at tap time. After 500 ms the main looper runs an IndexedRunnable
                // built from position, 2 and the activity.
                Handler(Looper.getMainLooper()).postDelayed(IndexedRunnable(position, 2, pinPlaceActivity), 500)
            }

            5 -> {

                val host = (adapter as MultiListAdapter).host as ItemSelectListener
                val pinCodeActivity = host.activity as PinCodeActivity

                val intent = Intent(pinCodeActivity, PinDistActivity::class.java)
                // As with districts, the state comes from the static PinCodeActivity.stateModels.
                // Its slug and name go out under the same "key" and "name" extras the district
                // branch uses.
                val stateList = PinCodeActivity.stateModels
                val stateSlug = (stateList[position] as PinCodeItem).slug
                val stateName = (stateList[position] as PinCodeItem).name
                intent.putExtra("key", stateSlug)
                intent.putExtra("name", stateName)

                pinCodeActivity.startActivity(intent)
            }

            else -> {

                val host = (adapter as MultiListAdapter).host as ItemSelectListener
                val wonder = host.activity as WonderPlaceActivity

                try {
                    // The stored mapUrl is opened as it is in Google Maps. Any exception from
                    // parsing or starting it, including a missing Maps app, ends in the generic
                    // snackbar.
                    val gmmIntentUri =  Uri.parse((wonder.places[position] as WonderPlaceItem).mapUrl)
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    wonder.startActivity(mapIntent)
                }
                catch (e : Exception){
                    Snackbar.make(wonder.binding.root, "Something went wrong!", Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }
}
