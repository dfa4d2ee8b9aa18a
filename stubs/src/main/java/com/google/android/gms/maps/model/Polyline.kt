// Stand-in for the Google Maps SDK polyline: the points, colour and width it was drawn with.
package com.google.android.gms.maps.model

class Polyline(val points: List<LatLng>, val color: Int, val width: Float)
