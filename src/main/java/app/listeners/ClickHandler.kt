package app.listeners

import B3.B_2
import B3.f_2
import B3.o_2
import android.app.Dialog
import android.text.method.PasswordTransformationMethod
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
 * a dialog. Every value above 16 is treated as WonderPlaceActivity, so a new kind needs its own
 * branch before else.
 */
class ClickHandler(private val target: Any,private val kind: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind){
            0-> {(target as f_2).let{h->
                h.i?.let {it.text?.clear()
                    h.q()
              } } }

            1-> {(target as o_2).u() }

            2-> {(target as B_2).let{h->
                h.f?.let{
               // The selection end is read before the transformation changes and restored
               // afterwards, but only when non-negative, since -1 means there is no selection.
               val selection = it.selectionEnd
               // This toggles the masking: an existing PasswordTransformationMethod is removed,
               // and anything else, including none, becomes password masking.
               it.transformationMethod =   if ((h.f != null && h.f.transformationMethod is PasswordTransformationMethod)) { null   } else { PasswordTransformationMethod.getInstance()   }
               // q runs only when f is non-null, just as in kind 0.
               if (selection >= 0) it.setSelection(selection);   h.q()
               } } }

            3->{(target as com.google.android.material.datepicker.m_2).let{
                h-> h.i()
               throw NullPointerException()
                }}
            4->{
                (target as CountryInfoActivity).let{
                it.onBackPressedDispatcher.d()  }
            }
            5->{
                (target as CountryInfoDetailActivity).let{
                it.onBackPressedDispatcher.d()  } }

            6->{
                (target as CurrencyCountryList).let{
                it.onBackPressedDispatcher.d()  }
            }
            7->{
                (target as CurrencyListActivity).let{
                 it.onBackPressedDispatcher.d()   } }

            8-> {
                (target as DigitalCompassActivity).let{
                it.onBackPressedDispatcher.d()  }
            }
            9-> {
                (target as MapCompassActivity).let{
                it.onBackPressedDispatcher.d()  }
            }
            10-> {
                (target as NearestPlaceActivity).let{
                it.onBackPressedDispatcher.d()   }
            }
            11-> {
                (target as Dialog).let{
                it.cancel()   }
            }
            12-> {
                (target as PinCodeActivity).let{
                it.onBackPressedDispatcher.d()
            }
            }
            13-> {
                (target as PinDistActivity).let{
                it.onBackPressedDispatcher.d()
            }
            }
            14-> {
                (target as PinPlaceActivity).let{
                it.onBackPressedDispatcher.d()
            }
            }
            15-> {
                (target as SatelliteViewActivity).let{
                it.onBackPressedDispatcher.d()
            }
            }

            16->{
                (target as WeatherActivity).let{
                it.onBackPressedDispatcher.d()
            }
            }

            else->( target as WonderPlaceActivity).let{ it.onBackPressedDispatcher.d()  }

        }

    }

}
