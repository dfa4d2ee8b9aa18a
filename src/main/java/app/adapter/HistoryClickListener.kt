/*
 * Acts on one button of a parking-history row, picked by type. 0 opens a Google Maps search for
 * the saved address, 1 shares the address as plain text through the system chooser, and any other
 * value asks for confirmation before deleting. Each listener reads adapter.models[position] only
 * when clicked, and uses adapter.context to start activities or show the dialog.
 */
package app.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import com.velrilio.voicegps.drivingdirections.activity.StartActivity
import app.dialog.AlertParams
import app.dialog.AlertDialogBuilder
import app.model.HistoryItem

class HistoryClickListener(
    val adapter     : ParkingHistoryAdapter,
    val position    : Int,
    val type        : Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {

            0 -> { // map view
                // The URL is the search path, then the encoded address, then /@ and the static
                // StartActivity coordinates. For example, address "Main St" at 12.9, 77.6 gives
                // .../search/Main%20St/@12.9,77.6.
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/" +
                            Uri.encode((adapter.models[position] as HistoryItem).address) + "/@${StartActivity.latitude},${StartActivity.longitude}")
                )
                adapter.context.startActivity(intent)
            }

            1 -> { // share history

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                shareIntent.putExtra(Intent.EXTRA_TEXT, (adapter.models[position] as HistoryItem).address)
                val shareIntentChooser = Intent.createChooser(shareIntent, "Share")
                adapter.context.startActivity(shareIntentChooser)
            }

            else -> {

                val builder = AlertDialogBuilder(adapter.context)
                val params = builder.params as AlertParams
                params.title = "Delete?"
                params.message = "Are you sure you want to delete this parking history?"
                // Confirming hands the adapter and position to DeleteConfirmListener. The cancel
                // button is set through params fields with a NoOpDialogClickListener.
                builder.setPositiveButton("Delete", DeleteConfirmListener(adapter, position))
                val cancelListener = NoOpDialogClickListener(0)
                params.negativeButtonText = "Cancel"
                params.negativeButtonListener = cancelListener
                builder.show()
            }
        }
    }
}
