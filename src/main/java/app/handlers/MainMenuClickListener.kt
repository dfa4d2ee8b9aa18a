/*
 * Maps a menu tile's mode number to a screen and starts it through MainActivity.launchWithAd. Each
 * listener instance carries one fixed mode, so the destination depends only on how it was
 * constructed; the clicked view is ignored. Modes 0 to 13 each name one activity. Every other
 * value, including negative numbers, opens ParkingAreaActivity.
 */
package app.handlers

import android.content.Intent
import android.view.View
import com.velrilio.voicegps.drivingdirections.activity.CompassActivity
import com.velrilio.voicegps.drivingdirections.activity.CountryInfoActivity
import com.velrilio.voicegps.drivingdirections.activity.CurrencyConvertActivity
import com.velrilio.voicegps.drivingdirections.activity.FindLocationActivity
import com.velrilio.voicegps.drivingdirections.activity.MainActivity
import com.velrilio.voicegps.drivingdirections.activity.MyLocationActivity
import com.velrilio.voicegps.drivingdirections.activity.NearestPlaceActivity
import com.velrilio.voicegps.drivingdirections.activity.ParkingAreaActivity
import com.velrilio.voicegps.drivingdirections.activity.PinCodeActivity
import com.velrilio.voicegps.drivingdirections.activity.RouteFinderActivity
import com.velrilio.voicegps.drivingdirections.activity.SatelliteViewActivity
import com.velrilio.voicegps.drivingdirections.activity.TrafficFinderActivity
import com.velrilio.voicegps.drivingdirections.activity.VoiceNavigationActivity
import com.velrilio.voicegps.drivingdirections.activity.WeatherActivity
import com.velrilio.voicegps.drivingdirections.activity.WonderPlaceActivity
import com.velrilio.voicegps.drivingdirections.activity.ZipCodeActivity

class MainMenuClickListener(
    private val activity: MainActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each branch builds a fresh explicit Intent with the activity as context, so nothing
        // carries over between clicks. Adding a screen means adding a case here and passing the
        // new number where the listener is created. For example, a listener built with mode 10
        // opens CurrencyConvertActivity.
        when (mode) {
            0 -> activity.launchWithAd(Intent(activity, VoiceNavigationActivity::class.java))
            1 -> activity.launchWithAd(Intent(activity, WonderPlaceActivity::class.java))
            2 -> activity.launchWithAd(Intent(activity, CountryInfoActivity::class.java))
            3 -> activity.launchWithAd(Intent(activity, CompassActivity::class.java))
            4 -> activity.launchWithAd(Intent(activity, NearestPlaceActivity::class.java))
            5 -> activity.launchWithAd(Intent(activity, TrafficFinderActivity::class.java))
            6 -> activity.launchWithAd(Intent(activity, SatelliteViewActivity::class.java))
            // ZipCodeActivity at mode 7 and PinCodeActivity at mode 9 are distinct targets, so
            // those two numbers cannot be swapped without changing which screen a tile opens.
            7 -> activity.launchWithAd(Intent(activity, ZipCodeActivity::class.java))
            8 -> activity.launchWithAd(Intent(activity, WeatherActivity::class.java))

            9 -> activity.launchWithAd(Intent(activity, PinCodeActivity::class.java))

            10 -> activity.launchWithAd(Intent(activity, CurrencyConvertActivity::class.java))
            11 -> activity.launchWithAd(Intent(activity, FindLocationActivity::class.java))
            12 -> activity.launchWithAd(Intent(activity, MyLocationActivity::class.java))

            // Mode 13 is the last explicit case. A mode of 14, or a mistyped 15, falls through to
            // the else branch instead of failing, so an unknown number silently opens the parking
            // screen.
            13 -> activity.launchWithAd(Intent(activity, RouteFinderActivity::class.java))
            else -> activity.launchWithAd(Intent(activity, ParkingAreaActivity::class.java))
        }
    }
}
