/*
 * execute builds the request URL on the calling thread, then starts a new plain thread that
 * downloads and parses the JSON answer. That thread posts the point list to the main looper. The
 * listener is looked up only when the post runs, so a listener set after execute but before the
 * answer still hears it. Any failure after the thread starts (network, a non-OK status, a missing
 * JSON field) only reaches the log, and the listener is not called.
 */
package app.routing

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject
import java.io.IOException
import java.net.URL
import java.net.URLEncoder

/**
 * Asks the directions web service for the builder's route off the main thread, then hands its
 * points to the builder's listener on the main thread. A failed request is only logged.
 */
class RouteTask(private val builder: RouteBuilder) {

    fun execute() {
        // The URL is built before the thread starts. An empty waypoint list, or a travelMode
        // outside 1..4, therefore throws here on the caller's thread instead of being logged.
        val url = url()
        Thread {
            try {
                val points = parse(URL(url).readText())
                Handler(Looper.getMainLooper()).post { builder.listener?.onRoutingSuccess(points) }
            } catch (e: Exception) {
                Log.e("RouteTask", "No route from $url", e)
            }
        }.start()
    }

    /** origin, destination and mode, and the key when there is one. */
    private fun url(): String {
        val points = builder.waypoints
        // Example: waypoints (1.5,2.0) then (3.0,4.0) with travelMode 2 give
        // ?origin=1.5,2.0&destination=3.0,4.0&mode=driving, since mode 2 maps to index 1.
        var url = "$baseUrl?origin=${text(points.first())}&destination=${text(points.last())}" +
            "&mode=${TRAVEL_MODES[builder.travelMode - 1]}"
        // Only the key is URL-encoded, and a null or empty key leaves the parameter out.
        if (!builder.apiKey.isNullOrEmpty()) url += "&key=" + URLEncoder.encode(builder.apiKey, "UTF-8")
        return url
    }

    private fun text(point: LatLng) = "${point.latitude},${point.longitude}"

    /** The first route's points: where each step of its first leg starts, then where the last ends. */
    private fun parse(body: String): List<LatLng> {
        val answer = JSONObject(body)
        val status = answer.getString("status")
        // Turning a non-OK status into an IOException sends it down the same logged-failure path
        // as a network error.
        if (status != "OK") throw IOException("Directions status $status")
        // Only the first route and its first leg are read. An empty routes or legs array throws
        // JSONException, which execute logs.
        val steps = answer.getJSONArray("routes").getJSONObject(0)
            .getJSONArray("legs").getJSONObject(0).getJSONArray("steps")
        val points = ArrayList<LatLng>()
        // Every step adds its end point, and only step 0 also adds its start. So n steps give n +
        // 1 points, and zero steps give an empty list that still goes to the listener.
        for (i in 0 until steps.length()) {
            val step = steps.getJSONObject(i)
            if (i == 0) points.add(latLng(step.getJSONObject("start_location")))
            points.add(latLng(step.getJSONObject("end_location")))
        }
        return points
    }

    private fun latLng(location: JSONObject) = LatLng(location.getDouble("lat"), location.getDouble("lng"))

    companion object {
        private val TRAVEL_MODES = arrayOf("bicycling", "driving", "walking", "transit")

        /** The directions web service; tests point it at a local stand-in. */
        var baseUrl = "https://maps.googleapis.com/maps/api/directions/json"
    }
}
