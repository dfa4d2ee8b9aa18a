/*
 * Stores four untyped view slots plus a kind tag and exposes each slot under several aliases, so
 * one class can serve layouts with different views. The aliases are plain getters, so codeView,
 * bannerView and banner all return the first slot. Reading an alias that does not fit the bound
 * layout just returns whatever view sits in that slot.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velrilio.voicegps.drivingdirections.R

/**
 * One binding class for several layouts, each view slot named for every use: a country or
 * currency row (item_country), a currency_list row, the map compass screen and the currency list
 * screen. Callers cast each slot to the view they bound there.
 */
class CurrencyListBinding(
    val root: View,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    val kind: Int
) {
    val codeView get() = first
    val bannerView get() = first
    val banner get() = first
    val nameView get() = second
    val compassImage get() = second
    val searchInput get() = second
    val infoView get() = third
    val degreesText get() = third
    val recyclerView get() = third
    val extraView get() = fourth
    val toolbar get() = fourth

    companion object {
        /** Inflates an item_country row into parent, without attaching it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CurrencyListBinding {
            val root = inflater.inflate(R.layout.item_country, parent, false)
            // For item_country, kind 0: flagCard fills the first slot, countryName the second,
            // flag the third and root itself the fourth.
            return CurrencyListBinding(root, requireView<View>(root, R.id.flagCard), requireView<View>(root, R.id.countryName), requireView<View>(root, R.id.flag), root, 0)
        }
    }
}
