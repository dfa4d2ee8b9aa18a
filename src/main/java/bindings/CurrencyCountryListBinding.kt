package bindings

import android.widget.EditText
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar

/** Views of the currency picker screen (activity_currency_country_list). */
class CurrencyCountryListBinding(
    val rootView: RelativeLayout,
    val searchInput: EditText,
    val recyclerView: RecyclerView,
    val toolbar: MaterialToolbar
)
