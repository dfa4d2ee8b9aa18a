// Stand-in for the Google Directions web service (maps/api/directions/json) that the route map
// reads (app.routing.RouteTask): a local HTTP server answering origin/destination/mode requests
// with a straight route between the two points, cut into equal steps, whose distances and
// durations it computes from the travel modes in a small data file (stubs/directions/travel_modes.txt).
package stubs.directions

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/** Serves routes for the travel modes of one data file on 127.0.0.1 at an ephemeral port until stop(). */
class DirectionsServer private constructor(private val modes: Map<String, List<String>>) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)

    /** The base URL to give app.routing.RouteTask.baseUrl. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/maps/api/directions/json"

    init {
        // GET maps/api/directions/json?origin=<lat,lng>&destination=<lat,lng>&mode=<mode>
        server.createContext("/maps/api/directions/json") { exchange: HttpExchange ->
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val body = route(query).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    /** The answer as the real service words it: status, then one route of one leg of steps. */
    private fun route(query: Map<String, String>): String {
        val from = point(query["origin"])
        val to = point(query["destination"])
        val mode = modes[query["mode"] ?: "driving"]
        // Any key parameter is ignored, while the real service answers REQUEST_DENIED to a request
        // without a valid key.
        if (from == null || to == null || mode == null) return "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}"
        val speed = mode[1].toDouble() * 1000 / 3600
        val metres = metres(from, to)
        val count = max(1, ceil(metres / mode[2].toDouble()).toInt())
        // The route is a straight line cut into equal parts, where the real service follows roads.
        // Its steps carry no polyline, html_instructions or travel_mode, and the route has no
        // overview_polyline.
        val points = (0..count).map { i ->
            doubleArrayOf(from[0] + (to[0] - from[0]) * i / count, from[1] + (to[1] - from[1]) * i / count)
        }
        val steps = (0 until count).joinToString(",") { i ->
            val length = metres(points[i], points[i + 1])
            "{\"distance\":${distance(length)},\"duration\":${duration(length / speed)}," +
                "\"start_location\":${location(points[i])},\"end_location\":${location(points[i + 1])}}"
        }
        val leg = "{\"distance\":${distance(metres)},\"duration\":${duration(metres / speed)}," +
            "\"start_location\":${location(from)},\"end_location\":${location(to)},\"steps\":[$steps]}"
        return "{\"status\":\"OK\",\"routes\":[{\"legs\":[$leg]}]}"
    }

    /** "lat,lng" as two numbers, or null when it is not that. */
    private fun point(text: String?): DoubleArray? {
        val parts = text?.split(',')?.map { it.trim().toDoubleOrNull() } ?: return null
        if (parts.size != 2 || parts.any { it == null }) return null
        return doubleArrayOf(parts[0]!!, parts[1]!!)
    }

    /** Great-circle distance in metres (haversine). */
    private fun metres(a: DoubleArray, b: DoubleArray): Double {
        val dLat = Math.toRadians(b[0] - a[0])
        val dLng = Math.toRadians(b[1] - a[1])
        val h = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(a[0])) * cos(Math.toRadians(b[0])) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * EARTH_RADIUS_M * asin(sqrt(h))
    }

    private fun location(p: DoubleArray) = "{\"lat\":${p[0]},\"lng\":${p[1]}}"

    private fun distance(m: Double) =
        "{\"text\":\"${String.format(Locale.US, "%.1f km", m / 1000)}\",\"value\":${m.roundToLong()}}"

    private fun duration(s: Double) =
        "{\"text\":\"${max(1L, (s / 60).roundToLong())} mins\",\"value\":${s.roundToLong()}}"

    companion object {
        const val EARTH_RADIUS_M = 6371000.0

        /** Starts a server on the data file at resource (a class path name). */
        fun start(resource: String = "/stubs/directions/travel_modes.txt"): DirectionsServer {
            val text = DirectionsServer::class.java.getResourceAsStream(resource)!!.bufferedReader().use { it.readText() }
            val modes = text.lines().filter { it.isNotBlank() && !it.startsWith("#") }
                .map { it.split('|') }.associateBy { it[0] }
            return DirectionsServer(modes)
        }
    }
}
