/*
 * One callback class serves several screens, chosen by kind, and any kind other than 15 ignores
 * the result. For kind 15, activity must be a RouteFinderActivity, or the cast throws
 * ClassCastException.
 */
package callback

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.velrilio.voicegps.drivingdirections.activity.RouteFinderActivity

/**
 * Takes a screen's activity result; kind 15 is the route finder's speech input, whose first
 * recognised text becomes the start place (pickedField == 1) or else the end place.
 */
class ActivityResultHandler(private val activity: Any, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            15 -> {
                val screen = activity as RouteFinderActivity
                val place = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
                // A cancelled recognizer, missing data or an empty result list leaves both places
                // and their text views unchanged.
                if (result.resultCode != Activity.RESULT_OK || place == null) return
                // Any pickedField other than 1, for example 0 or 2, fills the end place.
                if (screen.pickedField == 1) {
                    screen.startPlace = place
                    screen.binding.tvStart.text = place
                } else {
                    screen.endPlace = place
                    screen.binding.tvEnd.text = place
                }
            }
        }
    }
}
