package app.binding

import android.widget.RelativeLayout
import com.google.android.material.appbar.MaterialToolbar

/**
 * View binding of the satellite view screen (layout activity_satellite_view): its banner and
 * toolbar.
 */
class SatelliteViewBinding(val root: RelativeLayout, val banner: BannerBinding, val toolbar: MaterialToolbar)
