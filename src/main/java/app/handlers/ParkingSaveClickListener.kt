/*
 * Save action of the parking dialog. It validates the title and the activity's address, stores a
 * new parking row unless that address is already saved, then reloads the activity's list and
 * updates the empty-state view. The typed title is written to activity.label. The date and address
 * come from the activity's fields.
 */
package app.handlers

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.velrilio.voicegps.drivingdirections.activity.ParkingAreaActivity
import com.google.android.material.snackbar.Snackbar
import database.DatabaseHelper
import dialogbinding.ParkingDialogBinding

class ParkingSaveClickListener(
    private val activity: ParkingAreaActivity,
    private val parkingBinding: ParkingDialogBinding,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val titleInput = parkingBinding.titleInput as EditText
        activity.label = titleInput.getText().toString()
        // Checks run in order. An empty title marks the input and stops; otherwise an empty
        // address shows a snackbar. In both cases the dialog stays open for another try.
        when {
            activity.label.length == 0 -> titleInput.setError("Title Require")
            (activity.address == "") -> {
                // The duration -1 is Snackbar.LENGTH_SHORT, and the root must be a RelativeLayout
                // or the cast throws.
                val snackbar = Snackbar.make(
                    activity.binding.root as RelativeLayout,
                    "Please turn on your location or check your internet connection!",
                    -1
                )
                snackbar.show()
            }
            else -> {
                // The dialog is cancelled before the database work, so both the duplicate and the
                // success snackbar appear over the activity.
                dialog.cancel()
                val database = DatabaseHelper.getDatabase()
                val cursor = database.rawQuery(
                    "select * from parking where address=?", arrayOf(activity.address)
                )
                // Duplicates are found by exact address match only: the same address under a new
                // title is still reported as already saved.
                if (cursor.moveToNext()) {
                    val snackbar =
                        Snackbar.make(activity.binding.root, "This Address already Saved", Snackbar.LENGTH_SHORT)
                    snackbar.show()
                } else {
                    // Values go in as bound arguments, so quotes in a title or address cannot
                    // break the statement.
                    DatabaseHelper.getDatabase().execSQL(
                        "insert into parking(title,date,address) values(?,?,?)",
                        arrayOf<Any>(activity.label, activity.currentDate, activity.address)
                    )
                    val snackbar =
                        Snackbar.make(activity.binding.root, "Parking Add Successfully", Snackbar.LENGTH_SHORT)
                    snackbar.show()
                }
                // The cursor is closed on both paths, and the list is reloaded even when nothing
                // was inserted.
                cursor.close()
                activity.getList()
                // INVISIBLE hides the empty-state view once at least one entry exists but keeps
                // its space in the layout.
                activity.binding.noParking.setVisibility(
                    if (activity.parkingList.size > 0) View.INVISIBLE else View.VISIBLE
                )
            }
        }
    }
}
