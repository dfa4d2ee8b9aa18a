/*
 * RouteTask reads the mode, waypoints and key when execute builds its URL. It reads listener only
 * later, on the main thread, when the answer arrives.
 */
package app.routing

import com.google.android.gms.maps.model.LatLng

/**
 * What a RouteTask asks the directions service for. travelMode: 1 bicycling, 2 driving,
 * 3 walking, 4 transit. The route runs from the first waypoint to the last.
 */
class RouteBuilder {
    var travelMode = 2
    var optimizeWaypoints = false
    var waypoints: MutableList<LatLng> = ArrayList()
    var apiKey: String? = null
    var listener: RoutingListener? = null
}
