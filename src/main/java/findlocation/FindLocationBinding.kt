package findlocation

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

/**
 * View binding of the find location screen (layout activity_find_location): the clear button,
 * the navigate button, the current address text and the destination address field.
 */
class FindLocationBinding(
    val root: LinearLayout,
    val clearButton: AppCompatImageView,
    val actionButton: MaterialButton,
    val locationText: TextView,
    val addressInput: EditText,
    val toolbar: MaterialToolbar
)
