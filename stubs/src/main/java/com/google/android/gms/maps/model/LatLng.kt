// Stand-in for the Google Maps SDK position type.
package com.google.android.gms.maps.model

/**
 * Stored as given, while the SDK clamps latitude to ±90 and wraps longitude.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
