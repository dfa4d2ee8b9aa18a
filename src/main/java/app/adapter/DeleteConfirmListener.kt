/*
 * Deletes the parking spot at the confirmed row of ParkingHistoryAdapter, then has
 * ParkingAreaActivity rebuild its list. The adapter's context must be that activity, or the cast
 * throws a ClassCastException.
 */
package app.adapter

import android.content.DialogInterface
import android.view.View
import app.model.HistoryItem
import com.velrilio.voicegps.drivingdirections.activity.ParkingAreaActivity
import database.DatabaseHelper

/**
 * The "Delete" button of the delete confirmation: removes the row's spot from the parking table,
 * then reloads the parking list, showing the empty notice when none is left.
 */
class DeleteConfirmListener(
    val adapter     : ParkingHistoryAdapter,
    val position    : Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val item = adapter.models[position] as HistoryItem
        DatabaseHelper.getDatabase().delete("parking", "id=?", arrayOf(item.id))
        val activity = adapter.context as ParkingAreaActivity
        activity.getList()
        // Reads parkingList only after getList, so the count no longer includes the deleted spot.
        activity.binding.noParking.visibility =
            if (activity.parkingList.size > 0) View.INVISIBLE else View.VISIBLE
    }
}
