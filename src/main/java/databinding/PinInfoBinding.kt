package databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.appbar.MaterialToolbar

/** Views of the post office details screen (activity_pin_info), bound by PinInfoActivity. */
class PinInfoBinding(
    val root: RelativeLayout,
    val actionImage: AppCompatImageView,
    val optionImage: AppCompatImageView,
    val circleText: TextView,
    val deliveryText: TextView,
    val districtText: TextView,
    val divisionText: TextView,
    val headOfficeText: TextView,
    val nativeAd: LinearLayout,
    val officeNameText: TextView,
    val pincodeText: TextView,
    val officeTypeText: TextView,
    val regionText: TextView,
    val stateText: TextView,
    val subOfficeText: TextView,
    val talukaText: TextView,
    val telephoneText: TextView,
    val toolbar: MaterialToolbar
)
