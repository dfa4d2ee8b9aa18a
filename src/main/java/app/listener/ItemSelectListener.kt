package app.listener

import android.view.View

/**
 * The host of a list: the activity that owns it, the code of that list, and, where the activity
 * gives one, what a selection does.
 */
class ItemSelectListener(
    val activity: Any,
    val code: Int = 0,
    val onSelect: ((View?, Int) -> Unit)? = null
)
