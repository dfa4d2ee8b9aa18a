/*
 * All fields are mutable and null by default. Each call to toMarkerOptions builds a fresh
 * MarkerOptions from them.
 */
package app.maps

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Where a marker goes, its title and its icon.
 */
class MarkerOptionsData {
    var position: LatLng? = null
    var title: String? = null
    var icon: BitmapDescriptor? = null

    fun toMarkerOptions(): MarkerOptions {
        val options = MarkerOptions().title(title).icon(icon)
        // position is applied only when it is set, while title and icon are passed even when they
        // are null.
        position?.let { options.position(it) }
        return options
    }
}
