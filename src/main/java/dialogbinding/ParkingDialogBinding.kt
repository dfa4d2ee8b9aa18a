package dialogbinding

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/** View binding of the save parking dialog (dialog_parking). */
class ParkingDialogBinding(
    val root: LinearLayout,
    val cancelButton: MaterialButton,
    val saveButton: MaterialButton,
    val addressText: TextView,
    val dateText: TextView,
    val titleInput: EditText
)
