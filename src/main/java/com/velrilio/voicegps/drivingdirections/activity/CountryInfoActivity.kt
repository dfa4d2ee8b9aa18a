/*
 * Builds a searchable screen that lists countries, each with a flag resource number and a name.
 * onCreate inflates a layout and checks that five child views exist. It wraps four of them in a
 * ListScreenBinding and shows that, or it throws an error naming the first view it could not find.
 * On success it starts an interstitial ad load from a stored preference and fills the countries
 * list in a fixed order. It then wires a text watcher to the header, a click handler to the
 * toolbar's navigation button and an item-select listener to a MultiListAdapter over that list.
 * Each helper is built with this activity, and binding and countryAdapter are assigned only on
 * that success path.
 */
package com.velrilio.voicegps.drivingdirections.activity

import app.adapter.MultiListAdapter
import app.listeners.TextChangeWatcher
import app.listeners.ClickHandler
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import app.listener.ItemSelectListener
import app.binding.ListScreenBinding
import app.model.CountryItem
import util.ItemListHelper
import app.handlers.AdBaseActivity

/**
 * Keeps the binding, the country list and its adapter for the life of this activity instance, and
 * does all of its setup in onCreate. binding and countryAdapter are lateinit, so reading either
 * before onCreate reaches its successful return, or after onCreate has thrown, raises
 * UninitializedPropertyAccessException.
 */
class CountryInfoActivity : AdBaseActivity() {
    /**
     * Assigned exactly once, after all five required views have been found. The toolbar, the
     * header and the list are reached through it from that point on, which is why every listener
     * is attached after this assignment.
     */
    lateinit var binding: ListScreenBinding
    /**
     * Created empty together with the activity. onCreate fills it and then gives it to the adapter
     * as models, so every entry must be added before that handoff at the end of the success path.
     */
    val countries = ArrayList<CountryItem>()
    /**
     * Built, configured and attached to the RecyclerView only in the last steps of onCreate's
     * success path. It has no value if any view lookup failed first.
     */
    lateinit var countryAdapter: MultiListAdapter

