/*
 * Click listener for MyLocationActivity. Mode 0 goes back, and any other mode shares the
 * activity's current place details as plain text through the system share chooser.
 */
package app.handlers

import android.content.Intent
import android.view.View
import com.velrilio.voicegps.drivingdirections.activity.MyLocationActivity
import com.google.android.material.snackbar.Snackbar

class MyLocationClickListener(
    private val activity: MyLocationActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        // trimIndent removes the blank first and last lines and the shared
                        // five-space indent. The shared text therefore starts with "Place Name:…"
                        // and ends with "city:…", one value per line, and any null field appears
                        // as the text "null".
                        putExtra(
                            Intent.EXTRA_TEXT, (
                                "\n     Place Name:" + activity.addressText +
                                        "\n     Latitude:" + activity.latitude +
                                        "\n     Longitude:" + activity.longitude +
                                        "\n     Country:" + activity.country +
                                        "\n     Province:" + activity.province +
                                        "\n     city:" + activity.city +
                                        "\n     "
                            ).trimIndent()
                        )
                    }
                    // The chooser asks the user for a target every time. Any exception while
                    // building or starting it shows "Location not Found" instead.
                    activity.startActivity(Intent.createChooser(intent, "choose one"))
                } catch (e: Exception) {
                    Snackbar.make(activity.binding.root, "Location not Found", Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }
}
