/*
 * Builds a non-cancelable dialog in code, showing a spinner beside a message.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A modal dialog with a spinner and a message, shown while data loads.
 */
class LoadingDialog(context: Context, val message: String) : Dialog(context) {
    init {
        // 16 dp in pixels: at density 2.0 this gives 32.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(ProgressBar(context))
        layout.addView(TextView(context).apply {
            text = message
            setPadding(padding, 0, 0, 0)
        })
        setContentView(layout)
        // Back presses and outside taps don't close it, so the caller must dismiss it.
        setCancelable(false)
    }
}