    /**
     * Each lookup sits inside the previous null check, so the success path runs only when all five
     * views exist, and any miss falls through to the throw at the end. super.onCreate runs first,
     * because Activity requires it before the subclass uses the window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with a null parent and attachToRoot set to false, so it is not
        // added to any container here. It becomes visible only through the setContentView call
        // below.
        val view = layoutInflater.inflate(2131492896, null, false)
        // id is set to the resource of each view just before that view is looked up. When a lookup
        // returns null and control drops to the throw, id therefore still names that view. For
        // example, if 2131296508 is present but 2131296578 is not, id is 2131296578 when the chain
        // exits, and the message reports that resource.
        var id = 2131296508
        // A missing view gives null through the nullable cast. A view that exists under this id
        // but is not an EditText makes the cast throw ClassCastException instead of reaching the
        // missing-view error.
        val searchText = ViewBindings.findChildViewById(view, 2131296508) as EditText?
        if (searchText != null) {
            id = 2131296578
            // This image view is only checked for presence. It is neither kept nor passed to the
            // binding, yet if it is absent onCreate still stops and throws.
            if ((ViewBindings.findChildViewById(view, 2131296578) as AppCompatImageView?) != null) {
                id = 2131296781
                // Unlike the image view, the RecyclerView is kept and passed into the binding,
                // where the rest of onCreate reaches it as binding.list.
                val recyclerView = ViewBindings.findChildViewById(view, 2131296781) as RecyclerView?
                if (recyclerView != null) {
                    id = 2131296810
                    // Like the image view, this RelativeLayout must exist but is otherwise unused
                    // here; if it is absent, id 2131296810 is the one reported.
                    if ((ViewBindings.findChildViewById(view, 2131296810) as RelativeLayout?) != null) {
                        id = 2131296918
                        // This is the last of the five lookups, and control reaches the binding
                        // and the screen setup only when it also succeeds.
                        val toolbar = ViewBindings.findChildViewById(view, 2131296918) as MaterialToolbar?
                        if (toolbar != null) {
                            // The root cast requires the top view of the inflated layout to be a
                            // RelativeLayout. Any other root type throws ClassCastException here,
                            // even though all five lookups have passed.
                            binding = ListScreenBinding(view as RelativeLayout, searchText, recyclerView, toolbar)
                            // The content is shown before the list is filled, but all of this runs
                            // within the same onCreate call. The list is therefore complete before
                            // the activity's first layout pass.
                            setContentView(binding.root)
                            // Registered after binding is assigned on the line above, since
                            // binding.toolbar cannot be reached before then. The handler receives
                            // this activity and the integer 4 as given.
                            binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 4))
                            // The preference key is a fixed literal, so a rename of the stored
                            // preference has to be matched here. The ad load is started before any
                            // list work, so it does not wait for the country entries.
                            loadInterstitialAd(getStringPref("firstInterstitial"))
                            // The chain starts from a fresh CountryItem that apply fills in. From
                            // here on, each addItem call receives the list and the item just
                            // filled, and the object it returns is what the next line fills.
                            var country = ItemListHelper.addItem(countries, CountryItem().apply { flagResId = 2131165645; name = "Afghanistan" })
                            // apply sets both fields on the object it is called on and then
                            // returns that same object, so this line writes into whatever addItem
                            // returned on the line before. Whether that is a new item or one
                            // already in the list is decided inside ItemListHelper.addItem.
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165653; name = "Armenia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165658; name = "Azerbaijan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165660; name = "Bahrain" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165663; name = "Bangladesh" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165669; name = "Bhutan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165674; name = "Brunei" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165678; name = "Cambodia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165685; name = "China" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165693; name = "Cyprus" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165714; name = "Georgia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165730; name = "India" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165731; name = "Indonesia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165734; name = "Iran" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165735; name = "Iraq" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165737; name = "Israel" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165741; name = "Japan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165742; name = "Jordan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165750; name = "Kazakhstan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165748; name = "Kuwait" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165749; name = "Kyrgyzstan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165751; name = "Laos" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165753; name = "Lebanon" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165774; name = "Malaysia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165781; name = "Maldives" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165777; name = "Mongolia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165782; name = "Myanmar" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165785; name = "Nepal" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165792; name = "North Korea" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165794; name = "Oman" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165795; name = "Pakistan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165801; name = "Philippines" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165804; name = "Qatar" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165808; name = "Saudi Arabia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165819; name = "Singapore" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165825; name = "South Korea" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165828; name = "Sri Lanka" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165833; name = "Syria" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165834; name = "Taiwan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165837; name = "Tajikistan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165836; name = "Thailand" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165841; name = "Turkey" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165838; name = "Turkmenistan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165699; name = "East Timor" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165845; name = "United Arab Emirates" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165851; name = "Uzbekistan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165855; name = "Vietnam" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165856; name = "Yemen" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165647; name = "Algeria" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165649; name = "Angola" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165668; name = "Benin" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165672; name = "Botswana" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165676; name = "Burkina Faso" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165677; name = "Burundi" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165679; name = "Cameroon" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165681; name = "Cape Verde" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165682; name = "Central African Republic" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165683; name = "Chad" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165687; name = "Comoros" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165688; name = "Congo" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165689; name = "Democratic Republic of Congo" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165739; name = "Cote d'Ivoire" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165696; name = "Djibouti" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165701; name = "Egypt" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165703; name = "Equatorial Guinea" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165704; name = "Eritrea" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165707; name = "Ethiopia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165712; name = "Gabon" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165713; name = "Gambia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165717; name = "Ghana" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165722; name = "Guinea" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165723; name = "Guinea-Bissau" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165744; name = "Kenya" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165754; name = "Lebanon" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165755; name = "Lesotho" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165756; name = "Liberia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165757; name = "Libya" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165763; name = "Madagascar" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165764; name = "Malawi" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165767; name = "Mali" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165770; name = "Mauritania" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165779; name = "Morocco" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165780; name = "Mozambique" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165783; name = "Namibia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165789; name = "Niger" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165791; name = "Nigeria" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165807; name = "Rwanda" })
                            // This entry is appended with ArrayList.add instead of addItem, so no
                            // object comes back to fill next. The following line therefore starts
                            // again from a new CountryItem().
                            countries.add(country.apply { flagResId = 2131165814; name = "Sao Tome and Principe" })
                            // The new CountryItem() means the next fields are written into a
                            // different object from the one just appended. The same
                            // append-then-restart step recurs after Australia, Bosnia and
                            // Herzegovina, Latvia and Serbia.
                            country = ItemListHelper.addItem(countries, CountryItem().apply { flagResId = 2131165815; name = "Senegal" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165817; name = "Seychelles" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165818; name = "Sierra Leone" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165823; name = "Somalia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165824; name = "South Africa" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165829; name = "Sudan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165826; name = "South Sudan" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165835; name = "Tanzania" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165839; name = "Togo" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165843; name = "Tunisia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165846; name = "Uganda" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165852; name = "Vanuatu" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165857; name = "Zambia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165858; name = "Zimbabwe" })
                            // As with Sao Tome and Principe, the Australia object itself is placed
                            // in the list, and the chain begins again from a fresh item on the
                            // next line.
                            countries.add(country.apply { flagResId = 2131165656; name = "Australia" })
                            country = ItemListHelper.addItem(countries, CountryItem().apply { flagResId = 2131165709; name = "Fiji" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165745; name = "Kiribati" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165769; name = "Marshall Islands" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165773; name = "Micronesia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165784; name = "Nauru" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165787; name = "New Zealand" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165796; name = "Palau" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165798; name = "Papua New Guinea" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165812; name = "Samoa" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165822; name = "Solomon Islands" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165840; name = "Tonga" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165657; name = "Austria" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165665; name = "Belarus" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165666; name = "Belgium" })
                            countries.add(country.apply { flagResId = 2131165671; name = "Bosnia and Herzegovina" })
                            country = ItemListHelper.addItem(countries, CountryItem().apply { flagResId = 2131165675; name = "Bulgaria" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165691; name = "Croatia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165694; name = "Czech Republic" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165695; name = "Denmark" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165710; name = "Finland" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165711; name = "France" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165716; name = "Germany" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165719; name = "Greece" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165715; name = "Georgia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165728; name = "Hungary" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165729; name = "Iceland" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165736; name = "Ireland" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165738; name = "Italy" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165746; name = "Kosovo" })
                            countries.add(country.apply { flagResId = 2131165752; name = "Latvia" })
                            country = ItemListHelper.addItem(countries, CountryItem().apply { flagResId = 2131165758; name = "Liechtenstein" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165760; name = "Luxembourg" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165762; name = "Macedonia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165768; name = "Malta" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165775; name = "Moldova" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165776; name = "Monaco" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165778; name = "Montenegro" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165786; name = "Netherlands" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165793; name = "Norway" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165802; name = "Poland" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165803; name = "Portugal" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165805; name = "Romania" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165806; name = "Russia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165813; name = "San Marino" })
                            countries.add(country.apply { flagResId = 2131165816; name = "Serbia" })
                            country = ItemListHelper.addItem(countries, CountryItem().apply { flagResId = 2131165820; name = "Slovakia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165821; name = "Slovenia" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165827; name = "Spain" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165831; name = "Sweden" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165832; name = "Switzerland" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165847; name = "Ukraine" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165848; name = "United Kingdom" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165651; name = "Antigua and Barbuda" })
                            country = ItemListHelper.addItem(countries, country.apply { flagResId = 2131165661; name = "Bahamas" })
                            // Barbados ends the apply chain: it is appended directly, and the
                            // country variable is not read again after this line.
                            countries.add(country.apply { flagResId = 2131165664; name = "Barbados" })
                            // From here on, each entry is its own object from the two-argument
                            // CountryItem constructor, appended with ArrayList.add. None of them
                            // passes through ItemListHelper or shares an object with an earlier
                            // line.
                            countries.add(CountryItem(2131165667, "Belize"))
                            countries.add(CountryItem(2131165680, "Canada"))
                            countries.add(CountryItem(2131165690, "Costa Rica"))
                            countries.add(CountryItem(2131165692, "Cuba"))
                            countries.add(CountryItem(2131165697, "Dominica"))
                            countries.add(CountryItem(2131165698, "Dominican Republic"))
                            countries.add(CountryItem(2131165702, "El Salvador"))
                            countries.add(CountryItem(2131165720, "Grenada"))
                            countries.add(CountryItem(2131165721, "Guatemala"))
                            countries.add(CountryItem(2131165726, "Honduras"))
                            countries.add(CountryItem(2131165725, "Haiti"))
                            countries.add(CountryItem(2131165740, "Jamaica"))
                            countries.add(CountryItem(2131165772, "Mexico"))
                            countries.add(CountryItem(2131165788, "Nicaragua"))
                            countries.add(CountryItem(2131165797, "Panama"))
                            countries.add(CountryItem(2131165809, "Saint Kitts and Nevis"))
                            countries.add(CountryItem(2131165810, "Saint Lucia"))
                            countries.add(CountryItem(2131165811, "Saint Vincent and the Grenadines"))
                            countries.add(CountryItem(2131165842, "Trinidad and Tobago"))
                            countries.add(CountryItem(2131165849, "United States"))
                            countries.add(CountryItem(2131165652, "Argentina"))
                            countries.add(CountryItem(2131165670, "Bolivia"))
                            countries.add(CountryItem(2131165673, "Brazil"))
                            countries.add(CountryItem(2131165684, "Chile"))
                            countries.add(CountryItem(2131165686, "Colombia"))
                            countries.add(CountryItem(2131165724, "Guyana"))
                            countries.add(CountryItem(2131165799, "Paraguay"))
                            countries.add(CountryItem(2131165800, "Peru"))
                            countries.add(CountryItem(2131165830, "Suriname"))
                            countries.add(CountryItem(2131165850, "Uruguay"))
                            // Venezuela is the final entry. All entries are in place before the
                            // adapter is created and attached below, so nothing has to notify the
                            // adapter about them.
                            countries.add(CountryItem(2131165854, "Venezuela"))
                            (binding.header as EditText).addTextChangedListener(TextChangeWatcher(this, 2))
                            // A RecyclerView lays out nothing without a layout manager, so one is
                            // set before the adapter. LinearLayoutManager stacks the rows in a
                            // single vertical list by default.
                            binding.list.setLayoutManager(LinearLayoutManager(this))
                            // The listener receives this activity and the integer 21, and is
                            // stored on the adapter as its host on the lines below.
                            val listener = ItemSelectListener(this, 21)
                            // DEFAULT_STATE, which is 0, is the constructor argument. context,
                            // models and host are all set inside also before the result is stored,
                            // so countryAdapter is never read in a half-configured state later in
                            // this method.
                            countryAdapter = MultiListAdapter(DEFAULT_STATE).also {
                                it.context = this
                                it.models = countries
                                it.host = listener
                            }
                            // The adapter is attached only after context, models and host are set,
                            // so the first time the RecyclerView binds rows it sees a complete
                            // adapter.
                            binding.list.setAdapter(countryAdapter)
                            // Returning here is the only way to skip the throw, and every branch
                            // that misses a view falls through to it.
                            return
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null, and getResourceName turns the
        // last id tried into a readable name for the message. For example, if every view except
        // the toolbar is present, id is 2131296918 and that resource is named.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Holds the fixed value that onCreate passes to the MultiListAdapter constructor.
     */
    companion object {
        /**
         * Being const, the value is fixed and cannot change at runtime, so every adapter this
         * activity creates starts with the same argument, 0.
         */
        const val DEFAULT_STATE = 0
    }
}
