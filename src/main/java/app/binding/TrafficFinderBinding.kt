package app.binding

import android.widget.RelativeLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

/**
 * View binding of the traffic finder screen (layout activity_traffic_finder): the map type
 * button and modeText, the button that switches between the 3D and 2D views.
 */
class TrafficFinderBinding(
    val root: RelativeLayout,
    val toolbar: MaterialToolbar,
    val mapTypeButton: MaterialButton,
    val modeText: MaterialButton
)
