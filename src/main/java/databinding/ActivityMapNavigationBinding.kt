/*
 * Keeps a root, a kind and three untyped view slots, and exposes each slot under several aliases
 * so every screen reads it by its own name. kind is 2 for a titled row and 1 for a list screen.
 */
package databinding

import app.binding.requireView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velrilio.voicegps.drivingdirections.R

/**
 * One binding class for several layouts, each view slot named for every use: a titled list row
 * (item_title), a wonder place row, the route map screen, and the district and post office list
 * screens. Callers cast each slot to the view they bound there.
 */
class ActivityMapNavigationBinding(
    val root: View,
    private val first: Any,
    private val second: Any?,
    private val third: Any,
    val kind: Int
) {
    /** A list screen: its list and toolbar. */
    constructor(root: View, list: Any, toolbar: Any, kind: Int) : this(root, list, null, toolbar, kind)

    /**
     * The aliases in each group below all read the same slot: first, second or third.
     */
    val rootLayout get() = root
    val imageView get() = first
    val bannerView get() = first
    val list get() = first
    /**
     * Null for a binding made with the list constructor.
     */
    val containerView get() = second
    val cardView get() = second
    val titleView get() = third
    val toolbar get() = third

    companion object {
        /** Inflates an item_title row into parent, without attaching it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ActivityMapNavigationBinding {
            val root = inflater.inflate(R.layout.item_title, parent, false)
            // The row's root fills the first two slots and its title view fills the third.
            return ActivityMapNavigationBinding(root, root, root, requireView<View>(root, R.id.title), 2)
        }

        /** Inflates the district list screen (activity_pin_dist). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMapNavigationBinding {
            val root = inflater.inflate(R.layout.activity_pin_dist, null, false)
            // Uses the list constructor, so containerView and cardView return null.
            return ActivityMapNavigationBinding(root, requireView<View>(root, R.id.recyclerView), requireView<View>(root, R.id.toolbar), 1)
        }
    }
}
