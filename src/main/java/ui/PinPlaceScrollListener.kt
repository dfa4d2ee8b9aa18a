/*
 * Serves two scroll roles picked by kind, with target cast to match: for kind 0 target is a
 * DropDownHelper whose popup is resized when a touch scroll begins, and for any other kind target
 * is a PinPlaceActivity that starts a PinPlaceLoadTask once the list's end is visible.
 */
package ui

import android.widget.AbsListView
import android.widget.RelativeLayout
import app.handlers.AdBaseActivity
import app.handlers.PinPlaceLoadTask
import com.velrilio.voicegps.drivingdirections.activity.PinPlaceActivity
import com.google.android.material.snackbar.Snackbar

class PinPlaceScrollListener(
    val target: Any,
    val kind: Int
) : AbsListView.OnScrollListener {
    override fun onScroll(
        absListView: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        val owner = target
        when (kind) {
            0 -> {
            }
            else -> {
                // True when first visible index plus visible count reaches the total, e.g. 20 + 5
                // == 25, also for an empty list, and again on each call while the end stays
                // visible.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    val activity = owner as PinPlaceActivity
                    // Only these two checks stop a new task from starting on every such call.
                    if (!activity.isLoadingPlaces && activity.loadState == "no") {
                        if (AdBaseActivity.isNetworkAvailable(activity)) {
                            PinPlaceLoadTask(activity).execute(*arrayOfNulls<Void>(0))
                        } else {
                            // -1 is Snackbar.LENGTH_SHORT; binding.root must be a RelativeLayout
                            // or the cast throws.
                            Snackbar.make(
                                activity.binding.root as RelativeLayout,
                                "Internet Connection Not Available",
                                -1
                            ).show()
                        }
                    }
                }
            }
        }
    }

    override fun onScrollStateChanged(
        absListView: AbsListView,
        scrollState: Int
    ) {
        val owner = target
        when (kind) {
            0 -> {
                if (scrollState == 1) {
                    val helper = owner as DropDownHelper
                    // State 1 is SCROLL_STATE_TOUCH_SCROLL; input mode 2, INPUT_METHOD_NOT_NEEDED,
                    // skips the resize.
                    if (helper.popupWindow.inputMethodMode != 2 && helper.popupWindow.contentView != null) {
                        // Drops any queued run first, so the resize happens now and not again
                        // later from the handler.
                        helper.handler.removeCallbacks(helper.resizePopupRunnable)
                        helper.resizePopupRunnable.run()
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun onScrollNoop(
        absListView: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
    }
}
