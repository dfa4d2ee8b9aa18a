/*
 * Works as a plain mutable holder that AlertDialogBuilder.show reads. Every field starts null, and
 * a button with a null listener still dismisses the dialog.
 */
package app.dialog

import android.content.DialogInterface

/**
 * What an AlertDialogBuilder's dialog shows: title, message and its buttons.
 */
class AlertParams {
    var title: CharSequence? = null
    var message: CharSequence? = null
    var positiveButtonText: CharSequence? = null
    var positiveButtonListener: DialogInterface.OnClickListener? = null
    var negativeButtonText: CharSequence? = null
    var negativeButtonListener: DialogInterface.OnClickListener? = null
}
