/*
 * Carries out one action per tap, chosen by the mode given to the constructor, so each control
 * gets its own listener instance. The toggle branch reads and writes state held on the activity:
 * showing3d, the current coordinates, the map and the mode label. Each toggle clears the map, adds
 * back a single current-location marker and then runs a chain of camera calls that ends at a fixed
 * camera position.
 */
package app.handlers

import android.view.View
import android.widget.TextView
import app.datastore.PopupMenuCallback
import com.velrilio.voicegps.drivingdirections.R
import com.velrilio.voicegps.drivingdirections.activity.TrafficFinderActivity
import androidx.appcompat.widget.PopupMenu
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.maps.MarkerOptionsData
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * Click handler for the traffic finder screen.
 * Mode 0 goes back, mode 1 shows the popup menu, any other mode toggles the 2D/3D map view.
 */
class TrafficFinderClickListener(
    val activity: TrafficFinderActivity,
    val mode: Int
) : View.OnClickListener {

    /**
     * In mode 1 the tapped view anchors the popup; the other modes ignore it.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()

            1 -> {
                val popupMenu = PopupMenu(activity, view)
                // PopupMenuCallback, built with the activity and the value 16, handles item taps;
                // it is attached before the menu is inflated and shown.
                popupMenu.setOnMenuItemClickListener(PopupMenuCallback(activity, 16))

                popupMenu.menuInflater.inflate(
                    R.menu.request_location_map_view_model_menu,
                    popupMenu.menu
                )

                popupMenu.show()
            }

            else -> {
                // showing3d flips on every tap, so the two branches alternate. When it is true,
                // this branch runs, labels the mode "3D" and clears the flag.
                if (activity.showing3d) {
                    activity.showing3d = false
                    (activity.binding.modeText as TextView).text = "3D"

                    // The location is rebuilt from the activity's latitude and longitude on each
                    // tap, so the marker and camera use the newest values.
                    activity.currentlocation = LatLng(activity.currentLatitude, activity.currentLongitude)

                    // Clearing first leaves exactly one marker on the map after the tap.
                    activity.map.clear()
                    activity.map.addMarker(
                        MarkerOptionsData().apply {
                            position = activity.currentlocation
                            title = "Current Location  "
                        }
                    )

                    // The zoom steps run 16, then 17 after zoomIn, then an animation back to 16
                    // over 20 ms.
                    activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.currentlocation, 16f))
                    activity.map.moveCamera(CameraUpdateFactory.zoomIn())
                    activity.map.animateCamera(CameraUpdateFactory.zoomTo(16f), 20)

                    // The arguments are target, zoom, tilt and bearing: zoom 16, tilt 0 for the
                    // flat top-down view, and bearing 150 degrees.
                    val cameraPosition = CameraPosition(activity.currentlocation, 16f, 0f, 150f)
                    activity.map.animateCameraTo(CameraUpdateFactory.newLatLng(activity.currentlocation))
                    activity.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                } else {
                    activity.showing3d = true
                    (activity.binding.modeText as TextView).text = "2D"

                    activity.currentlocation = LatLng(activity.currentLatitude, activity.currentLongitude)

                    activity.map.clear()
                    activity.map.addMarker(
                        MarkerOptionsData().apply {
                            position = activity.currentlocation
                            title = "Current Location  "
                        }
                    )

                    // This is the same sequence at zoom 18: 18, then 19, then back to 18 over 2000
                    // ms.
                    activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.currentlocation, 18f))
                    activity.map.moveCamera(CameraUpdateFactory.zoomIn())
                    activity.map.animateCamera(CameraUpdateFactory.zoomTo(18f), 2000)

                    // Tilt 70 gives the angled view. Bearing stays 150, so the final camera
                    // positions differ only in zoom and tilt.
                    val cameraPosition = CameraPosition(activity.currentlocation, 18f, 70f, 150f)
                    activity.map.animateCameraTo(CameraUpdateFactory.newLatLng(activity.currentlocation))
                    activity.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }

                // Runs after either branch, once all the camera calls above have been issued.
                activity.map.applyCameraChanges()
            }
        }
    }
}
