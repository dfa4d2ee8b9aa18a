package app.listeners

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.SearchView
import app.model.CountryItem
import app.model.CurrencyInfo
import app.model.NearestPlaceItem
import com.velrilio.voicegps.drivingdirections.activity.CountryInfoActivity
import com.velrilio.voicegps.drivingdirections.activity.CurrencyCountryList
import com.velrilio.voicegps.drivingdirections.activity.CurrencyListActivity
import com.velrilio.voicegps.drivingdirections.activity.NearestPlaceActivity
import com.google.android.material.textfield.TextInputLayout
import currency.CurrencyConverter
import java.util.ArrayList
import java.util.Locale

/**
 * One watcher serves several screens, and kind decides both the cast of target and which callback
 * does the work. Kinds 1 and 3 act only in onTextChanged, while kinds 0, 2, 4 and above act only
 * in afterTextChanged.
 */
class TextChangeWatcher(private val target: KeyEvent.Callback,private val kind: Int) : TextWatcher{
    override fun afterTextChanged(editable: Editable?) {
        when(kind){
            0-> { (target as TextInputLayout).let { h->
                h.u(!h.F0, false)
                if(h.q) h.n(editable)
                if(h.y) h.v(editable)
            }  }

            1->{return}
            // Filtering builds a new list from the full countries list and never changes it.
            // Deleting characters therefore widens the results again.
            2->{(target as CountryInfoActivity).let{h->
                val filteredList = h.countries.filter { k5.j.Y(it.name.lowercase(),
                editable.toString()) }.toMutableList() as ArrayList<CountryItem>
                h.countryAdapter.apply {
                    items = filteredList
                    notifyDataSetChanged()  }
            }  }
            3->{return}
            4->{(target as CurrencyListActivity).let{h->
                val filteredList = h.countryCurrency.filter { k5.j.Y(it.name
                    .lowercase(), editable.toString()) }.toMutableList() as ArrayList<CurrencyInfo>
                h.currencyAdapter.apply {
                    items = filteredList
                    notifyDataSetChanged()  }
            } }
            else->{
                (target as NearestPlaceActivity).let{ h->
                 val filteredList = h.placeNames.filter { k5.j.Y(it.name.lowercase(), editable.toString()) }.toMutableList() as ArrayList<NearestPlaceItem>
                 h.nearestLocationAdapter.apply {
                     items = filteredList
                     notifyDataSetChanged()  }
             }  }
        }

    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when(kind){
            0-> {  }
            1->{(target as SearchView).let{h->
                h.e0 = h.v.text
                val isEmpty = TextUtils.isEmpty(h.e0)
                h.x(!isEmpty)
                var visibility = View.GONE
                // The A view is hidden and C shown only when d0 is set, T is not, and the query is
                // empty. Otherwise C stays hidden.
                if (h.d0 && !h.T && isEmpty) {
                    h.A.setVisibility(View.GONE)
                    visibility = View.VISIBLE  }
                h.C.setVisibility(visibility)

                h.t()
                h.w()

                sequence!!.toString()  }
            }
            2->{return}
            3->{(target as CurrencyCountryList).let{h->
                val filteredList = CurrencyConverter.getCurrencyCodes().filter {currency->
                    k5.j.Y(currency.displayName.lowercase(Locale.getDefault()),
                        sequence.toString().lowercase(Locale.getDefault())) }
                // With no match the adapter keeps its previous items and only a message is shown.
                // Both the name and the query are lowercased with the default locale here.
                if(filteredList.isEmpty()) { z3.j.f(
                    h.binding.rootView,"Currently No Data Available", -1).g() } 
                else { h.countryAdapter.apply {
                        items=filteredList
                        notifyDataSetChanged()  }
                }  }
            }
            else->{}
        }
    }
}
