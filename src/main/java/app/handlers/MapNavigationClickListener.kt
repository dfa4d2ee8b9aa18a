/*
 * Click listener for MapNavigationActivity. Mode 0 goes back. Any other mode draws the route on
 * the in-app map, then asks before handing off to Google Maps. The route starts at currentLatLng
 * when fromVoiceNav equals "one", and at the stored source otherwise.
 */
package app.handlers

import android.view.View
import app.adapter.NoOpDialogClickListener
import com.velrilio.voicegps.drivingdirections.activity.MapNavigationActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MapNavigationClickListener(
    private val activity: MapNavigationActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // Draw route immediately
                activity.findRoute(
                    if (activity.fromVoiceNav == "one") activity.currentLatLng else activity.source,
                    activity.destination
                )

                // Ask before handing over to Google Maps
                val builder = MaterialAlertDialogBuilder(activity)
                builder.setTitle("Route Direction")
                builder.setMessage("This function redirect you to Google Map application.\nDo you want to continue?")
                // Mode 1 sends MapNavigationDialogListener to its openNavigation branch. The
                // in-app route above is already drawn whichever button the user chooses.
                builder.setPositiveButton("Continue", MapNavigationDialogListener(activity, 1))
                builder.setNegativeButton("Cancel", NoOpDialogClickListener(3))
                builder.show()
            }
        }
    }
}
