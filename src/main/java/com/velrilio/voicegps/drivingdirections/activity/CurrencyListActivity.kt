/*
 * Sets up a searchable currency list screen, all within onCreate. The layout is inflated and six
 * child views are looked up one after another; only when all of them exist is a
 * CurrencyListBinding built from the root and four of those views, and its root set as the content
 * view. Toolbar navigation clicks then go to a ClickHandler and a banner ad is requested. The
 * RecyclerView gets a vertical LinearLayoutManager, and the currencies field is filled with a
 * fixed list that becomes a ParkingHistoryAdapter's models. A TextChangeWatcher is registered on
 * the search field last. The first missing view ends the method with an exception naming it.
 */
package com.velrilio.voicegps.drivingdirections.activity

import app.adapter.ParkingHistoryAdapter
import app.handlers.AdBaseActivity
import app.binding.BannerBinding
import app.listeners.ClickHandler
import app.listeners.TextChangeWatcher
import app.model.CurrencyInfo
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import app.binding.CurrencyListBinding

/**
 * The fields below are written only in onCreate, in the order binding, currencies,
 * currencyAdapter, and only on the path where every required view was found; on the failing path
 * none of them is set.
 */
class CurrencyListActivity : AdBaseActivity() {
    /**
     * Reading binding before onCreate assigns it, or after onCreate has thrown, raises
     * UninitializedPropertyAccessException, because a lateinit property has no default value.
     */
    lateinit var binding: CurrencyListBinding
    /**
     * Null until onCreate assigns the list. After that it refers to the same list object that is
     * handed to the adapter's models property, because the cast there creates no new list.
     */
    var currencies: ArrayList<CurrencyInfo>? = null
    /**
     * Assigned after currencies is filled and attached to the RecyclerView right away, before the
     * search watcher is registered. Like binding, it stays uninitialised if any view lookup fails.
     */
    lateinit var currencyAdapter: ParkingHistoryAdapter

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }

    /**
     * The lookups are nested so that each one runs only when the previous view was found. Control
     * either reaches the full setup and returns, or drops out of every if to the single throw at
     * the end. No path through these checks leaves binding assigned while the adapter and
     * listeners are still unwired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The Android framework throws SuperNotCalledException if an onCreate override does not
        // call through to super.
        super.onCreate(savedInstanceState)
        // With a null parent and attachToRoot set to false, inflate returns the layout's root view
        // unattached to any window. setContentView attaches it later, so the lookups below search
        // this standalone tree.
        val view = layoutInflater.inflate(2131492899, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = 2131296367
        // This view is looked up as a plain View rather than a widget type because it is not used
        // directly; BannerBinding.bind wraps it, and that wrapper later supplies the bannerView
        // given to loadBannerAd.
        val bannerLayout = ViewBindings.findChildViewById<View>(view, id)
        // A null here stops the chain at the first step, so id still holds the banner's id when
        // the throw at the end runs.
        if (bannerLayout != null) {
            // banner is held in a local until the binding is built; the search for the remaining
            // views continues only after bind has returned.
            val banner = BannerBinding.bind(bannerLayout)
            id = 2131296516
            // The nullable cast lets a missing view arrive as null and fall through to the throw.
            // A view of a different type instead makes the cast itself throw ClassCastException,
            // so the missing-view message does not appear in that case.
            val searchInput = ViewBindings.findChildViewById(view, id) as EditText?
            if (searchInput != null) {
                id = 2131296578
                // This image view is only checked for presence and then discarded; the binding is
                // built without it, yet removing it from the layout would still make onCreate
                // throw.
                if ((ViewBindings.findChildViewById(view, id) as AppCompatImageView?) != null) {
                    id = 2131296781
                    // The RecyclerView found here is passed into the binding, and the code below
                    // configures it through binding.recyclerView rather than through this local.
                    val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                    if (recyclerView != null) {
                        id = 2131296810
                        // Like the image view, this RelativeLayout must exist but is not stored in
                        // the binding.
                        if ((ViewBindings.findChildViewById(view, id) as RelativeLayout?) != null) {
                            id = 2131296918
                            // This is the last lookup; once it succeeds, all six views are known
                            // to exist and the success branch below runs.
                            val toolbar = ViewBindings.findChildViewById(view, id) as MaterialToolbar?
                            if (toolbar != null) {
                                // The arguments go in the order root, banner binding, search
                                // field, list, toolbar, then the number 2. view as RelativeLayout
                                // requires the inflated root itself to be a RelativeLayout; any
                                // other root type throws ClassCastException here, after all the
                                // lookups have passed.
                                this.binding = CurrencyListBinding(view as RelativeLayout, banner, searchInput, recyclerView, toolbar, 2)
                                // The content view is set before the listeners, the ad request and
                                // the adapter are wired, so each of those steps works on views
                                // already in the activity's window.
                                setContentView(binding.root as RelativeLayout)

                                (binding.toolbar as MaterialToolbar).setNavigationOnClickListener(ClickHandler(this, 7))
                                // The toolbar's navigation listener is attached just above. The
                                // second argument to loadBannerAd is whatever getStringPref
                                // returns for the key "firstBanner", read again on every call of
                                // onCreate.
                                loadBannerAd((binding.banner as BannerBinding).bannerView, getStringPref("firstBanner"))
                                (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(this)
                                // Each CurrencyInfo is built from a numeric first argument, a
                                // three-letter code, a country or region label, a currency name
                                // and a symbol. The list keeps the order written and is not
                                // sorted: Armenia comes before Angolan, and Antigua and Barbuda
                                // follows Australia. Symbols repeat, with "$" alone used by many
                                // entries, so a symbol does not by itself identify a currency.
                                // "\$b" and "\$U" escape the dollar sign because $ followed by a
                                // letter would otherwise start a Kotlin string template. A new
                                // list is built on every onCreate, including when the activity is
                                // recreated.
                                this.currencies = arrayListOf(
                                    CurrencyInfo(2131165645, "AFN", "Afghanistan", "Afghan Afghani", "؋"),
                                    CurrencyInfo( 2131165646,
                                        "ALL",
                                        "Albania",
                                        "Albanian Lek",
                                        "Lek"
                                    ),
                                    CurrencyInfo(2131165647, "DZD", "Algeria", "Algerian Dinar", "دج"),
                                    CurrencyInfo( 2131165654,
                                        "AMD",
                                        "Armenia",
                                        "Armenian Dram",
                                        "դր."
                                    ),
                                    CurrencyInfo( 2131165649,
                                        "AOA",
                                        "Angolan",
                                        "Angolan Kwanza",
                                        "Kz"
                                    ),
                                    CurrencyInfo(2131165652, "ARS", "Argentina", "Argentina Peso", "$"),
                                    CurrencyInfo( 2131165656, "AUD", "Australia", "Australian Dollar", "$"),
                                    CurrencyInfo( 2131165651,
                                        "XCD",
                                        "Antigua and Barbuda",
                                        "East Caribbean Dollar",
                                        "$"
                                    ),
                                    CurrencyInfo( 2131165655, "AWG", "Aruban", "Florin", "ƒ"),
                                    CurrencyInfo( 2131165659, "AZN", "Azerbaijan", "Azerbaijani Manat", "₼"),
                                    CurrencyInfo(2131165671, "BAM", "Bosnia and Herzegovina",
                                        "Bosnia-Herzegovina Convertible Mark",
                                        "KM"
                                    ),
                                    CurrencyInfo( 2131165663, "BDT", "Bangladesh", "Bangladeshi Taka", "৳"),
                                    CurrencyInfo( 2131165675, "BGN", "Bulgaria", "Bulgarian Lev", "лв"),
                                    CurrencyInfo( 2131165662, "BHD", "Bahrain", "Behraini Dinar", ".د.ب"),
                                    CurrencyInfo( 2131165664, "BBD", "Barbados", "Barbadian Dollar", "Bds$"),
                                    CurrencyInfo(2131165677, "BIF", "Burundi", "Burundian Franc", "FBu"),
                                    CurrencyInfo( 2131165668, "XOF", "Benin", "West African CFA franc", "CFA"),
                                    CurrencyInfo( 2131165674, "BND", "Brunei", "Brunei Dollar", "$"),
                                    CurrencyInfo( 2131165670, "BOB", "Bolivian", "Bolivian Boliviano", "\$b"),
                                    CurrencyInfo(2131165673, "BRL", "Brazil", "Brazilian Real", "R$"),
                                    CurrencyInfo( 2131165661, "BSD", "Bahamas", "Bahamian Dollar", "$"),
                                    CurrencyInfo( 2131165672, "BWP", "Botswana", "Botswana Pula", "P"),
                                    CurrencyInfo( 2131165667, "BZD", "Belize", "Belize Dollar", "BZ$"),
                                    CurrencyInfo( 2131165680, "CAD", "Canada", "Canadian Dollar", "$"),
                                    CurrencyInfo( 2131165689,
                                        "CDF",
                                        "Democratic Republic of Congo",
                                        "Congolese Franc",
                                        "FC"
                                    ),
                                    CurrencyInfo( 2131165758, "CHF", "Liechtenstein", "Swiss Franc", "CHF"),
                                    CurrencyInfo( 2131165679,
                                        "XAF",
                                        "Cameroon",
                                        "Central African CFA franc",
                                        "FCFA"
                                    ),
                                    CurrencyInfo( 2131165684, "CLP", "Chile", "Chilean Peso", "$"),
                                    CurrencyInfo( 2131165685, "CNY", "China", "Chinese Yuan", "¥"),
                                    CurrencyInfo( 2131165686, "COP", "Colombia", "Colombian Peso", "$"),
                                    CurrencyInfo( 2131165690, "CRC", "Costa Rica", "Costa Rican Colon", "₡"),
                                    CurrencyInfo( 2131165692, "CUP", "Cuba", "Cuban Peso", "¢"),
                                    CurrencyInfo( 2131165678, "KHR", "Cambodia", "Cambodian Riel", "៛"),
                                    CurrencyInfo(2131165681, "CVE", "Cape Verde", "Cape Verdean Escudo", "$"),
                                    CurrencyInfo( 2131165687, "KMF", "Comoros", "Comorian Franc", "CF"),
                                    CurrencyInfo( 2131165691, "HRK", "Croatia", "Croatian Kuna", "kn"),
                                    CurrencyInfo( 2131165694, "CZK", "Czech Republic", "Czech Koruna", "Kč"),
                                    CurrencyInfo( 2131165696, "DJF", "Djibouti", "Djiboutian Franc", "Fdj"),
                                    CurrencyInfo( 2131165695, "DKK", "Denmark", "Danish Krone", "kr."),
                                    CurrencyInfo( 2131165698, "DOP", "Dominican Republic", "Dominican Peso", "RD$"),
                                    CurrencyInfo(
                                        2131165701,
                                        "EGP",
                                        "Egypt",
                                        "Egyptian Pound",
                                        "£"
                                    ),
                                    CurrencyInfo( 2131165707, "ETB", "Ethiopia", "Ethiopian Birr", "ብር"),
                                    CurrencyInfo( 2131165706, "SZL", "Eswatini", "Swazi lilangeni", "E"),
                                    CurrencyInfo( 2131165708,
                                        "EUR",
                                        "European",
                                        "Euro",
                                        "€"
                                    ),
                                    CurrencyInfo( 2131165709, "FJD", "Fiji", "Fijian Dollar", "$"),
                                    CurrencyInfo( 2131165715, "GEL", "Georgia", "Georgian Lari", "ლ"),
                                    CurrencyInfo( 2131165717, "GHS", "Ghana", "Ghanaian Cedi", "GH₵"),
                                    CurrencyInfo( 2131165718,
                                        "GIP",
                                        "Gibraltar",
                                        "Gibraltar Pound",
                                        "£"
                                    ),
                                    CurrencyInfo( 2131165713, "GMD", "Gambia", "Gambian Dalasi", "D"),
                                    CurrencyInfo( 2131165722, "GNF", "Guinea", "Guinean Franc", "FG"),
                                    CurrencyInfo( 2131165721, "GTQ", "Guatemala", "Guatemalan Quetzal", "Q"),
                                    CurrencyInfo( 2131165724, "GYD", "Guyana", "Guyanaese Dollar", "$"),
                                    CurrencyInfo( 2131165727, "HKD", "Hong Kong", "Hong Kong Dollar", "HK$"),
                                    CurrencyInfo(2131165726, "HNL", "Honduras", "Honduran Lempira", "L"),
                                    CurrencyInfo( 2131165725, "HTG", "Haiti", "Haitian Gourde", "G"),
                                    CurrencyInfo( 2131165728, "HUF", "Hungary", "Hungarian Forint", "Ft"),
                                    CurrencyInfo( 2131165731, "IDR", "Indonesia", "Indonesian Rupiah", "Rp"),
                                    CurrencyInfo( 2131165737, "ILS", "Israel", "Israeli New Shekel", "₪"),
                                    CurrencyInfo( 2131165730, "INR", "India", "Indian Rupee", "₹"),
                                    CurrencyInfo(2131165735, "IQD", "Iraq", "Iraqi Dinar", "ع.د"),
                                    CurrencyInfo( 2131165734, "IRR", "Iran", "Iranian Rial", "﷼"),
                                    CurrencyInfo(2131165729, "ISK", "Iceland", "Icelandic króna", "kr"),
                                    CurrencyInfo(2131165742, "JOD", "Jordan", "Jordanian Dinar", "د.ا"),
                                    CurrencyInfo(2131165741, "JPY", "Japan", "Japanese Yen", "¥"),
                                    CurrencyInfo( 2131165744, "KES", "Kenya", "Kenyan shilling", "KSh,"),
                                    CurrencyInfo(2131165749, "KGS", "Kyrgyzstan", "Kyrgyzstani som", "лв"),
                                    CurrencyInfo( 2131165825,
                                        "KRW",
                                        "Korea, South",
                                        "South Korean won",
                                        "₩"
                                    ),
                                    CurrencyInfo( 2131165747,"KWD", "Kuwait", "Kuwaiti dinar", "د.ك"),
                                    CurrencyInfo( 2131165743, "KZT", "Kazakhstan", "Kazakhstani Tenge", "лв"),
                                    CurrencyInfo( 2131165751, "LAK", "Laos", "Lao Kip", "₭"),
                                    CurrencyInfo(2131165754,
                                        "LBP",
                                        "Lebanon",
                                        "Lebanese pound",
                                        "£"
                                    ),
                                    CurrencyInfo( 2131165828, "LKR", "Sri Lanka", "Sri Lanka", "₨"),
                                    CurrencyInfo( 2131165756, "LRD", "Liberia", "Liberian Dollar", "$"),
                                    CurrencyInfo( 2131165755, "LSL", "Lesotho", "Lesotho Loti", "L"),
                                    CurrencyInfo( 2131165757, "LYD", "Libya", "Libyan Dinar", "ل.د"),
                                    CurrencyInfo( 2131165779, "MAD", "Morocco", "Moroccan Dirham", "DH"),
                                    CurrencyInfo( 2131165775, "MDL", "Moldova", "Moldovan Leu", "L"),
                                    CurrencyInfo( 2131165762, "MKD", "Macedonia", "Macedonian Denar", "ден"),
                                    CurrencyInfo( 2131165782, "MMK", "Myanmar", "Burmese kyat", "K"),
                                    CurrencyInfo( 2131165761, "MOP", "Macau", "Macanese pataca", "MOP$"),
                                    CurrencyInfo( 2131165771, "MUR", "Mauritius", "Mauritian Rupee", "₨"),
                                    CurrencyInfo(2131165766,
                                        "MVR",
                                        "Maldives",
                                        "Maldivian Rufiyaa",
                                        "Rf"
                                    ),
                                    CurrencyInfo( 2131165764, "MWK", "Malawi", "Malawian Kwacha", "MK"),
                                    CurrencyInfo( 2131165772,"MXN", "Mexico", "Mexican peso", "$"),
                                    CurrencyInfo(2131165765, "MYR", "Malaysia", "Malaysian Ringgit", "RM"),
                                    CurrencyInfo( 2131165780, "MZN", "Mozambique", "Mozambican Metical", "MT"),
                                    CurrencyInfo( 2131165783, "NAD", "Namibia", "Namibian dollar", "$"),
                                    CurrencyInfo(2131165791, "NGN", "Nigeria", "Nigerian naira", "₦"),
                                    CurrencyInfo( 2131165788,"NIO", "Nicaragua", "Nicaraguan Cordoba", "C$"),
                                    CurrencyInfo(2131165793, "NOK", "Norway", "Norwegian Krone", "kr"),
                                    CurrencyInfo( 2131165786, "ANG", "Netherlands", "Netherlands Antillean Guilder", "ƒ"),
                                    CurrencyInfo( 2131165785, "NPR", "Nepal", "Nepalese rupee", "₨"),
                                    CurrencyInfo( 2131165787, "NZD", "New Zealand", "New Zealand Dollar", "$"),
                                    CurrencyInfo( 2131165794, "OMR", "Oman", "Omani Rial", "ر.ع."),
                                    CurrencyInfo( 2131165797, "PAB", "Panama", "Panamanian Balboa", "B/."),
                                    CurrencyInfo( 2131165800, "PEN", "Peru", "Nuevos Soles", "S/."),
                                    CurrencyInfo( 2131165798,"PGK", "Papua New Guinea", "Papua New Guinean Kina", "K"),
                                    CurrencyInfo( 2131165801, "PHP", "Philippines", "Philippine Piso", "₱"),
                                    CurrencyInfo(2131165795, "PKR", "Pakistan", "Pakistani Rupee", "₨"),
                                    CurrencyInfo( 2131165802, "PLN", "Poland", "Polish złoty", "zł"),
                                    CurrencyInfo( 2131165799, "PYG", "Paraguay", "Paraguayan guaraní", "Gs"),
                                    CurrencyInfo( 2131165804,"QAR", "Qatar", "Qatari riyal", "﷼"),
                                    CurrencyInfo( 2131165805, "RON", "Romania", "Romanian Leu", "lei"),
                                    CurrencyInfo( 2131165816,"RSD", "Serbia", "Serbian Dinar", "Дин."),
                                    CurrencyInfo(2131165806, "RUB", "Russia", "Russian Ruble", "₽"),
                                    CurrencyInfo(2131165807, "RWF", "Rwanda", "Rwandan Franc", "FRw"),
                                    CurrencyInfo( 2131165808, "SAR", "Saudi Arabia", "Saudi riyal", "ر.س"),
                                    CurrencyInfo( 2131165822, "SBD", "Solomon Islands", "Solomon Islands Dollar", "$"),
                                    CurrencyInfo(2131165817, "SCR", "Seychelles", "Seychellois Rupee", "₨"),
                                    CurrencyInfo( 2131165829, "SDG", "Sudan", "Sudanese pound", "ج.س."),
                                    CurrencyInfo(2131165831, "SEK", "Sweden", "Swedish krona", "kr"),
                                    CurrencyInfo( 2131165819, "SGD", "Singapore", "Singapore Dollar", "$"),
                                    CurrencyInfo( 2131165818, "SLL", "Sierra Leone", "Sierra Leonean Leone", "Le"),
                                    CurrencyInfo( 2131165824, "ZAR", "South Africa", "South African Rand", "R"),
                                    CurrencyInfo( 2131165823, "SOS", "Somalia", "Somali Shilling", "S"),
                                    CurrencyInfo( 2131165830, "SRD", "Suriname", "Surinamese Dollar", "$"),
                                    CurrencyInfo( 2131165836, "THB", "Thailand", "Thai Baht", "฿"),
                                    CurrencyInfo( 2131165837, "TJS", "Tajikistan", "Tajikistani Somoni", "ЅM"),
                                    CurrencyInfo(2131165838, "TMT", "Turkmenistan", "Turkmenistan manat", "T"),
                                    CurrencyInfo( 2131165843,
                                        "TND",
                                        "Tunisia",
                                        "Tunisian Dinar",
                                        "د.ت"
                                    ),
                                    CurrencyInfo( 2131165840, "TOP", "Tonga", "TOP", "T$"),
                                    CurrencyInfo( 2131165841, "TRY", "Turkey", "Turkish Lira", "₺"),
                                    CurrencyInfo( 2131165842, "TTD", "Trinidad and Tobago", "Trinidad & Tobago Dollar", "TT$"),
                                    CurrencyInfo( 2131165834,"TWD", "Taiwan", "Taiwan dollar", "NT$"),
                                    CurrencyInfo( 2131165835, "TZS", "Tanzania", "Tanzanian shilling", "TSh"),
                                    CurrencyInfo( 2131165847, "UAH", "Ukraine", "Ukrainian hryvnia", "₴"),
                                    CurrencyInfo( 2131165846,"UGX", "Uganda", "Ugandan Shilling", "USh"),
                                    CurrencyInfo( 2131165849,"USD", "United States", "US Dollar", "$"),
                                    CurrencyInfo(2131165845,"AED", "United Arab Emirates", "UAE Dirham", "د.إ"),
                                    CurrencyInfo( 2131165848, "GBP", "United Kingdom", "British Pound", "£"),
                                    CurrencyInfo( 2131165850, "UYU", "Uruguay", "Uruguayan Peso", "\$U"),
                                    CurrencyInfo( 2131165851, "UZS", "Uzbekistan", "Uzbekistani Som", "лв"),
                                    CurrencyInfo( 2131165855, "VND", "Vietnam", "Vietnamese Dong", "₫"),
                                    CurrencyInfo( 2131165856,"YER", "Yemen", "Yemeni Rial", "﷼"),
                                    CurrencyInfo( 2131165857,"ZMW", "Zambia", "Zambian Kwacha", "ZK")
                                )
                                // Context and models are set inside apply, before the adapter is
                                // attached to the RecyclerView. models receives currencies, which
                                // was just assigned and so is non-null here. The search watcher is
                                // registered only after this assignment, so currencyAdapter is
                                // already initialised when the first text change arrives.
                                this.currencyAdapter = ParkingHistoryAdapter(0).apply { this.context = this@CurrencyListActivity
                                    // Generic type arguments are erased at runtime, so this cast
                                    // checks only that currencies is a non-null ArrayList; the
                                    // CurrencyInfo elements reach the adapter typed as Any.
                                    this.models = currencies as ArrayList<Any>
                                }
                                (binding.recyclerView as RecyclerView).adapter = this.currencyAdapter
                                (this.binding.searchInput as EditText).addTextChangedListener(TextChangeWatcher(this, 4))
                                // This return keeps the successful path from reaching the throw
                                // below.
                                return
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. At that point id holds the last value
        // assigned, which is the id of the view that failed. For example, if the RecyclerView
        // lookup returns null, the earlier assignments have already moved id past the banner,
        // search field and image view ids, so the message carries the RecyclerView's resource
        // name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
