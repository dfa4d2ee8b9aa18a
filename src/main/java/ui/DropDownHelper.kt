/*
 * Groups a popup window, a handler and a runnable for one dropdown.
 */
package ui

import android.os.Handler
import android.widget.PopupWindow

class DropDownHelper(
    val popupWindow: PopupWindow,
    val handler: Handler,
    val resizePopupRunnable: Runnable
)
