// Stand-in for OpenWeatherMap's current-weather service (GET /data/2.5/weather?lat=&lon=&units=),
// which this machine cannot reach: it answers for the place in places.csv nearest to the asked
// position, with temperatures and wind in the asked units, in the service's JSON shape.
package stubs.weather

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import kotlin.math.cos
import kotlin.math.round

/**
 * A server on 127.0.0.1 at an ephemeral port; set FetchWeatherMetric.baseUrl to [baseUrl].
 * Units "metric" give °C and m/s, "imperial" °F and mph, anything else kelvin and m/s.
 */
class WeatherServer private constructor(private val server: HttpServer) {

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}$PATH"

    fun stop() = server.stop(0)

    private class Place(row: List<String>) {
        val name = row[0]
        val country = row[1]
        val lat = row[2].toDouble()
        val lon = row[3].toDouble()
        val id = row[4].toInt()
        val description = row[5]
        val temp = row[6].toDouble()
        val tempMin = row[7].toDouble()
        val tempMax = row[8].toDouble()
        val humidity = row[9].toInt()
        val pressure = row[10].toInt()
        val wind = row[11].toDouble()
        val sunrise = LocalTime.parse(row[12])
        val sunset = LocalTime.parse(row[13])
    }

    companion object {
        const val PATH = "/data/2.5/weather"

        private val places: List<Place> by lazy {
            WeatherServer::class.java.classLoader!!.getResourceAsStream("stubs/weather/places.csv")!!
                .bufferedReader().readLines()
                .filter { it.isNotBlank() && !it.startsWith("#") }
                .map { Place(it.split(',')) }
        }

        fun start(): WeatherServer {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext(PATH) { exchange ->
                val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val lat = query["lat"]?.toDoubleOrNull()
                val lon = query["lon"]?.toDoubleOrNull()
                // No appid is asked for, while the real service answers 401 without a valid API
                // key.
                val (status, body) = if (lat == null || lon == null || lat !in -90.0..90.0 || lon !in -180.0..180.0) {
                    400 to JSONObject().put("cod", "400").put("message", "wrong latitude or longitude")
                } else {
                    200 to answer(nearest(lat, lon), query["units"] ?: "standard")
                }
                val bytes = body.toString().toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            return WeatherServer(server)
        }

        /** Nearest by equirectangular distance, longitudes taken across the date line. */
        private fun nearest(lat: Double, lon: Double): Place = places.minByOrNull { p ->
            var dLon = Math.abs(p.lon - lon)
            if (dLon > 180) dLon = 360 - dLon
            val x = dLon * cos(Math.toRadians((p.lat + lat) / 2))
            val y = p.lat - lat
            x * x + y * y
        }!!

        private fun answer(p: Place, units: String): JSONObject {
            fun temp(c: Double) = round2(when (units) {
                "metric" -> c
                "imperial" -> c * 9 / 5 + 32
                else -> c + 273.15
            })
            val today = LocalDate.now(ZoneOffset.UTC)
            val sunrise = today.atTime(p.sunrise).toEpochSecond(ZoneOffset.UTC)
            var sunset = today.atTime(p.sunset).toEpochSecond(ZoneOffset.UTC)
            // a sunset earlier in the UTC day than sunrise is the next UTC day's
            if (sunset < sunrise) sunset += 24 * 3600
            // The real answer also carries fields such as timezone, visibility, clouds and wind
            // direction, and gives main and icon in each weather entry. dt here is the time of the
            // request.
            return JSONObject()
                .put("coord", JSONObject().put("lon", p.lon).put("lat", p.lat))
                .put("weather", JSONArray().put(JSONObject().put("id", p.id).put("description", p.description)))
                .put("main", JSONObject().put("temp", temp(p.temp)).put("temp_min", temp(p.tempMin))
                    .put("temp_max", temp(p.tempMax)).put("pressure", p.pressure).put("humidity", p.humidity))
                .put("wind", JSONObject().put("speed", round2(if (units == "imperial") p.wind * 2.23694 else p.wind)))
                .put("dt", System.currentTimeMillis() / 1000)
                .put("sys", JSONObject().put("country", p.country)
                    .put("sunrise", sunrise).put("sunset", sunset))
                .put("name", p.name)
                .put("cod", 200)
        }

        private fun round2(v: Double) = round(v * 100) / 100
    }
}
