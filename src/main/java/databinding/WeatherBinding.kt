package databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.angads25.toggle.widget.LabeledSwitch
import com.google.android.material.appbar.MaterialToolbar

/**
 * The views of the weather screen (layout activity_weather) that WeatherActivity and
 * FetchWeatherMetric use, in the order WeatherActivity passes them.
 */
class WeatherBinding(
    val root: RelativeLayout,
    val cityText: TextView,
    val conditionText: TextView,
    val date: TextView,
    val humidityText: TextView,
    val nativeAd: LinearLayout,
    val pressureText: TextView,
    val sunriseText: TextView,
    val sunsetText: TextView,
    val temperatureText: TextView,
    val temperatureRange: TextView,
    val switchButton: LabeledSwitch,
    val toolbar: MaterialToolbar,
    val weatherIcon: TextView,
    val windText: TextView
)
