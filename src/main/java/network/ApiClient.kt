/*
 * Fetches JSON from the pin code service with a blocking GET, so it must run off the main thread.
 */
package network

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the Indian pin code web service: states, a state's districts, a district's post offices
 * a page at a time, and one office's details, each a JSON object holding a "data" array.
 */
object ApiClient {
    /**
     * Address the paths are put after. The restored code does not name the service's address, so
     * it is empty until a run or a test points it at a server (stubs.pincode.PinCodeServer).
     */
    @JvmStatic
    var baseUrl: String = ""

    /** GETs baseUrl + path; null when the service answers with an error status or nothing. */
    @JvmStatic
    fun getJson(path: String): JSONObject? {
        // Only http or https base addresses give an HttpURLConnection; anything else fails this
        // cast.
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        try {
            // Reading responseCode sends the request, so an unreachable server throws IOException
            // here. Any status but 200 gives null.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return null
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            // A body that is not a JSON object throws JSONException.
            return if (body.isBlank()) null else JSONObject(body)
        } finally {
            connection.disconnect()
        }
    }
}
