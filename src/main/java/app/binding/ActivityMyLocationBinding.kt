/*
 * Holds the views of either screen in one object. The private primary constructor takes the root
 * and toolbar that both screens have, and each secondary constructor then sets only its own
 * screen's lateinit fields. Reading a field of the other screen throws
 * UninitializedPropertyAccessException, so a caller must know which constructor built the
 * instance.
 */
package app.binding

import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * One binding class for two screens: my location (activity_my_location) and the zip code search
 * (activity_zip_code). Each constructor fills the views of its screen.
 */
class ActivityMyLocationBinding private constructor(val root: RelativeLayout, val toolbar: MaterialToolbar) {
    /**
     * banner, button, longitude and province are typed Any, so callers cast them. The location
     * constructor puts a BannerBinding, a MaterialButton and two TextViews here.
     */
    lateinit var banner: Any
    lateinit var button: Any
    lateinit var address: TextView
    lateinit var city: TextView
    lateinit var country: TextView
    lateinit var latitude: TextView
    lateinit var longitude: Any
    lateinit var province: Any

    /**
     * These are set only by the zip code constructor.
     */
    lateinit var cardOne: MaterialCardView
    lateinit var cardTwo: MaterialCardView
    lateinit var cardThree: MaterialCardView
    lateinit var resultCount: TextView
    lateinit var listView: ListView
    lateinit var tvState: TextView
    lateinit var tvCounty: TextView
    lateinit var tvCity: TextView

    /**
     * Its second parameter is a BannerBinding where the other constructor takes a
     * MaterialCardView, which lets overload resolution tell the two apart.
     */
    constructor(
        root: RelativeLayout, banner: BannerBinding, button: MaterialButton, toolbar: MaterialToolbar,
        address: TextView, city: TextView, country: TextView, latitude: TextView, longitude: TextView,
        province: TextView
    ) : this(root, toolbar) {
        this.banner = banner
        this.button = button
        this.address = address
        this.city = city
        this.country = country
        this.latitude = latitude
        this.longitude = longitude
        this.province = province
    }

    /**
     * Needs no banner; all three cards, the result count and the list come from activity_zip_code.
     */
    constructor(
        root: RelativeLayout, cardOne: MaterialCardView, cardTwo: MaterialCardView, cardThree: MaterialCardView,
        resultCount: TextView, listView: ListView, toolbar: MaterialToolbar, tvState: TextView,
        tvCounty: TextView, tvCity: TextView
    ) : this(root, toolbar) {
        this.cardOne = cardOne
        this.cardTwo = cardTwo
        this.cardThree = cardThree
        this.resultCount = resultCount
        this.listView = listView
        this.tvState = tvState
        this.tvCounty = tvCounty
        this.tvCity = tvCity
    }
}
