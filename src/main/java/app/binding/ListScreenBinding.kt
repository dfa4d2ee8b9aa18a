package app.binding

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar

/**
 * View binding shared by the country list (header: the search field) and the wonder places screen
 * (header: the banner).
 */
class ListScreenBinding(
    val root: RelativeLayout,
    val header: Any,
    val list: RecyclerView,
    val toolbar: MaterialToolbar
)
