// Stand-in for the Google Maps SDK marker: what a marker was added with.
package com.google.android.gms.maps.model

class Marker(val position: LatLng?, val title: String?, val icon: BitmapDescriptor?)
