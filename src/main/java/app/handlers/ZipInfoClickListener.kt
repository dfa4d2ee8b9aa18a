/*
 * One listener class serves three controls, chosen by mode, and any mode other than 0 or 1 starts
 * navigation. Latitude and longitude are read from the activity at click time, so the latest
 * values are used.
 */
package app.handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import com.velrilio.voicegps.drivingdirections.activity.ZipInfoActivity

/**
 * Mode 0 goes back. Button 1 shows the zip code's place on the map, button 2 starts navigation to
 * it.
 */
class ZipInfoClickListener(private val activity: ZipInfoActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            // Both branches send an implicit ACTION_VIEW intent. For example, 12.5 and 77.25 give
            // geo:12.5,77.25. If no installed app handles the URI, startActivity throws
            // ActivityNotFoundException.
            1 -> activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("geo:${activity.latitude},${activity.longitude}"))
            )
            else -> activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${activity.latitude},${activity.longitude}"))
            )
        }
    }
}
