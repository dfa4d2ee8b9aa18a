// Stand-in for the Google Maps SDK camera position.
package com.google.android.gms.maps.model

/**
 * Stored unchecked, while the SDK rejects a tilt outside 0 to 90 and normalizes bearing.
 */
data class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
    @JvmField val tilt: Float,
    @JvmField val bearing: Float
)
