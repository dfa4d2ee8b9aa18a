package app.routing

import com.google.android.gms.maps.model.LatLng

/**
 * Hears the route a RouteTask found.
 */
interface RoutingListener {
    /** The route's points, origin first; called on the main thread. */
    fun onRoutingSuccess(points: List<LatLng>)
}
