/*
 * Runs in a coroutine. It requests the office by its key through ApiClient, takes the first
 * element of the data array and copies twelve string fields into PinInfoActivity's static fields.
 * On success it posts DispatchRunnable 12 with the dialog. Any exception instead posts
 * LoadingDialogRunnable 2, including a null answer hitting the !! or an empty data array.
 */
package app.handlers

import android.util.Log
import app.dispatch.DispatchRunnable
import com.velrilio.voicegps.drivingdirections.activity.PinInfoActivity
import dialog.LoadingDialog
import network.ApiClient

/**
 * Fetches the details of the post office PinInfoActivity.key into PinInfoActivity's fields, then
 * lets DispatchRunnable show them (and look up the office's position) on the UI thread.
 */
class PinDataLoader(
    private val activity: PinInfoActivity,
    private val loadingDialog: LoadingDialog
) {
    suspend fun loadDetails() {
        try {
            // The !! turns a null answer into a NullPointerException, so the catch below handles
            // it like any other failure.
            val office = ApiClient.getJson("office-india?id=" + PinInfoActivity.key)!!
                .getJSONArray("data").getJSONObject(0)
            // Fields are written one at a time, so a missing key partway through leaves the fields
            // before it already updated.
            PinInfoActivity.sPincode = office.getString("pincode")
            PinInfoActivity.sDistrict = office.getString("district")
            PinInfoActivity.sState = office.getString("state")
            PinInfoActivity.sOfcType = office.getString("officetype")
            PinInfoActivity.sDelivery = office.getString("delivery")
            PinInfoActivity.sDivision = office.getString("division")
            PinInfoActivity.sRegion = office.getString("region")
            PinInfoActivity.sCircle = office.getString("circle")
            PinInfoActivity.sTaluka = office.getString("taluk")
            PinInfoActivity.sTelephone = office.getString("telephone")
            PinInfoActivity.sHeadofc = office.getString("headoffice")
            PinInfoActivity.sSubofc = office.getString("suboffice")
            activity.runOnUiThread(DispatchRunnable(12, loadingDialog, activity))
        } catch (e: Exception) {
            // No answer, no office or a missing field leaves the texts empty.
            Log.e("PIN_JSON", "Error fetching office data: " + e.message, e)
            activity.runOnUiThread(LoadingDialogRunnable(loadingDialog, 2))
        }
    }
}
