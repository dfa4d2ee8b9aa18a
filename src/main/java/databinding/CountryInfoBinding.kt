/*
 * Inflates the country details layout and looks up each of its views by id, wrapping the banner
 * view in its own binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.binding.BannerBinding
import app.binding.requireView
import com.google.android.material.appbar.MaterialToolbar
import com.velrilio.voicegps.drivingdirections.R

/**
 * View binding of the country details screen (activity_country_info_detail).
 */
class CountryInfoBinding(
    val root: LinearLayout,
    val toolbar: MaterialToolbar,
    val banner: BannerBinding,
    val nameView: TextView,
    val capitalView: TextView,
    val continentView: TextView,
    val populationView: TextView,
    val areaView: TextView,
    val languageView: TextView,
    val currencyView: TextView,
    val phoneCodeView: TextView,
    val flagView: AppCompatImageView
) {
    companion object {
        /** Inflates the screen without a parent; a missing view throws with its name. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CountryInfoBinding {
            // With no parent, the root's layout_ attributes are not applied until it is attached.
            val root = inflater.inflate(R.layout.activity_country_info_detail, null, false)
            // T is inferred from the constructor parameter each call fills, so every lookup names
            // the type its slot expects.
            fun <T : View> find(id: Int): T = requireView(root, id)
            // The layout's root must be a LinearLayout or this cast throws ClassCastException. The
            // banner view goes through BannerBinding.bind before it is stored.
            return CountryInfoBinding(
                root as LinearLayout, find(R.id.toolbar), BannerBinding.bind(find(R.id.banner)),
                find(R.id.nameView), find(R.id.capitalView), find(R.id.continentView),
                find(R.id.populationView), find(R.id.areaView), find(R.id.languageView),
                find(R.id.currencyView), find(R.id.phoneCodeView), find(R.id.flagView)
            )
        }
    }
}
