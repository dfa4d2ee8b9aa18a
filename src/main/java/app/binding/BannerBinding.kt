package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.velrilio.voicegps.drivingdirections.R

/**
 * The banner strip that screens include under the id banner: bannerView holds the ad.
 */
class BannerBinding(val root: View, val bannerView: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View): BannerBinding {
            val bannerView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bannerView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bannerView))
            return BannerBinding(view, bannerView)
        }
    }
}
