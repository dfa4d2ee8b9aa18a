/*
 * Gives every screen shared ad helpers. Unit ids are strings read from the private preferences
 * file named by PREFS. Banner and native ads go to loadInto, which returns whether it filled the
 * view. The network check is static, so code that is not an activity can call it with any Context.
 */
package app.handlers

import ads.AdStandIn
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Base of the app's screens: the ad unit ids kept in preferences, the network check, and the ad
 * calls. An ad that does not fill leaves its place hidden and lets the screen go on.
 */
open class AdBaseActivity : AppCompatActivity() {

    /**
     * Returns empty text both for a missing key and for a stored null.
     */
    fun getStringPref(key: String): String =
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "") ?: ""

    fun loadInterstitialAd(adUnitId: String) {
        // The completion callback is empty, so nothing is kept or shown when the load finishes.
        AdStandIn.loadInterstitial(adUnitId) {}
    }

    /** Starts the screen; no interstitial is ever loaded to show before it. */
    fun launchWithAd(intent: Intent) {
        startActivity(intent)
    }

    fun loadBannerAd(bannerView: FrameLayout, adUnitId: String) {
        if (!AdStandIn.loadInto(bannerView, adUnitId)) bannerView.visibility = View.GONE
    }

    fun loadNativeAd(adLayout: FrameLayout, shimmer: ShimmerFrameLayout, adUnitId: String, container: LinearLayout) {
        // When the load fails, the shimmer stops and the whole container is hidden, not only
        // adLayout.
        if (!AdStandIn.loadInto(adLayout, adUnitId)) {
            shimmer.stopShimmer()
            container.visibility = View.GONE
        }
    }

    companion object {
        const val PREFS = "ads"

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Gives false when there is no active network as well as when the active one is not
            // connected.
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}
