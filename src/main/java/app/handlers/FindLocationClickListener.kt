/*
 * Click listener for FindLocationActivity whose mode picks one of three actions. Mode 0 goes back,
 * mode 1 starts navigation to the typed address, and any other value clears the address field.
 */
package app.handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import com.velrilio.voicegps.drivingdirections.activity.FindLocationActivity
import com.google.android.material.snackbar.Snackbar

class FindLocationClickListener(
    private val activity: FindLocationActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // The typed text is stored on the activity before it is checked, so
                // destinationAddress holds the latest input even when that input is rejected.
                activity.destinationAddress = activity.binding.addressInput.getText().toString()
                // Only the exact empty string is rejected; an address made only of spaces is
                // passed on to navigation.
                if (activity.destinationAddress == "") {
                    activity.binding.addressInput.setError("Address require")
                } else {
                    try {
                        // Use the Google Maps app
                        val uri = Uri.parse("google.navigation:q=" + Uri.encode(activity.destinationAddress))
                        // Uri.encode keeps spaces and symbols intact inside the query. If no
                        // installed app handles the URI, startActivity throws and the catch shows
                        // a snackbar instead.
                        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(mapIntent)
                    } catch (e: Exception) {
                        val snackbar =
                            Snackbar.make(activity.binding.root, "Something went wrong", Snackbar.LENGTH_SHORT)
                        snackbar.show()
                    }
                }
            }
            else -> {
                activity.binding.addressInput.setText("")
            }
        }
    }
}
