package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.velrilio.voicegps.drivingdirections.R

/** Views of the currency converter screen (activity_currency_convert). */
class CurrencyConvertBinding(
    val root: View,
    val toolbar: MaterialToolbar,
    val fromCurrencyText: TextView,
    val toCurrencyText: TextView,
    val amountInput: EditText,
    val convertButton: MaterialButton,
    val resultText: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CurrencyConvertBinding {
            val root = inflater.inflate(R.layout.activity_currency_convert, null, false)
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return CurrencyConvertBinding(
                root, find(R.id.toolbar), find(R.id.fromCurrencyText), find(R.id.toCurrencyText),
                find(R.id.amountInput), find(R.id.convertButton), find(R.id.resultText)
            )
        }
    }
}
