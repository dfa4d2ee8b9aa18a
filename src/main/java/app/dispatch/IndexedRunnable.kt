/*
 * Runs a deferred action that uses the stored index. Tag 0 reports a font retrieval failure with
 * the index as the reason. Any other tag opens PinInfoActivity for the place at that index in
 * PinPlaceActivity.
 */
package app.dispatch

import androidx.core.content.res.ResourcesCompat.FontCallback
import android.content.Intent
import android.os.Bundle
import com.velrilio.voicegps.drivingdirections.activity.PinInfoActivity
import com.velrilio.voicegps.drivingdirections.activity.PinPlaceActivity

// tags: 0=FontCallback, 2 (and any other)=PinPlaceActivity.
class IndexedRunnable(private val index: Int, private val tag: Int, private val target: Any) :
    Runnable {
    override fun run() {
        when (tag) {
            0 -> (target as FontCallback).onFontRetrievalFailed(index)

            else -> {
                val activity = target as PinPlaceActivity
                val intent = Intent(activity, PinInfoActivity::class.java)
                // The index must lie within placeModels, or the lookup throws. Key and name are
                // sent as strings along with the fixed type "post", and the launch goes through
                // launchWithAd.
                val keyValue = activity.placeModels[index].key.toString()
                val nameValue = activity.placeModels[index].name.toString()
                val bundle = Bundle()
                bundle.putString("key", keyValue)
                bundle.putString("name", nameValue)
                bundle.putString("type", "post")
                intent.putExtras(bundle)
                activity.launchWithAd(intent)
            }
        }
    }
}
