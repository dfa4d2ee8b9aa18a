package databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.appbar.MaterialToolbar

/**
 * View binding of the zip code details screen (activity_zip_info).
 */
class ZipInfoBinding(
    val root: RelativeLayout,
    val acceptableCities: TextView,
    val areaCodes: TextView,
    val buttonTwo: AppCompatImageView,
    val buttonOne: AppCompatImageView,
    val primaryCity: TextView,
    val county: TextView,
    val nativeAd: LinearLayout,
    val state: TextView,
    val timezone: TextView,
    val toolbar: MaterialToolbar,
    val type: TextView,
    val unacceptableCities: TextView,
    val zipCode: TextView
)
