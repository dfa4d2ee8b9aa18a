package databinding

import android.widget.EditText
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar

/** View binding of the nearest place screen (activity_nearest_place). */
class ActivityNearestPlaceBinding(
    val root: RelativeLayout,
    val searchInput: EditText,
    val recyclerView: RecyclerView,
    val toolbar: MaterialToolbar
)
