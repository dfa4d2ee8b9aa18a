// Stand-in for the ads SDK, which no registry serves: every request finishes with no ad, so the
// app's screens run as they do when no ad fills.
package ads

import android.view.ViewGroup

object AdStandIn {
    /** Asks for an interstitial; onResult gets false: no ad is ever loaded. */
    fun loadInterstitial(adUnitId: String, onResult: (Boolean) -> Unit) = onResult(false)

    /** Asks for a banner or native ad into container; returns false: nothing is added. */
    fun loadInto(container: ViewGroup, adUnitId: String): Boolean = false
}
