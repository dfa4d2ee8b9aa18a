// Stand-in for the Google Maps SDK marker image: the drawable resource it comes from.
package com.google.android.gms.maps.model

class BitmapDescriptor(val resourceId: Int)
