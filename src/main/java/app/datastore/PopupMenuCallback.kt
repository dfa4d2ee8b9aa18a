/*
 * Turns a choice in the map type menu into the matching GoogleMap map type on the traffic finder's
 * map. target must be a TrafficFinderActivity, or the cast throws a ClassCastException.
 */
package app.datastore

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.google.android.gms.maps.GoogleMap
import com.velrilio.voicegps.drivingdirections.R
import com.velrilio.voicegps.drivingdirections.activity.TrafficFinderActivity

/**
 * Menu choice handler. The only kind made, 16, is the traffic finder's map type menu (menu
 * request_location_map_view_model_menu): the chosen item sets target's map type.
 */
class PopupMenuCallback(private val target: Any, private val kind: Int) : PopupMenu.OnMenuItemClickListener {
    /**
     * Returns true only for the four map type items; any other id reports the click as unhandled
     * and leaves the map as it was. The cast and the map read happen before the id is checked.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val map = (target as TrafficFinderActivity).map
        when (item.itemId) {
            R.id.mapTypeNormal -> map.mapType = GoogleMap.MAP_TYPE_NORMAL
            R.id.mapTypeSatellite -> map.mapType = GoogleMap.MAP_TYPE_SATELLITE
            R.id.mapTypeTerrain -> map.mapType = GoogleMap.MAP_TYPE_TERRAIN
            R.id.mapTypeHybrid -> map.mapType = GoogleMap.MAP_TYPE_HYBRID
            else -> return false
        }
        return true
    }
}
