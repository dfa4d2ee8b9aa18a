/*
 * Click listener for ParkingAreaActivity. Mode 0 goes back. Any other mode inflates the parking
 * dialog layout, looks up its five child views one by one, fills in the date and address from the
 * activity and shows the dialog. Saving is delegated to ParkingSaveClickListener, which receives
 * the binding and the dialog; cancelling is delegated to ClickHandler with mode 11. The first
 * lookup that returns null stops the chain, and the method then throws naming that view.
 */
package app.handlers

import com.velrilio.voicegps.drivingdirections.R
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.velrilio.voicegps.drivingdirections.activity.ParkingAreaActivity
import com.google.android.material.button.MaterialButton
import dialogbinding.ParkingDialogBinding
import app.listeners.ClickHandler

class ParkingAreaClickListener(
    private val activity: ParkingAreaActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // With a null parent the layout's root view comes back unattached, ready to become
                // the dialog's content below.
                val root = LayoutInflater.from(activity).inflate(R.layout.dialog_parking, null, false)
                // Id of the view that is checked next, reported if it is missing
                var missingId = R.id.cancelButton
                val cancelButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.cancelButton)
                if (cancelButton != null) {
                    // missingId is advanced just before each lookup, so it always names the view
                    // being sought. For example, if saveButton is absent, the exception reports
                    // R.id.saveButton.
                    missingId = R.id.saveButton
                    val saveButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.saveButton)
                    if (saveButton != null) {
                        missingId = R.id.currentAddress
                        val addressText = ViewBindings.findChildViewById<TextView>(root, R.id.currentAddress)
                        if (addressText != null) {
                            missingId = R.id.date
                            val dateText = ViewBindings.findChildViewById<TextView>(root, R.id.date)
                            if (dateText != null) {
                                missingId = R.id.titleInput
                                val titleInput = ViewBindings.findChildViewById<EditText>(root, R.id.titleInput)
                                if (titleInput != null) {
                                    // The cast assumes the layout's root is a LinearLayout; any
                                    // other root type throws ClassCastException here.
                                    val layout = root as LinearLayout
                                    val parkingBinding = ParkingDialogBinding(
                                        layout, cancelButton, saveButton, addressText, dateText, titleInput
                                    )
                                    // A new dialog and binding are built on every click, so
                                    // repeated taps each produce a separate dialog.
                                    val dialog = Dialog(activity, R.style.ParkingDialog)
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    dialog.setCancelable(true)
                                    dialog.setContentView(layout)
                                    // The window is null-checked before its background is made
                                    // transparent, leaving only the layout's own drawing visible.
                                    if (dialog.getWindow() != null) dialog.getWindow()!!
                                        .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    // The date and address are copied into the dialog when it
                                    // opens. ParkingSaveClickListener reads the activity's fields,
                                    // not these TextViews, when it stores the row.
                                    dateText.setText(activity.currentDate)
                                    addressText.setText(activity.address)
                                    saveButton.setOnClickListener(ParkingSaveClickListener(activity, parkingBinding, dialog))
                                    cancelButton.setOnClickListener(ClickHandler(dialog, 11))
                                    dialog.show()
                                    // Returning here skips the throw below, which is reached only
                                    // when one of the lookups returned null.
                                    return
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its package:type/name form for the
                // message.
                throw NullPointerException(
                    "Missing required view with ID: " + root.getResources().getResourceName(missingId)
                )
            }
        }
    }
}
