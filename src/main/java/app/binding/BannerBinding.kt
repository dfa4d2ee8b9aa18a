/*
 * Wraps an included banner view and finds its bannerView child, throwing a NullPointerException
 * that names the id when the layout lacks it.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import com.velrilio.voicegps.drivingdirections.R

/**
 * The banner strip that screens include under the id banner: bannerView holds the ad.
 */
class BannerBinding(val root: View, val bannerView: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View): BannerBinding {
            return BannerBinding(view, requireView<FrameLayout>(view, R.id.bannerView))
        }
    }
}
