/*
 * Copies the text shown in the row's dateView to the system clipboard under the label address,
 * then confirms with a short toast.
 */
package app.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast

/**
 * The copy card of a parking history row: puts the address the row shows on the clipboard.
 */
class HistoryCardClickListener(
    val adapter     : ParkingHistoryAdapter,
    val position    : Int,
    val holder      : HistoryViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Reads the view's text at click time, so it copies whatever the row shows now rather than
        // a stored model value.
        val address = (holder.binding.dateView as TextView).text
        val clipboard = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("address", address))
        Toast.makeText(adapter.context, "Address copied", Toast.LENGTH_SHORT).show()
    }
}
