/*
 * Turns a view click into a close action for whichever screen or dialog built the listener, chosen
 * by an integer code fixed at construction. The listener keeps no state beyond the target and the
 * code, so one class can serve the back buttons of many screens. The target is cast only at click
 * time, so a wrong pairing shows up as a ClassCastException on the first click, not when the
 * listener is created.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import com.velrilio.voicegps.drivingdirections.activity.CountryInfoActivity
import com.velrilio.voicegps.drivingdirections.activity.CountryInfoDetailActivity
import com.velrilio.voicegps.drivingdirections.activity.CurrencyCountryList
import com.velrilio.voicegps.drivingdirections.activity.CurrencyListActivity
import com.velrilio.voicegps.drivingdirections.activity.DigitalCompassActivity
import com.velrilio.voicegps.drivingdirections.activity.MapCompassActivity
import com.velrilio.voicegps.drivingdirections.activity.NearestPlaceActivity
import com.velrilio.voicegps.drivingdirections.activity.ParkingAreaActivity
import com.velrilio.voicegps.drivingdirections.activity.PinCodeActivity
import com.velrilio.voicegps.drivingdirections.activity.PinDistActivity
import com.velrilio.voicegps.drivingdirections.activity.PinPlaceActivity
import com.velrilio.voicegps.drivingdirections.activity.SatelliteViewActivity
import com.velrilio.voicegps.drivingdirections.activity.WeatherActivity
import com.velrilio.voicegps.drivingdirections.activity.WonderPlaceActivity

/**
 * kind selects how target is cast. Most kinds send a back press to their activity, and 11 cancels
 * a dialog. Every value below 4 or above 16 is treated as WonderPlaceActivity, so a new kind needs
 * its own branch before else.
 */
class ClickHandler(private val target: Any,private val kind: Int) : View.OnClickListener{
    /**
     * The clicked view is not consulted, and the result depends only on the pair passed to the
     * constructor, so one instance may be set on several views of the same screen.
     */
    override fun onClick(v: View?) {
        when(kind){
            // Going through the dispatcher instead of calling finish lets any back callback the
            // activity registered run first. With none enabled, the dispatcher falls back to the
            // activity's default back handling, which normally closes it.
            4->{
                (target as CountryInfoActivity).let{
                it.onBackPressedDispatcher.onBackPressed()  }
            }
            5->{
                (target as CountryInfoDetailActivity).let{
                it.onBackPressedDispatcher.onBackPressed()  } }

            6->{
                (target as CurrencyCountryList).let{
                it.onBackPressedDispatcher.onBackPressed()  }
            }
            7->{
                (target as CurrencyListActivity).let{
                 it.onBackPressedDispatcher.onBackPressed()   } }

            8-> {
                (target as DigitalCompassActivity).let{
                it.onBackPressedDispatcher.onBackPressed()  }
            }
            9-> {
                (target as MapCompassActivity).let{
                it.onBackPressedDispatcher.onBackPressed()  }
            }
            10-> {
                (target as NearestPlaceActivity).let{
                it.onBackPressedDispatcher.onBackPressed()   }
            }
            // Unlike dismiss, cancel also notifies the dialog's cancel listener before it closes,
            // so any cleanup tied to cancellation runs on this click.
            11-> {
                (target as Dialog).let{
                it.cancel()   }
            }
            12-> {
                (target as PinCodeActivity).let{
                it.onBackPressedDispatcher.onBackPressed()
            }
            }
            13-> {
                (target as PinDistActivity).let{
                it.onBackPressedDispatcher.onBackPressed()
            }
            }
            14-> {
                (target as PinPlaceActivity).let{
                it.onBackPressedDispatcher.onBackPressed()
            }
            }
            15-> {
                (target as SatelliteViewActivity).let{
                it.onBackPressedDispatcher.onBackPressed()
            }
            }

            // For example, code 16 casts to WeatherActivity, while a code of 3 or 17 reaches the
            // final branch and fails with ClassCastException unless the target really is a
            // WonderPlaceActivity.
            16->{
                (target as WeatherActivity).let{
                it.onBackPressedDispatcher.onBackPressed()
            }
            }

            else->( target as WonderPlaceActivity).let{ it.onBackPressedDispatcher.onBackPressed()  }

        }

    }

}
