/*
 * Filters an on-screen list as the user types into a search field by narrowing a screen's full
 * source list to the items whose name contains the typed text. The result is handed to that
 * screen's adapter. The source list itself is never changed, only the adapter's models, so each
 * keystroke filters from the complete set again and deleting text widens the results. The target
 * is cast on each callback, so a mismatched code fails only when the text first changes.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import com.velrilio.voicegps.drivingdirections.activity.CountryInfoActivity
import com.velrilio.voicegps.drivingdirections.activity.CurrencyCountryList
import com.velrilio.voicegps.drivingdirections.activity.CurrencyListActivity
import com.velrilio.voicegps.drivingdirections.activity.NearestPlaceActivity
import currency.CurrencyConverter
import java.util.ArrayList
import java.util.Locale
import com.google.android.material.snackbar.Snackbar

/**
 * One watcher serves several screens, and kind decides both the cast of target and which callback
 * does the work. Kind 3 acts only in onTextChanged, while kinds 2, 4 and above act only in
 * afterTextChanged. Kinds 0 and 1 do nothing.
 */
class TextChangeWatcher(private val target: KeyEvent.Callback,private val kind: Int) : TextWatcher{
    override fun afterTextChanged(editable: Editable?) {
        when(kind){
            0, 1->{return}
            2->{(target as CountryInfoActivity).let{activity->
                val filteredList = activity.countries.filter { it.name.lowercase().contains(editable.toString().lowercase()) }.toMutableList()
                activity.countryAdapter.apply {
                    models = filteredList
                    notifyDataSetChanged()  }
            }  }
            3->{return}
            4->{(target as CurrencyListActivity).let{activity->
                val filteredList = activity.currencies!!.filter { it.countryName.lowercase().contains(editable.toString().lowercase()) }.toMutableList() as ArrayList<Any>
                activity.currencyAdapter.apply {
                    models = filteredList
                    notifyDataSetChanged()  }
            } }
            else->{
                (target as NearestPlaceActivity).let{ activity->
                 val filteredList = activity.places.filter { it.name.lowercase().contains(editable.toString().lowercase()) }.toMutableList()
                 // Every kind from 5 upward lands in this branch, so each of them must be paired
                 // with a NearestPlaceActivity.
                 activity.nearestLocationAdapter.apply {
                     models = filteredList
                     notifyDataSetChanged()  }
             }  }
        }

    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Kind 3 filters here, during the change, and folds case with the default locale, whereas the
     * afterTextChanged branches lowercase without a locale argument.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when(kind){
            0-> {  }
            2->{return}
            3->{(target as CurrencyCountryList).let{activity->
                val filteredList = CurrencyConverter.getCurrencies().filter {currency->
                    currency.displayName.lowercase(Locale.getDefault()).contains(
                        sequence.toString().lowercase(Locale.getDefault())) }
                // An empty match leaves the adapter on its previous list and shows a Snackbar for
                // the library's short duration, which is -1. So typing "zzz" keeps the last
                // non-empty results on screen.
                if(filteredList.isEmpty()) { Snackbar.make(
                    activity.binding.rootView,"Currently No Data Available", -1).show() } 
                else { activity.countryAdapter.apply {
                        models=filteredList
                        notifyDataSetChanged()  }
                }  }
            }
            else->{}
        }
    }
}
