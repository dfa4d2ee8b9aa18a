/*
 * Serves as a dialog button listener that takes no action; kind leaves onClick unchanged.
 */
package app.adapter

import android.content.DialogInterface

/**
 * A dialog button that does nothing beyond the dismissal the dialog already makes.
 */
class NoOpDialogClickListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
