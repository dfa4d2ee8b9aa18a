/*
 * Loads the list of Indian states for PinCodeActivity from an API and appends each one as a
 * PinCodeItem to the shared stateModels list. It then hands control back to the UI thread with
 * DispatchRunnable mode 10. fetchStates is marked suspend, but its pause and its network call are
 * blocking, so it ties up the thread it runs on for at least a second.
 */
package app.handlers

import android.util.Log
import com.velrilio.voicegps.drivingdirections.activity.PinCodeActivity
import app.model.PinCodeItem
import dialog.LoadingDialog
import network.ApiClient
import app.dispatch.DispatchRunnable
import org.json.JSONObject

class StateFetchCoroutine(
    private val activity: PinCodeActivity,
    private val loadingDialog: LoadingDialog
) {
    suspend fun fetchStates() {
        try {
            // Thread.sleep blocks the current thread instead of suspending the coroutine.
            Thread.sleep(1000)

            val response: JSONObject? = ApiClient.getJson("states-india?data=1")  // Background I/O

            // A null or empty response skips parsing but still runs the success runnable, leaving
            // stateModels without new entries.
            if (response != null && response.length() > 0) {
                val jArray = response.getJSONArray("data")
                // A missing key or a wrong type throws JSONException. That stops the loop with
                // only the earlier states added and runs the error path below.
                for (i in 0..<jArray.length()) {
                    val stateData = jArray.getJSONObject(i)
                    val stateId = stateData.getInt("id")
                    // The display name joins the two fields; for example, name Kerala and
                    // short_name KL give "Kerala (KL)".
                    val stateName = stateData.getString("name") + " (" + stateData.getString("short_name") + ")"
                    val shortName = stateData.getString("short_name")
                    val slug = stateData.getString("slug")
                    Log.d("letsget", "stateData: $shortName &&& $stateName")

                    val state = PinCodeItem()
                    state.name = stateName
                    state.slug = slug
                    // PinCodeActivity empties the shared list before each fetch.
                    PinCodeActivity.stateModels.add(state)
                }
            }

            // Switch to UI thread
            activity.runOnUiThread(
                DispatchRunnable(10, loadingDialog, activity)
            )
        } catch (e: Exception) {
            Log.e("PIN_JSON", "Error fetching state data: " + e.message, e)
            // On failure, the loading dialog goes to LoadingDialogRunnable with mode 0 on the UI
            // thread instead of to DispatchRunnable.
            activity.runOnUiThread(LoadingDialogRunnable(loadingDialog, 0))
        }
    }

}
