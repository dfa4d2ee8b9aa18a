/*
 * Fetches one page of offices in doInBackground, builds a PinCodeItem per entry, then merges the
 * page on the main thread in onPostExecute. isLoadingPlaces is set before the fetch and cleared
 * after the merge on every outcome. page advances only after a non-empty page, and adapter is
 * notified only when items were added.
 */
package app.handlers

import android.os.AsyncTask
import android.util.Log
import app.model.PinCodeItem
import com.velrilio.voicegps.drivingdirections.activity.PinPlaceActivity
import network.ApiClient

/**
 * Loads the next page (PinPlaceActivity.page) of the district's post offices and adds them to the
 * list. isLoadingPlaces holds while it runs; an empty page sets loadState to "yes": all loaded.
 */
@Suppress("DEPRECATION")
class PinPlaceLoadTask(private val activity: PinPlaceActivity) :
    AsyncTask<Void, Void, List<PinCodeItem>?>() {

    override fun onPreExecute() {
        activity.isLoadingPlaces = true
    }

    override fun doInBackground(vararg params: Void?): List<PinCodeItem>? {
        try {
            val response = ApiClient.getJson(
                "offices-india?district=" + activity.key + "&page=" + activity.page
            ) ?: return null
            val jArray = response.getJSONArray("data")
            val offices = ArrayList<PinCodeItem>()
            for (i in 0..<jArray.length()) {
                val officeData = jArray.getJSONObject(i)
                val office = PinCodeItem()
                office.key = officeData.getString("id")
                office.name = officeData.getString("officename")
                offices.add(office)
            }
            return offices
        } catch (e: Exception) {
            Log.e("PIN_JSON", "Error fetching post offices: " + e.message, e)
            return null
        }
    }

    /** A failed page adds nothing and keeps loadState, so the next scroll to the end asks again. */
    override fun onPostExecute(result: List<PinCodeItem>?) {
        if (result != null) {
            if (result.isEmpty()) {
                activity.loadState = "yes"
            } else {
                activity.placeModels.addAll(result)
                // page advances only here, so the next task asks for the following page: after
                // page 1 adds offices, page becomes 2.
                activity.page++
                activity.adapter.notifyDataSetChanged()
            }
        }
        activity.isLoadingPlaces = false
    }
}
