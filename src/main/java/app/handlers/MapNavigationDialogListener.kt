/*
 * Dialog button handler for MapNavigationActivity. Mode 0 opens the system location settings
 * screen for a result, and any other mode calls openNavigation and then dismisses the dialog.
 */
package app.handlers

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.velrilio.voicegps.drivingdirections.activity.MapNavigationActivity

class MapNavigationDialogListener(
    private val activity: MapNavigationActivity,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (mode) {
            // The return from the settings screen arrives at the activity's onActivityResult
            // tagged with locationRequestCode.
            0 -> activity.startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                activity.locationRequestCode
            )

            else -> {
                try {
                    activity.openNavigation()
                } catch (e: Exception) {
                    // A failure in openNavigation is only printed, and the dismiss below still
                    // runs in every case.
                    e.printStackTrace()
                }
                dialogInterface.dismiss()
            }
        }
    }
}
