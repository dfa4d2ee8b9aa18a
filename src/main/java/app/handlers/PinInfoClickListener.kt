/*
 * Joins the office's static latitude and longitude as lat,lng and opens a view intent. Mode 1
 * sends a geo query labelled with the encoded office name; any other mode sends a
 * google.navigation URI.
 */
package app.handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import com.velrilio.voicegps.drivingdirections.activity.PinInfoActivity

/**
 * The post office screen's two image buttons: mode 1 shows the office on the map, mode 2 starts
 * navigation to it. The position is the one DispatchRunnable looked up for the office's name.
 */
class PinInfoClickListener(private val activity: PinInfoActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = PinInfoActivity.latitude + "," + PinInfoActivity.longitude
        when (mode) {
            // For 12.9,77.5 and the name Main PO, the URI is geo:0,0?q=12.9,77.5(Main%20PO).
            1 -> activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$position(" + Uri.encode(PinInfoActivity.sOfcName) + ")"))
            )
            else -> activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$position"))
            )
        }
    }
}
