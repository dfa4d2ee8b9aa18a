// Stand-in for the Google Maps SDK map fragment: an empty view, and one map object that
// getMapAsync hands to its callbacks on the main thread, as the SDK does once the map is ready.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) {
        // Posts at once, whatever the fragment's state, while the SDK waits until its map is
        // ready.
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
