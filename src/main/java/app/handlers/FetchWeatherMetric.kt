/*
 * Builds the request URL from the activity's latitude, longitude and unitType and downloads it on
 * the IO dispatcher through WeatherActivity.fetchUrlContent. It then switches to Main to dismiss
 * the progress dialog and fill the screen, so run must be called from a coroutine. The dialog is
 * dismissed before parsing, so it closes whether or not fill succeeds. fill parses the answer and
 * writes every text view; a JSONException or a cod other than 200 makes run show the failure
 * toast.
 */
package app.handlers

import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.velrilio.voicegps.drivingdirections.activity.WeatherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Fetches the current weather (OpenWeatherMap's current-weather JSON) at the activity's position in
 * its unitType, then fills the screen's texts and glyph on the main thread and closes the loading
 * dialog. A failed fetch leaves the texts as they were and says so in a toast.
 */
class FetchWeatherMetric(private val activity: WeatherActivity) {

    suspend fun run() {
        val url = "$baseUrl?lat=${activity.latitude}&lon=${activity.longitude}" +
            "&units=${activity.unitType}&appid=$apiKey"
        val content = withContext(Dispatchers.IO) { WeatherActivity.fetchUrlContent(activity, url) }
        withContext(Dispatchers.Main) {
            activity.progressDialog?.dismiss()
            // A null content skips parsing. A JSONException from the constructor or from any get
            // call becomes false, so both paths reach the toast.
            val filled = content != null && try {
                fill(JSONObject(content))
            } catch (e: JSONException) {
                false
            }
            if (!filled) {
                Toast.makeText(activity, "Weather details could not be fetched", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Returns false for an error answer (cod other than 200), which fills nothing. */
    private fun fill(json: JSONObject): Boolean {
        if (json.optInt("cod") != 200) return false
        // unitType only picks the suffixes here, because the values arrive already in the
        // requested units; imperial gives °F and mph.
        val imperial = activity.unitType == WeatherActivity.IMPERIAL_UNIT
        val degrees = if (imperial) "°F" else "°C"
        val main = json.getJSONObject("main")
        val weather = json.getJSONArray("weather").getJSONObject(0)
        val sys = json.getJSONObject("sys")
        val sunrise = sys.getLong("sunrise")
        val sunset = sys.getLong("sunset")
        val binding = activity.binding
        binding.cityText.text = json.getString("name") + ", " + sys.getString("country")
        // dt is in Unix seconds, and multiplying by 1000 gives the milliseconds Date expects:
        // 1700000000 becomes 1700000000000.
        binding.date.text = SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(Date(json.getLong("dt") * 1000))
        binding.conditionText.text = weather.getString("description")
        // roundToInt rounds to the nearest integer with ties going up, so 21.5 shows 22°C and -0.5
        // shows 0°C.
        binding.temperatureText.text = main.getDouble("temp").roundToInt().toString() + degrees
        binding.temperatureRange.text = main.getDouble("temp_min").roundToInt().toString() + degrees + " / " +
            main.getDouble("temp_max").roundToInt().toString() + degrees
        binding.humidityText.text = main.getInt("humidity").toString() + " %"
        binding.pressureText.text = main.getInt("pressure").toString() + " hPa"
        // Wind speed keeps its full double text, such as 3.6 m/s, unlike the rounded temperatures.
        binding.windText.text = json.getJSONObject("wind").getDouble("speed").toString() + if (imperial) " mph" else " m/s"
        binding.sunriseText.text = WeatherActivity.formatTime(activity, sunrise)
        binding.sunsetText.text = WeatherActivity.formatTime(activity, sunset)
        // getWeatherIcon compares sunrise and sunset with the clock in milliseconds
        val glyph = WeatherActivity.getWeatherIcon(activity, weather.getInt("id"), sunrise * 1000, sunset * 1000)
        // The glyph comes as an HTML string, so fromHtml converts it into the text the view
        // displays.
        binding.weatherIcon.text = HtmlCompat.fromHtml(glyph, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return true
    }

    /**
     * Both values are vars, so they can be replaced before run builds the URL.
     */
    companion object {
        /** The current-weather endpoint; tests point it at the stand-in server. */
        var baseUrl = "https://api.openweathermap.org/data/2.5/weather"

        /** The service's key; empty here (none is made). */
        var apiKey = ""
    }
}
