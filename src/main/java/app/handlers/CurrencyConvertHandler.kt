/*
 * Handles two callbacks for CurrencyConvertActivity: a result coming back from a currency picker,
 * and a toolbar menu tap. The mode given at construction decides which side of the conversion a
 * result fills. Mode 1 writes fromCurrencyCode, fromCurrency and the from label. Any other value
 * writes the matching to-currency fields and label.
 */
package app.handlers

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.velrilio.voicegps.drivingdirections.activity.CurrencyConvertActivity
import com.velrilio.voicegps.drivingdirections.activity.CurrencyListActivity
import androidx.appcompat.widget.Toolbar

class CurrencyConvertHandler(
    private val activity: CurrencyConvertActivity,
    private val mode: Int
) : ActivityResultCallback<Any?>, Toolbar.OnMenuItemClickListener {

    // Receives the currency picked in CurrencyListActivity
    override fun onActivityResult(result: Any?) {
        // The cast throws ClassCastException for anything but an ActivityResult, so this callback
        // only works with a launcher whose results are ActivityResult objects.
        val activityResult = result as ActivityResult
        when (mode) {
            1 -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    // Calling toString() on a null extra, or on a null intent chain, yields the
                    // text "null". The field is therefore never null, but it may hold that word
                    // when the key is absent.
                    activity.fromCurrencyCode = intent?.getStringExtra("code").toString()
                    activity.fromCurrency = intent?.getStringExtra("currency").toString()
                    (activity.binding.fromCurrencyText as TextView).setText(activity.fromCurrency)
                }
            }

            else -> {
                // Cancelled or failed picks leave the existing to-currency values and label
                // untouched.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    activity.toCurrencyCode = intent?.getStringExtra("code").toString()
                    activity.toCurrency = intent?.getStringExtra("currency").toString()
                    (activity.binding.toCurrencyText as TextView).setText(activity.toCurrency)
                }
            }
        }
    }


    // Opens the currency list from the menu
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Plain startActivity is used here, not a launcher, so a pick made from this path never
        // reaches onActivityResult. Returning false leaves the event unconsumed.
        activity.startActivity(Intent(activity, CurrencyListActivity::class.java))
        return false
    }
}
