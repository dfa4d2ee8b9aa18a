package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.velrilio.voicegps.drivingdirections.R

/** Views of the state list screen (activity_pin_code). */
class PinCodeBinding(val root: RelativeLayout, val rvTypes: RecyclerView, val toolbar: MaterialToolbar) {
    val rootLayout get() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PinCodeBinding {
            val root = inflater.inflate(R.layout.activity_pin_code, null, false) as RelativeLayout
            fun find(id: Int): View = ViewBindings.findChildViewById<View>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return PinCodeBinding(root, find(R.id.rvTypes) as RecyclerView, find(R.id.toolbar) as MaterialToolbar)
        }
    }
}
