/*
 * Posted by the background loaders through runOnUiThread, because the dialog has to be dismissed
 * on the UI thread.
 */
package app.handlers

import dialog.LoadingDialog

/**
 * Closes a loader's dialog on the UI thread when the load failed. kind tells which loader it was
 * (0 states, 1 districts, 2 office details); each only closes the dialog.
 */
class LoadingDialogRunnable(private val dialog: LoadingDialog, val kind: Int) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
