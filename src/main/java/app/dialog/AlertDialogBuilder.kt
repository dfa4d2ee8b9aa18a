/*
 * Collects dialog settings in params and turns them into an AppCompat AlertDialog in show, which
 * builds and displays the dialog in one call.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Builds an alert dialog from params, which callers fill in directly.
 */
class AlertDialogBuilder(val context: Context) {
    val params = AlertParams()

    /**
     * Returns this, so calls can be chained before show.
     */
    fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener): AlertDialogBuilder {
        params.positiveButtonText = text
        params.positiveButtonListener = listener
        return this
    }

    /**
     * Reads params once at this point, so later changes to params miss the shown dialog; a button
     * whose text is null is left out.
     */
    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle(params.title)
        .setMessage(params.message)
        .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
        .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
        .show()
}
