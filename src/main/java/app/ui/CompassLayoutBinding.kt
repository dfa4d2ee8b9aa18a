/*
 * Seven untyped slots are stored, and two sets of names are laid over the same slots, so the slot
 * order must suit both layouts. The compass getters cast on every read and throw
 * ClassCastException when the binding holds the history row's views. The history getters return
 * the slots uncast.
 */
package app.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.binding.BannerBinding
import com.google.android.material.appbar.MaterialToolbar

/**
 * One binding class for two layouts, each view slot named for both uses: the digital compass
 * screen and a parking history row (history_list).
 */
class CompassLayoutBinding(
    val root: ViewGroup,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val fifth: Any,
    private val sixth: Any,
    private val seventh: Any
) {
    val banner get() = first as BannerBinding
    val compassImage get() = second as AppCompatImageView
    val degreesText get() = third as TextView
    val latitudeText get() = fourth as TextView
    val addressText get() = fifth as TextView
    val longitudeText get() = sixth as TextView
    val toolbar get() = seventh as MaterialToolbar

    /**
     * These are typed as Any, so callers must cast each one to the history row's actual view type.
     */
    val dateView get() = first
    val displayCard get() = second
    val exitCard get() = third
    val saveCard get() = fourth
    val deleteCard get() = fifth
    val timeView get() = sixth
    val titleView get() = seventh
}
