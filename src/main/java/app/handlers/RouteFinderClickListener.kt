/*
 * Handles clicks on the route finder screen by mode, reading and writing the activity's
 * startPlace, endPlace and swapPlace fields and its binding. The swap animates imgReposition,
 * exchanges the two places through swapPlace and updates both labels. The search geocodes both
 * names through DatabaseHelper.getLatLng and starts MapNavigationActivity with them as extras.
 */
package app.handlers

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.velrilio.voicegps.drivingdirections.activity.MapNavigationActivity
import com.velrilio.voicegps.drivingdirections.activity.RouteFinderActivity
import database.DatabaseHelper

/**
 * Mode 1 swaps the start and end places, mode 2 goes back, mode 3 finds both places with the
 * geocoder and opens the route map between them.
 */
class RouteFinderClickListener(
    private val activity: RouteFinderActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            1 -> {
                activity.binding.imgReposition.startAnimation(activity.animation)
                // swapPlace serves as the temporary, so after a swap it still holds the previous
                // start place.
                activity.swapPlace = activity.startPlace
                activity.startPlace = activity.endPlace
                activity.endPlace = activity.swapPlace
                activity.binding.tvStart.text = activity.startPlace
                activity.binding.tvEnd.text = activity.endPlace
            }

            2 -> activity.onBackPressedDispatcher.onBackPressed()
            3 -> search()
        }
    }

    private fun search() {
        val start = activity.startPlace
        val end = activity.endPlace
        // A missing place stops here with a toast, before any geocoding is tried.
        if (start == null || end == null) {
            Toast.makeText(activity, "Say a start and an end place first", Toast.LENGTH_SHORT).show()
            return
        }
        // The geocoder throws when it has no answer for a name or cannot be reached.
        val places = try {
            listOf(DatabaseHelper.getLatLng(activity, start), DatabaseHelper.getLatLng(activity, end))
        } catch (e: Exception) {
            Toast.makeText(activity, "Place not found", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(activity, MapNavigationActivity::class.java)
        // Each extra is the position as lat,lng text, such as 40.7,-74.0.
        intent.putExtra("source", "${places[0].latitude},${places[0].longitude}")
        intent.putExtra("destination", "${places[1].latitude},${places[1].longitude}")
        intent.putExtra("voice_nav", "two")
        activity.launchWithAd(intent)
    }
}
