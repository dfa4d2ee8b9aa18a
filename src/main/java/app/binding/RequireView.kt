package app.binding

import android.view.View
import androidx.viewbinding.ViewBindings

/** The child view id of root; a missing one throws with its resource name, as the app's bindings do. */
fun <T : View> requireView(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
