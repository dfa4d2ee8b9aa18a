/*
 * Runs in a coroutine. It requests the selected state's districts through ApiClient and appends
 * one DistrictItem per entry to the static list before dispatching to the UI thread. A successful
 * answer and an absent one both end in DispatchRunnable 11. Any exception, including a missing
 * data array or field, only closes the dialog.
 */
package app.handlers

import android.util.Log
import app.dispatch.DispatchRunnable
import app.model.DistrictItem
import com.velrilio.voicegps.drivingdirections.activity.PinDistActivity
import dialog.LoadingDialog
import network.ApiClient

/**
 * Fetches the districts of the state PinDistActivity.key into PinDistActivity.distPinModels, then
 * hands control back to the UI thread through the loading dialog.
 */
class DistrictLoader(
    private val activity: PinDistActivity,
    private val loadingDialog: LoadingDialog
) {
    suspend fun loadDistricts() {
        try {
            val response = ApiClient.getJson("districts-india?state=" + PinDistActivity.key)
            // Like the states, a null or empty answer ends in "No Data Found" (DispatchRunnable 11).
            if (response != null && response.length() > 0) {
                val jArray = response.getJSONArray("data")
                for (i in 0..<jArray.length()) {
                    val districtData = jArray.getJSONObject(i)
                    val district = DistrictItem()
                    district.code = districtData.getString("code")
                    district.name = districtData.getString("name")
                    // Items are appended and never cleared here, so repeated loads add up in
                    // distPinModels.
                    PinDistActivity.distPinModels.add(district)
                }
            }
            activity.runOnUiThread(DispatchRunnable(11, loadingDialog, activity))
        } catch (e: Exception) {
            Log.e("PIN_JSON", "Error fetching district data: " + e.message, e)
            activity.runOnUiThread(LoadingDialogRunnable(loadingDialog, 1))
        }
    }
}
