/*
 * Starts ZipInfoActivity for a tapped row. The row's position picks an entry from the activity's
 * zipIds, which is sent as the "id" extra, and the start goes through launchWithAd. zipIds must be
 * in the same order as the list's rows, or a tap opens the wrong entry.
 */
package app.handlers

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.velrilio.voicegps.drivingdirections.activity.ZipCodeActivity
import com.velrilio.voicegps.drivingdirections.activity.ZipInfoActivity

/**
 * Opens the details of the tapped zip code, by its table ID.
 */
class ZipCodeItemClickListener(private val activity: ZipCodeActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val intent = Intent(activity, ZipInfoActivity::class.java)
        intent.putExtra("id", activity.zipIds[position])
        activity.launchWithAd(intent)
    }
}
