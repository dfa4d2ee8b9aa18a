/*
 * Inflates the currency converter layout and looks up its six views by id, so a missing view fails
 * when the screen is inflated rather than on first use.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
            // With no parent, the root's layout_ attributes get no parent layout params, and the
            // caller attaches root itself.
            val root = inflater.inflate(R.layout.activity_currency_convert, null, false)
            // requireView takes each view type from the constructor parameter, so a view of
            // another class under that id fails with a ClassCastException.
            return CurrencyConvertBinding(
                root, requireView(root, R.id.toolbar), requireView(root, R.id.fromCurrencyText),
                requireView(root, R.id.toCurrencyText), requireView(root, R.id.amountInput),
                requireView(root, R.id.convertButton), requireView(root, R.id.resultText)
            )
        }
    }
}
