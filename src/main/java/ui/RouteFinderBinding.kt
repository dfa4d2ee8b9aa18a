/*
 * Holds the route finder views as settable fields rather than constructor values.
 */
package ui

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

/**
 * The route finder screen's views (activity_route_finder), set one by one by the screen.
 */
class RouteFinderBinding {
    /**
     * Reading any of these fields before it is assigned throws
     * UninitializedPropertyAccessException, so the screen must set them all first.
     */
    lateinit var root: RelativeLayout
    lateinit var arrowBack: AppCompatImageView
    lateinit var btnSearch: MaterialButton
    lateinit var imgReposition: AppCompatImageView
    lateinit var tvEnd: TextView
    lateinit var tvStart: TextView
    lateinit var toolbar: MaterialToolbar
}
