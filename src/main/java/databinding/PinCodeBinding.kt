/*
 * Inflates the state list layout and pulls out its list and toolbar by id.
 */
package databinding

import app.binding.requireView
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.velrilio.voicegps.drivingdirections.R

/** Views of the state list screen (activity_pin_code). */
class PinCodeBinding(val root: RelativeLayout, val rvTypes: RecyclerView, val toolbar: MaterialToolbar) {
    /**
     * A second name for root, matching the rootLayout name the other bindings use.
     */
    val rootLayout get() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PinCodeBinding {
            // Throws ClassCastException unless the layout's root is a RelativeLayout.
            val root = inflater.inflate(R.layout.activity_pin_code, null, false) as RelativeLayout
            return PinCodeBinding(root, requireView<RecyclerView>(root, R.id.rvTypes), requireView<MaterialToolbar>(root, R.id.toolbar))
        }
    }
}
