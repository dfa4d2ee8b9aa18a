/*
 * Shows a fixed fact sheet for one country chosen by name. onCreate inflates the view binding,
 * makes the toolbar's navigation button close the screen, asks the inherited ad helper to load a
 * banner, and then reads the string extra "data" from the launching intent. That string is
 * compared against the hard-coded keys of one large when, and the matching branch writes name,
 * capital, continent, population, area, language, currency and phone-code texts plus a flag
 * drawable into the bound views. All data lives here as string literals and resource ids; nothing
 * is parsed, fetched or saved, and a null or unknown name leaves the views as the layout defines
 * them.
 */
package com.velrilio.voicegps.drivingdirections.activity

import android.os.Bundle
import app.handlers.AdBaseActivity
import com.velrilio.voicegps.drivingdirections.R
import databinding.CountryInfoBinding

/**
 * Keeps no state beyond the binding, so what the screen shows depends only on the layout and the
 * intent extra. When the system recreates the activity, for example after a rotation, it hands
 * back the same intent, onCreate inflates a fresh binding, and the same branch fills it again. For
 * that reason these texts need no onSaveInstanceState handling: they are rebuilt from the extra
 * every time.
 */
class CountryInfoDetailActivity : AdBaseActivity() {
    /**
     * Assigned once in onCreate from the inflated layout and used for every view write below.
     * Because it is lateinit, reading it before that assignment throws
     * UninitializedPropertyAccessException instead of returning null, so any code that touches it
     * has to run after onCreate has reached the inflate step.
     */
    lateinit var binding: CountryInfoBinding

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Builds the whole screen in one synchronous pass on the main thread: views first, then
     * navigation and the banner request, then the country lookup. Every view write finishes before
     * onCreate returns, so the first frame already shows the chosen country's data and not the
     * layout's initial values. Nothing is deferred to onStart or onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Has to come first. The Activity contract requires the superclass onCreate to run before
        // the content view is set, and it also lets the base class prepare before its banner
        // helper is called further down.
        super.onCreate(savedInstanceState)
        // Inflates the layout with no parent view. The generated binding exposes each view that
        // has an id as a typed property, which is why the rest of the method writes to
        // binding.nameView, binding.flagView and so on instead of calling findViewById.
        binding = CountryInfoBinding.inflate(layoutInflater)
        // Attaches the inflated tree as the window content. The binding properties already point
        // at these same view objects, so texts set later in this method reach the screen without
        // any further lookup or refresh call.
        setContentView(binding.root)

        // The toolbar's navigation button closes this screen. finish() removes it from the back
        // stack, so the user returns to whichever activity started it, and no result is set for
        // that caller.
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The banner is requested before the country is resolved, so the ad call runs whether or
        // not the extra matches a branch. The second argument is the stored preference read under
        // the literal key "firstBanner"; that key must stay spelled exactly as it was when the
        // value was saved, or this line reads a different entry.
        loadBannerAd(binding.banner.bannerView, getStringPref("firstBanner"))

        // Copies the activity's launching intent into a local that shadows the inherited property.
        // The lookup below reads it once, and no reference to it is kept after onCreate returns.
        val intent = intent
        // The key "data" is the only input this screen reads. getStringExtra returns null when the
        // key is absent or was stored with a non-String type, and that null is handled by the let
        // below, not by falling back to a default country.
        val countryName = intent.getStringExtra("data")

        // let runs only for a non-null name. The when compares with String equality, which is
        // exact, case-sensitive and untrimmed, so "Kenya" matches but "kenya" or "Kenya " falls to
        // the empty else. In that case, and when the name is null, every view keeps what the
        // layout XML set. Branches are tried top to bottom and the first equal key wins. Each
        // value below is written verbatim, with no parsing, formatting or localisation.
        countryName?.let { name ->
            when (name) {
                "Pakistan" -> {
                    // Worked trace: an intent whose "data" extra is "Pakistan" selects this
                    // branch. It writes eight text fields and then swaps the flag image for
                    // R.drawable.pakistan. The branches all follow this shape, so adding a country
                    // means copying a whole branch and changing the key and all nine values
                    // together; a value left out would show the layout's default text for that
                    // field.
                    binding.nameView.text = "Pakistan"
                    binding.capitalView.text = "Islamabad"
                    binding.continentView.text = "Asia"
                    // Population is a display string, not a number. The comma grouping is typed
                    // into the literal, so the device's locale never changes it, and nothing in
                    // this class sorts, sums or compares populations.
                    binding.populationView.text = "220,892,331"
                    binding.areaView.text = "803,940 sq km "
                    binding.languageView.text = "Urdu "
                    binding.currencyView.text = "Pakistan rupee"
                    binding.phoneCodeView.text = "+92"
                    // R.drawable.pakistan is a generated int constant, so the resource must exist
                    // under exactly that name or the build fails. setImageResource then loads and
                    // decodes the drawable on the UI thread at this call. The flag is set last in
                    // the branch, but all writes finish before the first draw, so the user never
                    // sees this order.
                    binding.flagView.setImageResource(R.drawable.pakistan)
                }
                "Madagascar" -> {
                    // Joins two languages with "and", where other branches use commas. The
                    // language view takes one free-form string, so the separator is purely how the
                    // literal is written; no code splits or counts languages.
                    binding.nameView.text = "Madagascar"
                    binding.capitalView.text = "Antananarivo"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "26,251,309"
                    binding.areaView.text = "587,040 sq km "
                    binding.languageView.text = "Malagasy and French"
                    binding.currencyView.text = "Malagasy franc"
                    binding.phoneCodeView.text = "+261"
                    binding.flagView.setImageResource(R.drawable.madagascar)
                }
                "Tanzania" -> {
                    // Key and displayed name are the same here, as in most branches. The key is
                    // what a caller must send in the extra; the nameView string is only what the
                    // user reads, and the two are kept in step by hand.
                    binding.nameView.text = "Tanzania"
                    binding.capitalView.text = "Dar es Salaam"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "57,637,628"
                    binding.areaView.text = "945,087 sq km"
                    binding.languageView.text = "Swahili, English"
                    binding.currencyView.text = "Tanzanian shilling"
                    binding.phoneCodeView.text = "+255"
                    binding.flagView.setImageResource(R.drawable.tanzania)
                }
                "Afghanistan" -> {
                    // The continent is one of a handful of labels repeated across branches, such
                    // as "Asia", "Africa", "Europe" and "Australia & Oceania". They are typed out
                    // in each branch rather than shared as constants, so renaming a label means
                    // editing every branch that uses it.
                    binding.nameView.text = "Afghanistan"
                    binding.capitalView.text = "kabul"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "32,225,560"
                    binding.areaView.text = " 652,230 sq km "
                    binding.languageView.text = "Pashto  and Dari"
                    binding.currencyView.text = "Afghani"
                    binding.phoneCodeView.text = "+93"
                    binding.flagView.setImageResource(R.drawable.afghanistan)
                }
                "Israel" -> {
                    // The phone code is stored with its leading plus sign as part of the text.
                    // Nothing here dials, validates or reformats it, so the value only has to read
                    // correctly on screen.
                    binding.nameView.text = "Israel"
                    binding.capitalView.text = "Jerusalem"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "9,205,775"
                    binding.areaView.text = " 20,770 sq km"
                    binding.languageView.text = "Hebrew"
                    binding.currencyView.text = "Shekel"
                    binding.phoneCodeView.text = "+972"
                    binding.flagView.setImageResource(R.drawable.israel)
                }
                "Kosovo" -> {
                    // The currency string names two currencies, each with a code in parentheses.
                    // Parentheses and spaces are ordinary characters in a Kotlin string literal
                    // and need no escaping.
                    binding.nameView.text = "Kosovo"
                    binding.capitalView.text = "Pristina"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "1,795,666"
                    binding.areaView.text = "10,908 sq km "
                    binding.languageView.text = "Albanian, Serbian"
                    binding.currencyView.text = "euro (EUR) and  Serbian Dinar (RSD)"
                    binding.phoneCodeView.text = "+383"
                    binding.flagView.setImageResource(R.drawable.kosovo)
                }
                "Kuwait" -> {
                    // Capital and country name are the same literal here. The two views are filled
                    // independently, so an equal value is simply shown twice; the Monaco,
                    // Singapore, Luxembourg, San Marino and Djibouti branches do the same.
                    binding.nameView.text = "Kuwait"
                    binding.capitalView.text = "Kuwait"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "4,207,083"
                    binding.areaView.text = " 17,819 sq km"
                    binding.languageView.text = "Arabic , English"
                    binding.currencyView.text = "Kuwaiti dinar "
                    binding.phoneCodeView.text = "+965"
                    binding.flagView.setImageResource(R.drawable.kuwait)
                }
                "Jordan" -> {
                    // A branch body runs only when its key is equal to the extra. Since when stops
                    // at the first match, every key has to stay unique across the whole when; a
                    // later branch with a repeated key could never be reached.
                    binding.nameView.text = "Jordan"
                    binding.capitalView.text = "Amman"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "10,695,008"
                    binding.areaView.text = " 89,342 sq km"
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "Jordanian dinar"
                    binding.phoneCodeView.text = "+962"
                    binding.flagView.setImageResource(R.drawable.jordan)
                }
                "Botswana" -> {
                    // Area strings carry their unit inside the text, "sq km", so the view needs no
                    // separate unit label. Showing a different unit would mean editing every area
                    // literal, because there is no conversion step.
                    binding.nameView.text = "Botswana"
                    binding.capitalView.text = "Gaborone"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "2,338,851"
                    binding.areaView.text = " 600,370 sq km"
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Pula"
                    binding.phoneCodeView.text = "+267"
                    binding.flagView.setImageResource(R.drawable.botswana)
                }
                "Taiwan" -> {
                    // The flag drawable name is the key in lowercase, which fits Android's rule
                    // that resource names use only lowercase letters, digits and underscores. For
                    // single-word keys the two line up directly, as taiwan does here.
                    binding.nameView.text = "Taiwan"
                    binding.capitalView.text = "Taipei"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "23,596,493"
                    binding.areaView.text = "35,980 sq km"
                    binding.languageView.text = "Mandarin"
                    binding.currencyView.text = "New Taiwan dollar"
                    binding.phoneCodeView.text = "+886"
                    binding.flagView.setImageResource(R.drawable.taiwan)
                }
                "Mexico" -> {
                    // The continent is written "North America" with a space. Continent labels are
                    // free text, so two-word labels need no special handling, and branches such as
                    // Honduras, Cuba and Panama reuse the same literal.
                    binding.nameView.text = "Mexico"
                    binding.capitalView.text = "Mexico City"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "127,792,286"
                    binding.areaView.text = "1,972,550 sq km "
                    binding.languageView.text = "Spanish "
                    binding.currencyView.text = "Mexican peso"
                    binding.phoneCodeView.text = "+52"
                    binding.flagView.setImageResource(R.drawable.mexico)
                }
                "Uganda" -> {
                    // Currency text is descriptive only. It is not an ISO code, and no lookup,
                    // formatting or conversion in this file uses it.
                    binding.nameView.text = "Uganda"
                    binding.capitalView.text = "Kampala"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "41,590,300"
                    binding.areaView.text = "236,040 sq km"
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Ugandan new shilling"
                    binding.phoneCodeView.text = "+256"
                    binding.flagView.setImageResource(R.drawable.uganda)
                }
                "Norway" -> {
                    // Non-ASCII letters such as the å in the language text are stored directly in
                    // the literal. They reach the screen intact only if the source file stays in
                    // UTF-8, the Kotlin compiler's default encoding.
                    binding.nameView.text = "Norway"
                    binding.capitalView.text = "Oslo"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "5,372,355"
                    binding.areaView.text = "324,220 sq km "
                    binding.languageView.text = "Bokmål Norwegian"
                    binding.currencyView.text = "Norwegian krone"
                    binding.phoneCodeView.text = "+47"
                    binding.flagView.setImageResource(R.drawable.norway)
                }
                "United States" -> {
                    // Multi-word keys contain spaces, and the matching drawable name drops them
                    // (unitedstates), because resource names cannot contain spaces. The phone text
                    // "+1" also starts the Canada branch's phone text, so the phone field cannot
                    // identify a country on its own.
                    binding.nameView.text = "United States"
                    binding.capitalView.text = "Washington, DC"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "329,804,878"
                    binding.areaView.text = "9,631,420 sq km"
                    binding.languageView.text = "English "
                    binding.currencyView.text = "dollar"
                    binding.phoneCodeView.text = "+1"
                    binding.flagView.setImageResource(R.drawable.unitedstates)
                }
                "Latvia" -> {
                    // The euro appears with different case and spacing across branches: "euro"
                    // here, "Euro " in Portugal and Italy, "Euro" in Monaco. The strings are never
                    // compared, so any code that wanted to group countries by currency would first
                    // have to trim and case-fold them.
                    binding.nameView.text = "Latvia"
                    binding.capitalView.text = "Riga"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "1,904,600"
                    binding.areaView.text = " 64,589 sq km"
                    binding.languageView.text = "Latvian"
                    binding.currencyView.text = "euro"
                    binding.phoneCodeView.text = "+371"
                    binding.flagView.setImageResource(R.drawable.latvia)
                }
                "United Kingdom" -> {
                    // Another key with a space whose drawable name is the joined lowercase form,
                    // unitedkingdom. If the drawable file were renamed, this reference would have
                    // to change with it.
                    binding.nameView.text = "United Kingdom"
                    binding.capitalView.text = "London"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "66,796,807"
                    binding.areaView.text = "244,820 sq km"
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Pound sterling "
                    binding.phoneCodeView.text = "+44"
                    binding.flagView.setImageResource(R.drawable.unitedkingdom)
                }
                "Portugal" -> {
                    // Each euro country carries its own copy of the currency text, with no shared
                    // constant. Rewording it therefore touches every such branch: Portugal, Italy,
                    // France, Spain, Germany and others.
                    binding.nameView.text = "Portugal"
                    binding.capitalView.text = "Lisbon"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "10,276,617"
                    binding.areaView.text = " 92,391 sq km"
                    binding.languageView.text = "Portuguese"
                    binding.currencyView.text = "Euro "
                    binding.phoneCodeView.text = "+351"
                    binding.flagView.setImageResource(R.drawable.portugal)
                }
                "Malawi" -> {
                    // Kwacha is also the currency text in the Zambia branch. Equal values across
                    // countries do not interact, because each branch writes only its own literals
                    // and only the key decides which branch runs.
                    binding.nameView.text = "Malawi"
                    binding.capitalView.text = "Lilongwe"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "19,129,952"
                    binding.areaView.text = " 118,480 sq km"
                    binding.languageView.text = "Chichewa"
                    binding.currencyView.text = "Kwacha"
                    binding.phoneCodeView.text = "+265"
                    binding.flagView.setImageResource(R.drawable.malawi)
                }
                "Italy" -> {
                    // Like the other European branches, this one is grouped with them on screen
                    // only by the continent label "Europe". Nothing in the code filters, sorts or
                    // groups by continent.
                    binding.nameView.text = "Italy"
                    binding.capitalView.text = "Rome"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "60,238,522"
                    binding.areaView.text = "301,230 sq km "
                    binding.languageView.text = "Italian"
                    binding.currencyView.text = "Euro "
                    binding.phoneCodeView.text = "+39"
                    binding.flagView.setImageResource(R.drawable.italy)
                }
                "Indonesia" -> {
                    // Large populations fit in nine or ten digits, and as text they have no size
                    // limit. The largest value here, China's 1,402,944,920, would still fit under
                    // Int.MAX_VALUE (2,147,483,647) if a later change parsed these strings after
                    // removing the commas.
                    binding.nameView.text = "Indonesia"
                    binding.capitalView.text = "Jakarta"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "266,911,900"
                    binding.areaView.text = "1,919,440 sq km "
                    binding.languageView.text = "Bahasa Indonesia"
                    binding.currencyView.text = "Rupiah"
                    binding.phoneCodeView.text = "+62"
                    binding.flagView.setImageResource(R.drawable.indonesia)
                }
                "France" -> {
                    // Branches are in no alphabetical or regional order, so finding a country
                    // means searching for its key string. Apart from first-match selection, which
                    // only matters for repeated keys, the order has no effect on behaviour.
                    binding.nameView.text = "France"
                    binding.capitalView.text = "Paris"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "67,067,000"
                    binding.areaView.text = " 547,030 sq km"
                    binding.languageView.text = "French"
                    binding.currencyView.text = "Euro "
                    binding.phoneCodeView.text = "+33"
                    binding.flagView.setImageResource(R.drawable.france)
                }
                "Spain" -> {
                    // The language text can carry a qualifier in front of the language name. It is
                    // still one string, so the whole phrase appears in the single language view.
                    binding.nameView.text = "Spain"
                    binding.capitalView.text = "Madrid"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "47,100,396"
                    binding.areaView.text = "504,782 sq km"
                    binding.languageView.text = "Castilian Spanish "
                    binding.currencyView.text = "Euro "
                    binding.phoneCodeView.text = "+34"
                    binding.flagView.setImageResource(R.drawable.spain)
                }
                "South Africa" -> {
                    // The language literal packs eleven names into one comma-separated string, far
                    // longer than most. The view receives it unchanged, so how it wraps or is cut
                    // off depends entirely on the layout's TextView settings.
                    binding.nameView.text = "South Africa"
                    binding.capitalView.text = "Pretoria"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "58,775,022"
                    binding.areaView.text = "1,219,912 sq km"
                    binding.languageView.text = "English, Afrikaans, Zulu, Xhosa, Southern Sotho, Tswana, Northern Sotho, Venda, Tsonga, Swati, Ndebele"
                    binding.currencyView.text = "Rand"
                    binding.phoneCodeView.text = "+27"
                    binding.flagView.setImageResource(R.drawable.southafrica)
                }
                "Germany" -> {
                    // The drawable name germany mirrors the key. That hand-kept pairing is the
                    // only link between a branch and its flag; there is no table mapping names to
                    // images.
                    binding.nameView.text = "Germany"
                    binding.capitalView.text = "Berlin"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "83,149,300"
                    binding.areaView.text = "357,021 sq km "
                    binding.languageView.text = "German"
                    binding.currencyView.text = "Euro "
                    binding.phoneCodeView.text = "+49"
                    binding.flagView.setImageResource(R.drawable.germany)
                }
                "Iran" -> {
                    // Rial is the currency text here and in the Yemen branch. The two are
                    // independent copies, so changing one leaves the other as it is.
                    binding.nameView.text = "Iran"
                    binding.capitalView.text = "Tehran"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "83,502,940"
                    binding.areaView.text = "1,648,000 sq km "
                    binding.languageView.text = "Persian "
                    binding.currencyView.text = "Rial"
                    binding.phoneCodeView.text = "+98"
                    binding.flagView.setImageResource(R.drawable.iran)
                }
                "Zimbabwe" -> {
                    // U.S. currency is spelled several ways across branches: "u.s dollar" here,
                    // "U.S. dollar" in East Timor, Ecuador and Iraq, "U.S. Dollar" in the Marshall
                    // Islands and Micronesia, and plain "dollar" for the United States. Grouping
                    // by currency would need case and punctuation folded first.
                    binding.nameView.text = "Zimbabwe"
                    binding.capitalView.text = "Harare"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "15,159,624"
                    binding.areaView.text = "390,580 sq km"
                    binding.languageView.text = "English "
                    binding.currencyView.text = "u.s dollar"
                    binding.phoneCodeView.text = "+263"
                    binding.flagView.setImageResource(R.drawable.zimbabwe)
                }
                "Malaysia" -> {
                    // The capital here is a two-word name. Capital text sits alone in its view and
                    // is never split, so spaces inside a name affect only the text's width on
                    // screen.
                    binding.nameView.text = "Malaysia"
                    binding.capitalView.text = "Kuala Lumpur"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "32,800,760"
                    binding.areaView.text = "329,750 sq km "
                    binding.languageView.text = "Bahasa Melayu"
                    binding.currencyView.text = "Ringgit"
                    binding.phoneCodeView.text = "+60 "
                    binding.flagView.setImageResource(R.drawable.malaysia)
                }
                "Ghana" -> {
                    // The language field holds whatever the literal names, even a single language.
                    // The view has no list structure, so adding a language means editing this one
                    // string.
                    binding.nameView.text = "Ghana"
                    binding.capitalView.text = "Accra"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "30,280,811"
                    binding.areaView.text = "239,460 sq km "
                    binding.languageView.text = "Asante "
                    binding.currencyView.text = "Cedi"
                    binding.phoneCodeView.text = "+233"
                    binding.flagView.setImageResource(R.drawable.ghana)
                }
                "Bangladesh" -> {
                    // Area digits are grouped exactly as typed in the literal. Because area is
                    // never parsed, any grouping style, this one included, is shown exactly as
                    // written.
                    binding.nameView.text = "Bangladesh"
                    binding.capitalView.text = "Dhaka"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "168,726,358"
                    binding.areaView.text = "1,47,570 sqkm"
                    binding.languageView.text = "Bangla"
                    binding.currencyView.text = "Bangladeshi Taka"
                    binding.phoneCodeView.text = "+880"
                    binding.flagView.setImageResource(R.drawable.bangladesh)
                }
                "Monaco" -> {
                    // The smallest areas share the same view path as the largest. A decimal area
                    // such as 2.0 needs no special handling, because the field is plain text and
                    // has no numeric type to overflow or round.
                    binding.nameView.text = "Monaco"
                    binding.capitalView.text = "Monaco"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "38,100"
                    binding.areaView.text = " 2.0 sq km"
                    binding.languageView.text = "French"
                    binding.currencyView.text = "Euro"
                    binding.phoneCodeView.text = "+377"
                    binding.flagView.setImageResource(R.drawable.monaco)
                }
                "Nigeria" -> {
                    binding.nameView.text = "Nigeria"
                    binding.capitalView.text = "Abuja"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "206,139,587"
                    binding.areaView.text = "923,768 sq km "
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Naira"
                    binding.phoneCodeView.text = "+234"
                    binding.flagView.setImageResource(R.drawable.nigeria)
                }
                "Senegal" -> {
                    // CFA Franc is the currency text in many branches, including Senegal,
                    // Cameroon, Chad, Mali, Niger, Togo, Benin and Gabon, and each branch holds
                    // its own copy of the literal.
                    binding.nameView.text = "Senegal"
                    binding.capitalView.text = "Dakar"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "16,705,608"
                    binding.areaView.text = "196,190 sq km"
                    binding.languageView.text = "French"
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+221"
                    binding.flagView.setImageResource(R.drawable.senegal)
                }
                "Bosnia and Herzegovina" -> {
                    // One of the longest keys. Its drawable name drops the spaces but keeps the
                    // joining word, bosniaandherzegovina, following the same
                    // lowercase-concatenation pattern as unitedstates.
                    binding.nameView.text = "Bosnia and Herzegovina"
                    binding.capitalView.text = "Sarajevo"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "3,301,000"
                    binding.areaView.text = " 51,129 sq km"
                    binding.languageView.text = "Bosnian"
                    binding.currencyView.text = "Marka"
                    binding.phoneCodeView.text = "+387"
                    binding.flagView.setImageResource(R.drawable.bosniaandherzegovina)
                }
                "Ireland" -> {
                    // Two languages separated by a comma. Language strings are the field where
                    // several values are most often packed, and they are packed as prose, not as a
                    // delimited list that code could split reliably.
                    binding.nameView.text = "Ireland"
                    binding.capitalView.text = "Dublin"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "4,921,500"
                    binding.areaView.text = " 70,280 sq km"
                    binding.languageView.text = "English, Irish"
                    binding.currencyView.text = "Euro"
                    binding.phoneCodeView.text = "+353"
                    binding.flagView.setImageResource(R.drawable.ireland)
                }
                "Colombia" -> {
                    // The capital text has several words and accented letters. Only the key takes
                    // part in matching, so the capital can be written in any form without
                    // affecting which branch a caller reaches.
                    binding.nameView.text = "Colombia"
                    binding.capitalView.text = "Santafé de Bogotá"
                    binding.continentView.text = "South America"
                    binding.populationView.text = "49,395,678"
                    binding.areaView.text = " 1,138,910 sq km"
                    binding.languageView.text = "spanish"
                    binding.currencyView.text = "Colombian Peso"
                    binding.phoneCodeView.text = "+57"
                    binding.flagView.setImageResource(R.drawable.colombia)
                }
                "Philippines" -> {
                    // Peso is also the currency text for Argentina. Short currency names carry no
                    // country qualifier, so the screen relies on the name view for context.
                    binding.nameView.text = "Philippines"
                    binding.capitalView.text = "Manila"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "108,715,823"
                    binding.areaView.text = "300,000 sq km "
                    binding.languageView.text = "Filipino, English"
                    binding.currencyView.text = "Peso"
                    binding.phoneCodeView.text = "+63"
                    binding.flagView.setImageResource(R.drawable.philippines)
                }
                "Argentina" -> {
                    // The area here is over two million square kilometres, yet it is stored
                    // exactly like the smallest entries. The number of digits changes nothing
                    // about how the string is handled.
                    binding.nameView.text = "Argentina"
                    binding.capitalView.text = "Buenos Aires"
                    binding.continentView.text = "South America"
                    binding.populationView.text = "44,938,712"
                    binding.areaView.text = " 2,766,890 sq km"
                    binding.languageView.text = "de facto Spanish"
                    binding.currencyView.text = "Peso"
                    binding.phoneCodeView.text = "+54"
                    binding.flagView.setImageResource(R.drawable.argentina)
                }
                "East Timor" -> {
                    // The key and the drawable name differ only by the removed space, easttimor.
                    // The displayed name matches the key, so a caller can pass back the same
                    // string the user sees.
                    binding.nameView.text = "East Timor"
                    binding.capitalView.text = "Dili"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "1,387,149"
                    binding.areaView.text = "14,609 sq km"
                    binding.languageView.text = "Tetum, Portuguese"
                    binding.currencyView.text = "U.S. dollar"
                    binding.phoneCodeView.text = "+670"
                    binding.flagView.setImageResource(R.drawable.easttimor)
                }

                "Azerbaijan" -> {
                    // Blank lines before some branches, such as this one, are only source
                    // formatting. They change neither the matching order nor any grouping.
                    binding.nameView.text = "Azerbaijan"
                    binding.capitalView.text = "Baku"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "10,067,108"
                    binding.areaView.text = "86,600 sq km "
                    binding.languageView.text = "Azerbaijani"
                    binding.currencyView.text = "Manat"
                    binding.phoneCodeView.text = "+994"
                    binding.flagView.setImageResource(R.drawable.azerbaijan)
                }
                "Honduras" -> {
                    binding.nameView.text = "Honduras"
                    binding.capitalView.text = "Tegucigalpa"
                    binding.continentView.text = "North America"
                    // The population here is an abbreviated figure with an "m" suffix, not a
                    // comma-grouped count; the Kazakhstan branch does the same. Both styles
                    // display because the field is plain text, but any code that parsed
                    // populations would have to handle this form.
                    binding.populationView.text = "8.60 m"
                    binding.areaView.text = "112,090 sq km"
                    binding.languageView.text = "Spanish"
                    binding.currencyView.text = "Lempira"
                    binding.phoneCodeView.text = "+504"
                    binding.flagView.setImageResource(R.drawable.honduras)
                }
                "Nicaragua" -> {
                    // Adding a new field to the layout would mean adding a line to this and every
                    // other branch. Branches that skipped the new view would leave it at the
                    // layout default, because nothing resets views between countries.
                    binding.nameView.text = "Nicaragua"
                    binding.capitalView.text = "Managua"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "6,460,411"
                    binding.areaView.text = " 129,494 sq km"
                    binding.languageView.text = "Spanish"
                    binding.currencyView.text = "Gold cordoba"
                    binding.phoneCodeView.text = "+505"
                    binding.flagView.setImageResource(R.drawable.nicaragua)
                }
                "Vanuatu" -> {
                    // The continent label "Australia & Oceania" contains an ampersand. In a Kotlin
                    // literal it is an ordinary character, whereas the same text in an XML string
                    // resource would have to be escaped as &amp;.
                    binding.nameView.text = "Vanuatu"
                    binding.capitalView.text = "Port Vila"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "304,500"
                    binding.areaView.text = "12,200 sq km"
                    binding.languageView.text = "Bislama, French, English "
                    binding.currencyView.text = "Vatu"
                    binding.phoneCodeView.text = "+678"
                    binding.flagView.setImageResource(R.drawable.vanuatu)
                }
                "Burundi" -> {
                    // Within a branch the texts are set one after another and the flag last. All
                    // of it runs synchronously inside onCreate, so no partial state can be drawn
                    // between these assignments.
                    binding.nameView.text = "Burundi"
                    binding.capitalView.text = "Bujumbura"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "10,953,317"
                    binding.areaView.text = "27,830 sq km"
                    binding.languageView.text = "Kirundi"
                    binding.currencyView.text = "Burundi franc"
                    binding.phoneCodeView.text = "+257 "
                    binding.flagView.setImageResource(R.drawable.burundi)
                }
                "Solomon Islands" -> {
                    // A two-word key whose drawable is solomonislands; the plural keeps its s.
                    // Resource names here are copied by hand, not derived from the key by a rule,
                    // so each has to be checked against the actual file name.
                    binding.nameView.text = "Solomon Islands"
                    binding.capitalView.text = "Honiara"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "680,806"
                    binding.areaView.text = "28,450 sq km"
                    binding.languageView.text = "English "
                    binding.currencyView.text = "Solomon Islands dollar"
                    binding.phoneCodeView.text = "+677"
                    binding.flagView.setImageResource(R.drawable.solomonislands)
                }

                "Zambia" -> {
                    binding.nameView.text = "Zambia"
                    binding.capitalView.text = "Lusaka "
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "17,885,422"
                    binding.areaView.text = "290,586  sq km"
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Kwacha"
                    binding.phoneCodeView.text = "+260"
                    binding.flagView.setImageResource(R.drawable.zambia)
                }

                "Kiribati" -> {
                    // Australian dollar is the currency text here and in the Tuvalu, Nauru and
                    // Australia branches. The match is by country key only, so no branch ever
                    // reads another branch's data.
                    binding.nameView.text = "Kiribati"
                    binding.capitalView.text = "Tarawa"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "120,100"
                    binding.areaView.text = "811 sq km "
                    binding.languageView.text = "English "
                    binding.currencyView.text = "Australian dollar"
                    binding.phoneCodeView.text = "+686"
                    binding.flagView.setImageResource(R.drawable.kiribati)
                }

                "Mongolia" -> {
                    // The capital literal has its own spelling with a space. Only keys are
                    // matched, so capital spellings can be changed without altering which branch a
                    // caller reaches.
                    binding.nameView.text = "Mongolia"
                    binding.capitalView.text = "Ulaan Baatar"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "3,320,916"
                    binding.areaView.text = " 1,565,000 sq km"
                    binding.languageView.text = "Mongolian"
                    binding.currencyView.text = "Tugrik"
                    binding.phoneCodeView.text = "+976"
                    binding.flagView.setImageResource(R.drawable.mongolia)
                }

                "Ecuador" -> {
                    binding.nameView.text = "Ecuador"
                    binding.capitalView.text = "Quito"
                    binding.continentView.text = "South America"
                    binding.populationView.text = "17,499,312"
                    binding.areaView.text = "283,560 sq km"
                    binding.languageView.text = "Spanish"
                    binding.currencyView.text = "U.S. dollar"
                    binding.phoneCodeView.text = "+593"
                    binding.flagView.setImageResource(R.drawable.ecuador)
                }
                "Jamaica" -> {
                    // Population and area literals both use comma grouping, but neither is ever
                    // converted to a number, so a malformed figure could only ever look wrong on
                    // screen; it could not throw.
                    binding.nameView.text = "Jamaica"
                    binding.capitalView.text = "Kingston"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "2,948,279"
                    binding.areaView.text = " 10,991 sq km"
                    binding.languageView.text = "English, Jamaican Creole"
                    binding.currencyView.text = "Jamaican dollar"
                    // Phone codes under the shared +1 prefix are written as one run of digits,
                    // "+1876", with no separator. A check such as startsWith("+1") is true for
                    // this value, for the United States' "+1" and for Canada's "+1 ", so a prefix
                    // test cannot tell these branches apart.
                    binding.phoneCodeView.text = "+1876"
                    binding.flagView.setImageResource(R.drawable.jamaica)
                }
                "Somalia" -> {
                    binding.nameView.text = "Somalia"
                    binding.capitalView.text = "Mogadishu"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "15,893,219"
                    binding.areaView.text = "637,657 sq km"
                    binding.languageView.text = "Somali"
                    binding.currencyView.text = "Somali shilling"
                    binding.phoneCodeView.text = "+252"
                    binding.flagView.setImageResource(R.drawable.somalia)
                }
                "Seychelles" -> {
                    // A population under one hundred thousand is still written with a thousands
                    // comma, 98,055. The format comes from the literal itself, not from
                    // NumberFormat or the device locale, so every user sees the same characters.
                    binding.nameView.text = "Seychelles"
                    binding.capitalView.text = "Victoria"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "98,055"
                    binding.areaView.text = "456 sq km"
                    binding.languageView.text = "Seychellois Creole "
                    binding.currencyView.text = "Seychelles rupee"
                    binding.phoneCodeView.text = "+248"
                    binding.flagView.setImageResource(R.drawable.seychelles)
                }
                "Cambodia" -> {
                    // setImageResource here, as in every branch, decodes the flag synchronously. A
                    // very large flag drawable would therefore slow this onCreate call directly,
                    // since nothing loads images in the background.
                    binding.nameView.text = "Cambodia"
                    binding.capitalView.text = "Phnom Penh"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "15,288,489"
                    binding.areaView.text = " 181,040 sq km"
                    binding.languageView.text = "Khmer"
                    binding.currencyView.text = "Riel"
                    binding.phoneCodeView.text = "+855"
                    binding.flagView.setImageResource(R.drawable.cambodia)
                }
                "Cameroon" -> {
                    // The capital contains an accented é stored directly in the source, and the
                    // two official languages are separated by a comma. Both reach the views
                    // exactly as typed.
                    binding.nameView.text = "Cameroon"
                    binding.capitalView.text = "Yaoundé"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "26,545,864"
                    binding.areaView.text = " 475,440 sq km"
                    binding.languageView.text = "French, English"
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+237 "
                    binding.flagView.setImageResource(R.drawable.cameroon)
                }
                "Equatorial Guinea" -> {
                    // "Guinea" also appears in the keys Guinea, Guinea-Bissau and Papua New
                    // Guinea. Exact equality keeps them apart, so a caller sending "Guinea"
                    // reaches only the plain Guinea branch and never this one.
                    binding.nameView.text = "Equatorial Guinea"
                    binding.capitalView.text = "Malabo"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "1,454,789"
                    binding.areaView.text = "28,050 sq km"
                    binding.languageView.text = "Spanish "
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+240"
                    binding.flagView.setImageResource(R.drawable.equatorialguinea)
                }
                "Chad" -> {
                    // The apostrophe in the capital needs no escaping inside a double-quoted
                    // Kotlin string, unlike Android XML string resources, where a bare apostrophe
                    // has to be escaped.
                    binding.nameView.text = "Chad"
                    binding.capitalView.text = "N'Djamena"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "16,244,513"
                    binding.areaView.text = "1,284,000 sq km"
                    binding.languageView.text = "French, Arabic"
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+235"
                    binding.flagView.setImageResource(R.drawable.chad)
                }
                "Cuba" -> {
                    // Text properties are assigned with Kotlin property syntax, which calls
                    // TextView.setText with the literal as a CharSequence. Each literal therefore
                    // replaces whatever the layout put in that view.
                    binding.nameView.text = "Cuba"
                    binding.capitalView.text = "Havana"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "11,209,628"
                    binding.areaView.text = " 110,860 sq km"
                    binding.languageView.text = "Spanish"
                    binding.currencyView.text = "Cuban Peso"
                    binding.phoneCodeView.text = "+53"
                    binding.flagView.setImageResource(R.drawable.cuba)
                }
                "Qatar" -> {
                    // After a configuration change this branch runs again from the same intent
                    // extra. The values are constants, so the screen comes out identical without
                    // any saved instance state.
                    binding.nameView.text = "Qatar"
                    binding.capitalView.text = "Doha"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "2,795,484"
                    binding.areaView.text = " 11,437 sq km"
                    binding.languageView.text = "Arabic "
                    binding.currencyView.text = "Qatari riyal"
                    binding.phoneCodeView.text = "+974"
                    binding.flagView.setImageResource(R.drawable.qatar)
                }
                "Guinea" -> {
                    binding.nameView.text = "Guinea"
                    binding.capitalView.text = "Conakry"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "12,218,357"
                    binding.areaView.text = "245,861 sq km "
                    binding.languageView.text = "French"
                    binding.currencyView.text = "Guinean franc"
                    binding.phoneCodeView.text = "+224"
                    binding.flagView.setImageResource(R.drawable.guinea)
                }
                "Fiji" -> {
                    binding.nameView.text = "Fiji"
                    binding.capitalView.text = "Suva"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "884,887"
                    binding.areaView.text = " 18,270 sq km"
                    binding.languageView.text = "English "
                    binding.currencyView.text = "Fiji dollar"
                    binding.phoneCodeView.text = "+679"
                    binding.flagView.setImageResource(R.drawable.fiji)
                }
                "Iraq" -> {
                    // Currency here is "U.S. dollar", matching the East Timor and Ecuador literals
                    // character for character. That equality is a coincidence of the literals; no
                    // code depends on it.
                    binding.nameView.text = "Iraq"
                    binding.capitalView.text = "Baghdad"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "40,150,200"
                    binding.areaView.text = " 433,970 sq km"
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "U.S. dollar"
                    binding.phoneCodeView.text = "+964"
                    binding.flagView.setImageResource(R.drawable.iraq)
                }
                "Liechtenstein" -> {
                    // One of the smallest populations, 38,749, sits in the same kind of field as
                    // the ten-digit ones. Values of every size take the same text path.
                    binding.nameView.text = "Liechtenstein"
                    binding.capitalView.text = "Vaduz"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "38,749"
                    binding.areaView.text = "161 sq km "
                    binding.languageView.text = "German"
                    binding.currencyView.text = "Swiss franc"
                    binding.phoneCodeView.text = "+423"
                    binding.flagView.setImageResource(R.drawable.liechtenstein)
                }
                "Lithuania" -> {
                    binding.nameView.text = "Lithuania"
                    binding.capitalView.text = "Vilnius"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "2,793,271"
                    binding.areaView.text = " 65,200 sq km"
                    binding.languageView.text = "Lithuanian"
                    binding.currencyView.text = "Litas"
                    binding.phoneCodeView.text = "+370"
                    binding.flagView.setImageResource(R.drawable.lithuania)
                }
                "Laos" -> {
                    binding.nameView.text = "Laos"
                    binding.capitalView.text = "Vientiane"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "7,123,205"
                    binding.areaView.text = " 236,800 sq km"
                    binding.languageView.text = "Lao"
                    binding.currencyView.text = "New Kip"
                    binding.phoneCodeView.text = "+856"
                    binding.flagView.setImageResource(R.drawable.laos)
                }
                "Peru" -> {
                    binding.nameView.text = "Peru"
                    binding.capitalView.text = "Lima"
                    binding.continentView.text = "South America"
                    binding.populationView.text = "32,824,358"
                    binding.areaView.text = " 1,285,220 sq km"
                    // The language text lists three languages, one with an accented letter. The
                    // string is passed to the view unmodified, spacing and punctuation included.
                    binding.languageView.text = "Spanish , Quéchua, Aymara"
                    binding.currencyView.text = "Nuevo sol"
                    binding.phoneCodeView.text = "+51"
                    binding.flagView.setImageResource(R.drawable.peru)
                }
                "Egypt" -> {
                    binding.nameView.text = "Egypt"
                    binding.capitalView.text = "Cairo"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "100,464,595"
                    binding.areaView.text = " 1,001,450 sq km"
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "Egyptian pound"
                    binding.phoneCodeView.text = "+20"
                    binding.flagView.setImageResource(R.drawable.egypt)
                }
                "Thailand" -> {
                    binding.nameView.text = "Thailand"
                    binding.capitalView.text = "Bangkok"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "66,513,017"
                    binding.areaView.text = "514,000 sq km"
                    binding.languageView.text = "Thai"
                    binding.currencyView.text = "baht"
                    binding.phoneCodeView.text = "+66"
                    binding.flagView.setImageResource(R.drawable.thailand)
                }
                "Cape Verde" -> {
                    binding.nameView.text = "Cape Verde"
                    binding.capitalView.text = "Praia"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "550,483"
                    binding.areaView.text = " 4,030 sq km"
                    binding.languageView.text = "Portuguese"
                    binding.currencyView.text = "Cape Verdean escudo"
                    binding.phoneCodeView.text = "+238 "
                    binding.flagView.setImageResource(R.drawable.capeverde)
                }
                "Iceland" -> {
                    binding.nameView.text = "Iceland"
                    binding.capitalView.text = "Reykjavik"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "366,130"
                    binding.areaView.text = " 103,000 sq km"
                    // The language value ends with a general category rather than a single
                    // language name. The field is free text, so such phrasing is displayed as
                    // written.
                    binding.languageView.text = "Icelandic, English, Nordic languages"
                    binding.currencyView.text = "Icelandic króna"
                    binding.phoneCodeView.text = "+354"
                    binding.flagView.setImageResource(R.drawable.iceland)
                }
                "Niger" -> {
                    // Matched by whole-string equality, so it is reached only for "Niger" and
                    // never for "Nigeria", whose branch appears earlier. Neither key is a pattern
                    // or prefix, so the order of these two branches does not matter.
                    binding.nameView.text = "Niger"
                    binding.capitalView.text = "Niamey,"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "22,314,743"
                    binding.areaView.text = " 1,267,000 sq km"
                    binding.languageView.text = "French"
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+227"
                    binding.flagView.setImageResource(R.drawable.niger)
                }
                "Denmark" -> {
                    binding.nameView.text = "Denmark"
                    binding.capitalView.text = "Copenhagen"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "5,824,857"
                    binding.areaView.text = "43,094\u202f sq km "
                    binding.languageView.text = "Danish"
                    binding.currencyView.text = "Danish krone"
                    binding.phoneCodeView.text = "+45"
                    binding.flagView.setImageResource(R.drawable.denmark)
                }
                "Ethiopia" -> {
                    binding.nameView.text = "Ethiopia"
                    binding.capitalView.text = "Addis Ababa"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "98,665,000"
                    binding.areaView.text = " 1,127,127 sq km"
                    binding.languageView.text = "Oromo"
                    binding.currencyView.text = "Birr"
                    binding.phoneCodeView.text = "+251"
                    binding.flagView.setImageResource(R.drawable.ethiopia)
                }
                "Mali" -> {
                    binding.nameView.text = "Mali"
                    binding.capitalView.text = "Bamako"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "20,250,833"
                    binding.areaView.text = " 1,240,000 sq km"
                    binding.languageView.text = "French "
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+223"
                    binding.flagView.setImageResource(R.drawable.mali)
                }
                "Sri Lanka" -> {
                    // A key with a space maps to the drawable srilanka. Drawable names are written
                    // out per branch, not computed from the key, so a new country needs both a
                    // drawable file and a hand-written reference.
                    binding.nameView.text = "Sri Lanka"
                    binding.capitalView.text = "Colombo"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "21,803,000"
                    binding.areaView.text = "65,610 sq km"
                    binding.languageView.text = "Sinhala "
                    binding.currencyView.text = "Sri Lanka rupee"
                    binding.phoneCodeView.text = "+94"
                    binding.flagView.setImageResource(R.drawable.srilanka)
                }
                "Lebanon" -> {
                    binding.nameView.text = "Lebanon"
                    binding.capitalView.text = "Beirut"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "6,825,442"
                    binding.areaView.text = " 10,400 sq km"
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "Lebanese pound"
                    binding.phoneCodeView.text = "+961"
                    // The flag is R.drawable.lebenon, which is not the lowercase key. Other
                    // branches likewise use names that differ from their keys, such as fenland,
                    // teurki, salviador, netherland, ivorycoast, papua_new_guinea,
                    // congodemocraticrepublic and saintvincent. Each reference must match its
                    // resource file name exactly, and it is checked at build time.
                    binding.flagView.setImageResource(R.drawable.lebenon)
                }
                "Belarus" -> {
                    binding.nameView.text = "Belarus"
                    // The capital text holds an alternative name in parentheses. Nothing parses
                    // capitals, so the parentheses are shown as ordinary characters.
                    binding.capitalView.text = "Mensk (Minsk)"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "9,397,800"
                    binding.areaView.text = "207,600 sq km) "
                    binding.languageView.text = "Belarusian"
                    binding.currencyView.text = "Belorussian ruble"
                    binding.phoneCodeView.text = "+375"
                    binding.flagView.setImageResource(R.drawable.belarus)
                }
                "Saudi Arabia" -> {
                    // The drawable saudiarabia follows the concatenated lowercase pattern. Like
                    // the other multi-word keys, the key keeps its space while the resource name
                    // cannot.
                    binding.nameView.text = "Saudi Arabia"
                    binding.capitalView.text = "Riyadh"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "34,218,169"
                    binding.areaView.text = "2,149,690 sq km"
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "Riyal"
                    binding.phoneCodeView.text = "+966"
                    binding.flagView.setImageResource(R.drawable.saudiarabia)
                }
                "Armenia" -> {
                    binding.nameView.text = "Armenia"
                    binding.capitalView.text = "Yerevan"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "2,956,900"
                    binding.areaView.text = "29,800 sq km "
                    binding.languageView.text = "Armenian"
                    binding.currencyView.text = "Dram"
                    binding.phoneCodeView.text = "+374"
                    binding.flagView.setImageResource(R.drawable.armenia)
                }
                "Dominican Republic" -> {
                    // The key "Dominican Republic" and the later key "Dominica" differ only by a
                    // suffix. Exact matching sends "Dominica" to its own branch and never to this
                    // one, whatever the order of the two.
                    binding.nameView.text = "Dominican Republic"
                    binding.capitalView.text = "Santo Domingo"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "10,358,320"
                    binding.areaView.text = "48,730 sq km"
                    binding.languageView.text = "Spanish"
                    binding.currencyView.text = "Dominican Peso"
                    binding.phoneCodeView.text = "+1809"
                    binding.flagView.setImageResource(R.drawable.dominicanrepublic)
                }
                "Burkina Faso" -> {
                    binding.nameView.text = "Burkina Faso"
                    binding.capitalView.text = "Ouagadougou"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "21,510,181"
                    binding.areaView.text = " 274,200 sq km"
                    binding.languageView.text = "French"
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+226 "
                    binding.flagView.setImageResource(R.drawable.burkinafaso)
                }
                "India" -> {
                    // A population of 1,363,073,325 has ten digits. Stored as text, its width in
                    // the view, not any numeric type, limits how it appears.
                    binding.nameView.text = "India"
                    binding.capitalView.text = "New Delhi"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "1,363,073,325"
                    binding.areaView.text = "3,287,590 sq km "
                    binding.languageView.text = "Hindi"
                    binding.currencyView.text = "Rupee"
                    binding.phoneCodeView.text = "+91"
                    binding.flagView.setImageResource(R.drawable.india)
                }

                "Chile" -> {
                    binding.nameView.text = "Chile"
                    binding.capitalView.text = "Santiago"
                    binding.continentView.text = "South America"
                    binding.populationView.text = "19,107,216"
                    binding.areaView.text = " 756,950 sq km"
                    binding.languageView.text = "Spanish"
                    binding.currencyView.text = "Chilean Peso"
                    binding.phoneCodeView.text = "+56"
                    binding.flagView.setImageResource(R.drawable.chile)
                }
                "China" -> {
                    binding.nameView.text = "China"
                    binding.capitalView.text = "Beijing"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "1,402,944,920"
                    binding.areaView.text = " 9,596,960 sq km"
                    binding.languageView.text = "Standard Chinese or Mandarin"
                    // The currency text joins two names with a slash. Like every currency value it
                    // is a single display string, so the slash is shown literally.
                    binding.currencyView.text = "Yuan/Renminbi"
                    binding.phoneCodeView.text = "+86"
                    binding.flagView.setImageResource(R.drawable.china)
                }
                "Haiti" -> {
                    binding.nameView.text = "Haiti"
                    binding.capitalView.text = "Port-au-Prince"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "11,577,779"
                    binding.areaView.text = " 27,750 sq km"
                    binding.languageView.text = "Creole and French"
                    binding.currencyView.text = "Gourde"
                    binding.phoneCodeView.text = "+509"
                    binding.flagView.setImageResource(R.drawable.haiti)
                }
                "Guyana" -> {
                    binding.nameView.text = "Guyana"
                    binding.capitalView.text = "Georgetown"
                    binding.continentView.text = "South America"
                    binding.populationView.text = "782,766"
                    binding.areaView.text = "214,970 sq km "
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Guyanese dollar"
                    binding.phoneCodeView.text = "+592"
                    binding.flagView.setImageResource(R.drawable.guyana)
                }
                "Greece" -> {
                    binding.nameView.text = "Greece"
                    binding.capitalView.text = "Athens"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "10,724,599"
                    binding.areaView.text = " 131,940 sq km"
                    binding.languageView.text = "Greek"
                    binding.currencyView.text = "Euro "
                    binding.phoneCodeView.text = "+30"
                    binding.flagView.setImageResource(R.drawable.greece)
                }
                "Gabon" -> {
                    binding.nameView.text = "Gabon"
                    binding.capitalView.text = "Libreville"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "2,172,579"
                    binding.areaView.text = " 267,667 sq km"
                    binding.languageView.text = "French"
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+241"
                    binding.flagView.setImageResource(R.drawable.gabon)
                }
                "Guinea-Bissau" -> {
                    // The hyphen is part of the key, so a caller must send "Guinea-Bissau" with
                    // exactly that character; a different dash or a space falls to the else
                    // branch. The drawable name guineabissau leaves it out, since resource names
                    // allow no hyphens.
                    binding.nameView.text = "Guinea-Bissau"
                    binding.capitalView.text = "Bissau"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "1,604,528"
                    binding.areaView.text = "36,120 sq km "
                    binding.languageView.text = "Portuguese"
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+245"
                    binding.flagView.setImageResource(R.drawable.guineabissau)
                }
                "Georgia" -> {
                    binding.nameView.text = "Georgia"
                    binding.capitalView.text = "Tbilisi"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "3,716,858"
                    binding.areaView.text = " 69,700 sq km"
                    binding.languageView.text = "Georgian"
                    binding.currencyView.text = "Lari "
                    binding.phoneCodeView.text = "+995"
                    binding.flagView.setImageResource(R.drawable.georgia)
                }
                "Congo" -> {
                    binding.nameView.text = "Congo"
                    binding.capitalView.text = "Brazzaville"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "5,518,092"
                    binding.areaView.text = " 342,000 sq km"
                    binding.languageView.text = "French"
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+242"
                    binding.flagView.setImageResource(R.drawable.congo)
                }

                "United Arab Emirates" -> {
                    // A three-word key whose drawable is unitedarabemirates. The currency text
                    // uses dotted initials, which are only display characters.
                    binding.nameView.text = "United Arab Emirates"
                    binding.capitalView.text = "Abu Dhabi"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "9,890,400"
                    binding.areaView.text = "83,600 sq km"
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "U.A.E. dirham"
                    binding.phoneCodeView.text = "+971"
                    binding.flagView.setImageResource(R.drawable.unitedarabemirates)
                }
                "Paraguay" -> {
                    // Guaraní appears in both the language and currency values. The two views are
                    // filled from separate literals, so editing one leaves the other untouched.
                    binding.nameView.text = "Paraguay"
                    binding.capitalView.text = "Asunción"
                    binding.continentView.text = "South America"
                    binding.populationView.text = "7,252,672"
                    binding.areaView.text = "406,750 sq km "
                    binding.languageView.text = "Spanish, Guaraní "
                    binding.currencyView.text = "Guaraní"
                    binding.phoneCodeView.text = "+595"
                    binding.flagView.setImageResource(R.drawable.paraguay)
                }
                "Montenegro" -> {
                    binding.nameView.text = "Montenegro"
                    binding.capitalView.text = "Podgorica"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "622,359"
                    binding.areaView.text = " 14,026 sq km"
                    binding.languageView.text = "Serbian"
                    binding.currencyView.text = "Euro"
                    binding.phoneCodeView.text = "+382 "
                    binding.flagView.setImageResource(R.drawable.montenegro)
                }
                "Tuvalu" -> {
                    // An area of 26 sq km has no thousands separator. Grouping in area strings is
                    // whatever the literal contains; nothing adds or removes separators.
                    binding.nameView.text = "Tuvalu"
                    binding.capitalView.text = "Funafuti"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "10,200"
                    binding.areaView.text = "26 sq km"
                    // Four languages are listed in one string. As with the other multi-language
                    // values, the view shows the whole list as one piece of text.
                    binding.languageView.text = "Tuvaluan, English, Samoan, Kiribati"
                    binding.currencyView.text = "Australian dollar"
                    binding.phoneCodeView.text = "+688"
                    binding.flagView.setImageResource(R.drawable.tuvalu)
                }

                "Namibia" -> {
                    binding.nameView.text = "Namibia"
                    binding.capitalView.text = "Windhoek"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "2,458,936"
                    binding.areaView.text = "825,418 sq km "
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Namibian dollar"
                    binding.phoneCodeView.text = "+264"
                    binding.flagView.setImageResource(R.drawable.namibia)
                }
                "Belize" -> {
                    binding.nameView.text = "Belize"
                    binding.capitalView.text = "Belmopan"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "408,487"
                    binding.areaView.text = " 22,966 sq km"
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Belize dollar"
                    binding.phoneCodeView.text = "+501"
                    binding.flagView.setImageResource(R.drawable.belize)
                }
                "El Salvador" -> {
                    binding.nameView.text = "El Salvador"
                    binding.capitalView.text = "San Salvador"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "6,486,201"
                    binding.areaView.text = "21,040 sq km"
                    binding.languageView.text = "Spanish"
                    // Two currencies are separated by a semicolon here, as in the Panama branch,
                    // while others use " and " or a slash. The view shows whichever separator the
                    // literal uses.
                    binding.currencyView.text = "Colón; U.S. dollar"
                    binding.phoneCodeView.text = "+503"
                    binding.flagView.setImageResource(R.drawable.salviador)
                }
                "Kyrgyzstan" -> {
                    binding.nameView.text = "Kyrgyzstan"
                    binding.capitalView.text = "Bishkek"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "6,533,500"
                    binding.areaView.text = "191,300 sq km "
                    binding.languageView.text = "Kyrgyz"
                    binding.currencyView.text = "Som"
                    binding.phoneCodeView.text = "+996"
                    binding.flagView.setImageResource(R.drawable.kyrgyzstan)
                }
                "Morocco" -> {
                    binding.nameView.text = "Morocco"
                    binding.capitalView.text = "Rabat"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "35,917,454"
                    binding.areaView.text = "446,550 sq km "
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "Dirham"
                    binding.phoneCodeView.text = "+212"
                    binding.flagView.setImageResource(R.drawable.morocco)
                }
                "Serbia" -> {
                    binding.nameView.text = "Serbia"
                    binding.capitalView.text = "Belgrade"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "6,963,764"
                    binding.areaView.text = "77,474 sq km"
                    binding.languageView.text = "Serbian"
                    binding.currencyView.text = "Euro, Yugoslav "
                    binding.phoneCodeView.text = "+381"
                    binding.flagView.setImageResource(R.drawable.serbia)
                }
                "Canada" -> {
                    binding.nameView.text = "Canada"
                    // The capital field can hold a comma-qualified place name. Nothing splits
                    // capital text on commas, so the whole phrase appears in the capital view.
                    binding.capitalView.text = "Ottawa, Ontario"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "38,052,784"
                    binding.areaView.text = " 9,984,670 sq km"
                    binding.languageView.text = "English "
                    binding.currencyView.text = "Canadian dollar"
                    // Shares the +1 code with the United States branch, but this literal ends with
                    // a space, so the two phone strings are not equal even though they show the
                    // same digits. Any code that compared phone texts would need to trim them
                    // first.
                    binding.phoneCodeView.text = "+1 "
                    binding.flagView.setImageResource(R.drawable.canada)
                }
                "Brunei" -> {
                    binding.nameView.text = "Brunei"
                    binding.capitalView.text = "Bandar Seri Begawan"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "459,500"
                    // The area here and in a few other branches, such as Singapore and Cote
                    // d'Ivoire, includes punctuation after the unit. Area values are not parsed,
                    // so such characters simply appear on screen.
                    binding.areaView.text = " 5,770 sq km)"
                    binding.languageView.text = "Malay"
                    binding.currencyView.text = "Brunei dollar"
                    binding.phoneCodeView.text = "+673"
                    binding.flagView.setImageResource(R.drawable.brunei)
                }

                "Brazil" -> {
                    binding.nameView.text = "Brazil"
                    binding.capitalView.text = "Brasília"
                    binding.continentView.text = "South America"
                    binding.populationView.text = "211,614,732"
                    binding.areaView.text = "8,511,965 sq km "
                    binding.languageView.text = "Portuguese"
                    binding.currencyView.text = "Real"
                    binding.phoneCodeView.text = "+55"
                    binding.flagView.setImageResource(R.drawable.brazil)
                }
                "Bhutan" -> {
                    binding.nameView.text = "Bhutan"
                    binding.capitalView.text = "Thimphu"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "741,672"
                    binding.areaView.text = " 47,000 sq km"
                    binding.languageView.text = "Dzongkha"
                    binding.currencyView.text = "Ngultrum"
                    binding.phoneCodeView.text = "+975"
                    binding.flagView.setImageResource(R.drawable.bhutan)
                }

                "Bolivia" -> {
                    binding.nameView.text = "Bolivia"
                    binding.capitalView.text = "La Paz"
                    binding.continentView.text = "South America"
                    binding.populationView.text = "11,469,896"
                    binding.areaView.text = "1,098,580 sq km "
                    binding.languageView.text = "Spanish"
                    binding.currencyView.text = "Boliviano"
                    binding.phoneCodeView.text = "+591"
                    binding.flagView.setImageResource(R.drawable.bolivia)
                }
                "Belgium" -> {
                    binding.nameView.text = "Belgium"
                    binding.capitalView.text = "Brussels"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "11,534,131"
                    binding.areaView.text = "30,528 sq km "
                    binding.languageView.text = "Dutch"
                    binding.currencyView.text = "Euro "
                    binding.phoneCodeView.text = "+32"
                    binding.flagView.setImageResource(R.drawable.belgium)
                }
                "Bahrain" -> {
                    binding.nameView.text = "Bahrain"
                    binding.capitalView.text = "Al-Manámah"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "1,543,300"
                    binding.areaView.text = "665 sq km "
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "Bahrain dinar"
                    binding.phoneCodeView.text = "+973"
                    binding.flagView.setImageResource(R.drawable.bahrain)
                }
                "Bahamas" -> {
                    // The four-digit code "+1242" is one of the +1-prefixed codes, like Jamaica's
                    // "+1876". These stay distinct strings, so exact comparison still tells them
                    // apart.
                    binding.nameView.text = "Bahamas"
                    binding.capitalView.text = "Nassau"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "385,340"
                    binding.areaView.text = "13,940 sq km "
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Bahamian dollar"
                    binding.phoneCodeView.text = "+1242"
                    binding.flagView.setImageResource(R.drawable.bahamas)
                }
                "Cyprus" -> {
                    binding.nameView.text = "Cyprus"
                    binding.capitalView.text = "Necosia"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "875,900"
                    binding.areaView.text = "9,241 sq km"
                    binding.languageView.text = "Greek, Turkish"
                    binding.currencyView.text = "Euro"
                    binding.phoneCodeView.text = "+357"
                    binding.flagView.setImageResource(R.drawable.cyprus)
                }
                "Japan" -> {
                    binding.nameView.text = "Japan"
                    binding.capitalView.text = "Tokyo"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "125,900,000"
                    binding.areaView.text = " 377,915 sq km"
                    binding.languageView.text = "Japanese"
                    binding.currencyView.text = "Yen"
                    binding.phoneCodeView.text = "+81"
                    binding.flagView.setImageResource(R.drawable.japan)
                }

                "Kenya" -> {
                    binding.nameView.text = "Kenya"
                    binding.capitalView.text = "Nairobi"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "47,564,296"
                    binding.areaView.text = " 582,650 sq km"
                    binding.languageView.text = "English "
                    binding.currencyView.text = "Kenya shilling"
                    binding.phoneCodeView.text = "+254"
                    binding.flagView.setImageResource(R.drawable.kenya)
                }
                "Ukraine" -> {
                    binding.nameView.text = "Ukraine"
                    binding.capitalView.text = "Kyiv"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "41,830,619"
                    binding.areaView.text = "603,700 sq km"
                    binding.languageView.text = "Ukrainian"
                    binding.currencyView.text = "Hryvna"
                    binding.phoneCodeView.text = "+380"
                    binding.flagView.setImageResource(R.drawable.ukraine)
                }
                "Sudan" -> {
                    // Sudan and South Sudan are separate keys. "Sudan" never matches "South Sudan"
                    // because the whole string must be equal, and both branches show the same
                    // currency text, "Dinar".
                    binding.nameView.text = "Sudan"
                    binding.capitalView.text = "Khartoum"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "42,559,145"
                    binding.areaView.text = "1,861,484 sq km"
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "Dinar"
                    binding.phoneCodeView.text = "+249"
                    binding.flagView.setImageResource(R.drawable.sudan)
                }
                "Syria" -> {
                    binding.nameView.text = "Syria"
                    binding.capitalView.text = "Damascus"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "17,500,657"
                    binding.areaView.text = "185,180 sq km"
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "Syrian pound"
                    binding.phoneCodeView.text = "+963"
                    binding.flagView.setImageResource(R.drawable.syria)
                }
                "Uzbekistan" -> {
                    binding.nameView.text = "Uzbekistan"
                    binding.capitalView.text = "Tashkent"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "34,220,862"
                    binding.areaView.text = "447,400 sq km"
                    binding.languageView.text = "Uzbek"
                    binding.currencyView.text = "Uzbekistani sum"
                    binding.phoneCodeView.text = "+998"
                    binding.flagView.setImageResource(R.drawable.uzbekistan)
                }
                "Turkmenistan" -> {
                    binding.nameView.text = "Turkmenistan"
                    binding.capitalView.text = "Ashgabat"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "6,031,187"
                    binding.areaView.text = "488,100 sq km"
                    binding.languageView.text = "Turkmen"
                    binding.currencyView.text = "Manat"
                    binding.phoneCodeView.text = "+993"
                    binding.flagView.setImageResource(R.drawable.turkmenistan)
                }
                "Australia" -> {
                    // Australia itself uses the combined label "Australia & Oceania", like the
                    // Pacific island branches. The label is per-branch text and is never derived
                    // from the country name.
                    binding.nameView.text = "Australia"
                    binding.capitalView.text = "Canberra"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "25,730,137"
                    binding.areaView.text = " 7,686,850 sq km"
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Australian dollar"
                    binding.phoneCodeView.text = "+61"
                    binding.flagView.setImageResource(R.drawable.australia)
                }
                "Angola" -> {
                    binding.nameView.text = "Angola"
                    binding.capitalView.text = "Luanda"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "31,127,674"
                    binding.areaView.text = " 1,246,699 sq km "
                    binding.languageView.text = "Portuguese"
                    binding.currencyView.text = "New Kwanza"
                    binding.phoneCodeView.text = "+244"
                    binding.flagView.setImageResource(R.drawable.angola)
                }
                "Tonga" -> {
                    binding.nameView.text = "Tonga"
                    binding.capitalView.text = "Nuku'alofa"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "100,651"
                    binding.areaView.text = "748 sq km"
                    binding.languageView.text = "English and Tongan "
                    // Apostrophes appear in both the capital and the currency here. Inside
                    // double-quoted Kotlin literals they are ordinary characters, so no escaping
                    // is needed in either value.
                    binding.currencyView.text = "Pa'anga"
                    binding.phoneCodeView.text = "+676"
                    binding.flagView.setImageResource(R.drawable.tonga)
                }
                "Hungary" -> {
                    binding.nameView.text = "Hungary"
                    binding.capitalView.text = "Budapest"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "9,769,000"
                    binding.areaView.text = "93,030 sq km "
                    binding.languageView.text = "Magyar "
                    binding.currencyView.text = "Forint"
                    binding.phoneCodeView.text = "+36"
                    binding.flagView.setImageResource(R.drawable.hungary)
                }
                "Gambia" -> {
                    binding.nameView.text = "Gambia"
                    binding.capitalView.text = "Banjul"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "2,347,706"
                    binding.areaView.text = " 11,300 sq km"
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Dalasi"
                    binding.phoneCodeView.text = "+220"
                    binding.flagView.setImageResource(R.drawable.gambia)
                }
                "Vietnam" -> {
                    binding.nameView.text = "Vietnam"
                    binding.capitalView.text = "Hanoi"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "96,208,984"
                    binding.areaView.text = "329,560 sq km"
                    binding.languageView.text = "Vietnamese"
                    binding.currencyView.text = "Dong"
                    binding.phoneCodeView.text = "+84"
                    binding.flagView.setImageResource(R.drawable.vietnam)
                }
                "Finland" -> {
                    binding.nameView.text = "Finland"
                    binding.capitalView.text = "Helsinki"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "5,498,806"
                    binding.areaView.text = " 338,145 sq km"
                    binding.languageView.text = "Finnish"
                    binding.currencyView.text = "Euro"
                    binding.phoneCodeView.text = "+358"
                    binding.flagView.setImageResource(R.drawable.fenland)
                }
                "Estonia" -> {
                    binding.nameView.text = "Estonia"
                    binding.capitalView.text = "Tallinn"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "1,328,976"
                    binding.areaView.text = "43,211 sq km"
                    binding.languageView.text = "Estonian"
                    binding.currencyView.text = "Kroon"
                    binding.phoneCodeView.text = "+372"
                    binding.flagView.setImageResource(R.drawable.estonia)
                }
                "Eritrea" -> {
                    binding.nameView.text = "Eritrea"
                    binding.capitalView.text = "Asmara"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "3,497,117"
                    binding.areaView.text = "121,320 sq km"
                    binding.languageView.text = "Tigrinya "
                    binding.currencyView.text = "Nakfa"
                    binding.phoneCodeView.text = "+291"
                    binding.flagView.setImageResource(R.drawable.eritrea)
                }
                "Turkey" -> {
                    binding.nameView.text = "Turkey"
                    binding.capitalView.text = "Ankara"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "83,154,997"
                    binding.areaView.text = "780,580 sq km"
                    binding.languageView.text = "Turkish"
                    binding.currencyView.text = "Turkish lira"
                    binding.phoneCodeView.text = "+90"
                    binding.flagView.setImageResource(R.drawable.teurki)
                }
                "Malta" -> {
                    binding.nameView.text = "Malta"
                    binding.capitalView.text = "Valletta"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "493,559"
                    binding.areaView.text = " 321 sq km"
                    binding.languageView.text = "Maltese "
                    binding.currencyView.text = "Euro"
                    binding.phoneCodeView.text = "+356"
                    binding.flagView.setImageResource(R.drawable.malta)
                }
                "Samoa" -> {
                    binding.nameView.text = "Samoa"
                    binding.capitalView.text = "Apia"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "200,874"
                    binding.areaView.text = "2,944 sq km "
                    binding.languageView.text = "Samoan, English"
                    binding.currencyView.text = "Tala"
                    binding.phoneCodeView.text = "+685"
                    binding.flagView.setImageResource(R.drawable.samoa)
                }
                "Nauru" -> {
                    binding.nameView.text = "Nauru"
                    binding.capitalView.text = "-----"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "11,000"
                    binding.areaView.text = " 21 sq km"
                    binding.languageView.text = "Nauruan"
                    binding.currencyView.text = "Australian dollar"
                    binding.phoneCodeView.text = "+674"
                    binding.flagView.setImageResource(R.drawable.nauru)
                }
                "Nepal" -> {
                    binding.nameView.text = "Nepal"
                    binding.capitalView.text = "Kathmandu"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "29,996,478"
                    binding.areaView.text = "140,800 sq km "
                    binding.languageView.text = "Nepali "
                    binding.currencyView.text = "Nepalese rupee"
                    binding.phoneCodeView.text = "+977"
                    binding.flagView.setImageResource(R.drawable.nepal)
                }
                "Oman" -> {
                    binding.nameView.text = "Oman"
                    binding.capitalView.text = "Muscat"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "4,645,249"
                    binding.areaView.text = "212,460 sq km "
                    binding.languageView.text = "Arabic "
                    binding.currencyView.text = "Omani rial"
                    binding.phoneCodeView.text = "+968"
                    binding.flagView.setImageResource(R.drawable.oman)
                }
                "Papua New Guinea" -> {
                    binding.nameView.text = "Papua New Guinea"
                    binding.capitalView.text = "Port Moresby"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "8,935,000"
                    binding.areaView.text = " 462,840 sq km"
                    binding.languageView.text = "Tok Pisin, English, Hiri Motu"
                    binding.currencyView.text = "Kina"
                    binding.phoneCodeView.text = "+675"
                    // This drawable name separates its words with underscores, unlike the joined
                    // names elsewhere. Underscores are allowed in resource names, and the branch
                    // must keep this exact spelling to match the file.
                    binding.flagView.setImageResource(R.drawable.papua_new_guinea)
                }

                "Bulgaria" -> {
                    binding.nameView.text = "Bulgaria"
                    binding.capitalView.text = "Sofia"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "6,951,482"
                    binding.areaView.text = " 110,910 sq km"
                    binding.languageView.text = "Bulgarian"
                    binding.currencyView.text = "Lev"
                    binding.phoneCodeView.text = "+359"
                    binding.flagView.setImageResource(R.drawable.bulgaria)
                }
                "Czech Republic" -> {
                    binding.nameView.text = "Czech Republic"
                    binding.capitalView.text = "Prague"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "10,693,939"
                    binding.areaView.text = "78,866 sq km"
                    binding.languageView.text = "Czech"
                    binding.currencyView.text = "Koruna"
                    binding.phoneCodeView.text = "+420"
                    binding.flagView.setImageResource(R.drawable.czechrepublic)
                }
                "Central African Republic" -> {
                    binding.nameView.text = "Central African Republic"
                    binding.capitalView.text = "Bangui"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "5,496,011"
                    binding.areaView.text = " 622,980 sq km"
                    binding.languageView.text = "French"
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+236"
                    binding.flagView.setImageResource(R.drawable.centralafricanrepublic)
                }
                "North Korea" -> {
                    // North Korea and South Korea both show the currency text "won" in lowercase.
                    // With no normalisation, the casing in these literals is exactly what the user
                    // sees.
                    binding.nameView.text = "North Korea"
                    binding.capitalView.text = "Pyongyang"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "25,450,000"
                    binding.areaView.text = "120,540 sq km "
                    binding.languageView.text = "Korean"
                    binding.currencyView.text = "won"
                    binding.phoneCodeView.text = "+850"
                    binding.flagView.setImageResource(R.drawable.northkorea)
                }
                "Dominica" -> {
                    // East Caribbean dollar is the currency text here and in the Saint Vincent and
                    // the Grenadines, Antigua and Barbuda, Saint Kitts and Nevis, Grenada and
                    // Saint Lucia branches, each with its own copy of the literal.
                    binding.nameView.text = "Dominica"
                    binding.capitalView.text = "Roseau"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "71,808"
                    binding.areaView.text = " 751 sq km"
                    binding.languageView.text = "English"
                    binding.currencyView.text = "East Caribbean dollar"
                    binding.phoneCodeView.text = "+1767"
                    binding.flagView.setImageResource(R.drawable.dominica)
                }
                "Netherlands" -> {
                    binding.nameView.text = "Netherlands"
                    binding.capitalView.text = "Amsterdam"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "17,473,081"
                    binding.areaView.text = "41,526 sq km "
                    binding.languageView.text = "Dutch"
                    binding.currencyView.text = "Euro"
                    binding.phoneCodeView.text = "+31"
                    binding.flagView.setImageResource(R.drawable.netherland)
                }

                "Tajikistan" -> {
                    binding.nameView.text = "Tajikistan"
                    binding.capitalView.text = "Dushanbe"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "9,127,000"
                    binding.areaView.text = "143,100 sq km"
                    binding.languageView.text = "Tajik "
                    binding.currencyView.text = "somoni"
                    binding.phoneCodeView.text = "+992"
                    binding.flagView.setImageResource(R.drawable.tajikistan)
                }

                "Marshall Islands" -> {
                    binding.nameView.text = "Marshall Islands"
                    binding.capitalView.text = "Majuro"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "55,500"
                    binding.areaView.text = "181 sq km "
                    binding.languageView.text = "Marshallese"
                    binding.currencyView.text = "U.S. Dollar"
                    binding.phoneCodeView.text = "+692"
                    binding.flagView.setImageResource(R.drawable.marshallislands)
                }
                "Micronesia" -> {
                    binding.nameView.text = "Micronesia"
                    binding.capitalView.text = "Palikir"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "104,468"
                    binding.areaView.text = "702 sq km "
                    binding.languageView.text = "English "
                    binding.currencyView.text = "U.S. Dollar"
                    binding.phoneCodeView.text = "+691"
                    binding.flagView.setImageResource(R.drawable.micronesia)
                }

                "Uruguay" -> {
                    binding.nameView.text = "Uruguay"
                    binding.capitalView.text = "Montevideo"
                    binding.continentView.text = "South America"
                    binding.populationView.text = "3,518,552"
                    binding.areaView.text = "176,220 sq km"
                    // The language list uses "or" between its last two items, another separator
                    // style. The field has no grammar of its own; it is one string.
                    binding.languageView.text = "Spanish, Portunol, or Brazilero"
                    binding.currencyView.text = "Uruguay peso"
                    binding.phoneCodeView.text = "+598"
                    binding.flagView.setImageResource(R.drawable.uruguay)
                }

                "Palau" -> {
                    binding.nameView.text = "Palau"
                    binding.capitalView.text = "Melekeok"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "17,900"
                    binding.areaView.text = "458 sq km "
                    binding.languageView.text = "Palauan, English"
                    binding.currencyView.text = "U.S. dollar "
                    binding.phoneCodeView.text = "+680"
                    binding.flagView.setImageResource(R.drawable.palau)
                }
                "Venezuela" -> {
                    binding.nameView.text = "Venezuela"
                    binding.capitalView.text = "Caracas"
                    binding.continentView.text = "South America"
                    binding.populationView.text = "32,219,521"
                    binding.areaView.text = "912,050 sq km"
                    binding.languageView.text = "Spanish"
                    binding.currencyView.text = "Bolivar"
                    binding.phoneCodeView.text = "+58"
                    binding.flagView.setImageResource(R.drawable.venezuela)
                }

                "Macedonia" -> {
                    binding.nameView.text = "Macedonia"
                    binding.capitalView.text = "Skopje"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "2,077,132"
                    binding.areaView.text = "25,333 sq km "
                    binding.languageView.text = "Macedonian "
                    binding.currencyView.text = "Denar"
                    binding.phoneCodeView.text = "+389"
                    binding.flagView.setImageResource(R.drawable.macedonia)
                }
                "New Zealand" -> {
                    binding.nameView.text = "New Zealand"
                    binding.capitalView.text = "Wellington"
                    binding.continentView.text = "Australia & Oceania"
                    binding.populationView.text = "5,006,575"
                    binding.areaView.text = "268,680 sq km "
                    binding.languageView.text = "English"
                    binding.currencyView.text = "New Zealand dollar"
                    binding.phoneCodeView.text = "+64"
                    binding.flagView.setImageResource(R.drawable.newzealand)
                }
                "Lesotho" -> {
                    binding.nameView.text = "Lesotho"
                    binding.capitalView.text = "Maseru"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "2,007,201"
                    binding.areaView.text = "30,350 sq km "
                    binding.languageView.text = "English, Sesotho"
                    binding.currencyView.text = "Maluti"
                    binding.phoneCodeView.text = "+266"
                    binding.flagView.setImageResource(R.drawable.lesotho)
                }
                "Sierra Leone" -> {
                    binding.nameView.text = "Sierra Leone"
                    binding.capitalView.text = "Freetown"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "7,901,454"
                    binding.areaView.text = "71,740 sq km"
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Leone"
                    binding.phoneCodeView.text = "+232"
                    binding.flagView.setImageResource(R.drawable.sierraleone)
                }
                "Costa Rica" -> {
                    binding.nameView.text = "Costa Rica"
                    binding.capitalView.text = "San José"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "5,058,007"
                    binding.areaView.text = "51,100 sq km"
                    binding.languageView.text = "Spanish"
                    binding.currencyView.text = "Colón"
                    binding.phoneCodeView.text = "+506"
                    binding.flagView.setImageResource(R.drawable.costarica)
                }
                "Panama" -> {
                    binding.nameView.text = "Panama"
                    binding.capitalView.text = "Panama City"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "4,218,808"
                    binding.areaView.text = " 78,200 sq km"
                    binding.languageView.text = "Spanish "
                    binding.currencyView.text = "balboa; U.S. dollar"
                    binding.phoneCodeView.text = "+507"
                    binding.flagView.setImageResource(R.drawable.panama)
                }
                "Poland" -> {
                    binding.nameView.text = "Poland"
                    binding.capitalView.text = "Warsaw"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "38,379,000"
                    binding.areaView.text = "312,685 sq km "
                    binding.languageView.text = "Polish"
                    binding.currencyView.text = "Zloty"
                    binding.phoneCodeView.text = "+48"
                    binding.flagView.setImageResource(R.drawable.poland)
                }
                "Russia" -> {
                    // Shares "+7" with the Kazakhstan branch, and its area of 17,075,200 sq km is
                    // the largest area literal here. Both values are plain text and need no range
                    // checks.
                    binding.nameView.text = "Russia"
                    binding.capitalView.text = "Moscow"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "146,745,098"
                    binding.areaView.text = "17,075,200 sq km"
                    binding.languageView.text = "Russian"
                    binding.currencyView.text = "Russian ruble"
                    binding.phoneCodeView.text = "+7"
                    binding.flagView.setImageResource(R.drawable.russia)
                }
                "Rwanda" -> {
                    binding.nameView.text = "Rwanda"
                    binding.capitalView.text = "Kigali"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "12,374,397"
                    binding.areaView.text = " 26,338 sq km"
                    // This language list uses a serial comma before "and". Separator choices
                    // differ from branch to branch and are shown as typed.
                    binding.languageView.text = "Kinyarwanda, French, and English"
                    binding.currencyView.text = "Rwanda franc"
                    binding.phoneCodeView.text = "+250"
                    binding.flagView.setImageResource(R.drawable.rwanda)
                }
                "Sweden" -> {
                    binding.nameView.text = "Sweden"
                    binding.capitalView.text = "Stockholm"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "10,343,403"
                    binding.areaView.text = "449,964 sq km"
                    binding.languageView.text = "Swedish"
                    binding.currencyView.text = "Krona"
                    binding.phoneCodeView.text = "+46"
                    binding.flagView.setImageResource(R.drawable.sweden)
                }
                "Luxembourg" -> {
                    binding.nameView.text = "Luxembourg"
                    binding.capitalView.text = "Luxembourg"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "626,108"
                    binding.areaView.text = "2,585 sq km "
                    binding.languageView.text = "Luxermbourgish "
                    binding.currencyView.text = "Euro"
                    binding.phoneCodeView.text = "+352"
                    binding.flagView.setImageResource(R.drawable.luxembourg)
                }
                "Barbados" -> {
                    binding.nameView.text = "Barbados"
                    binding.capitalView.text = "Bridgetown"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "287,025"
                    binding.areaView.text = "431 sq km "
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Barbados dollar"
                    binding.phoneCodeView.text = "+1246"
                    binding.flagView.setImageResource(R.drawable.barbados)
                }
                "Comoros" -> {
                    binding.nameView.text = "Comoros"
                    binding.capitalView.text = "Moroni "
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "873,724"
                    binding.areaView.text = " 2,170 sq km"
                    binding.languageView.text = "Arabic and French"
                    binding.currencyView.text = "Franc"
                    binding.phoneCodeView.text = "+269"
                    binding.flagView.setImageResource(R.drawable.comoros)
                }
                "Switzerland" -> {
                    binding.nameView.text = "Switzerland"
                    binding.capitalView.text = "Bern"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "8,603,899"
                    binding.areaView.text = "41,290 sq km"
                    binding.languageView.text = "German"
                    binding.currencyView.text = "Swiss franc"
                    binding.phoneCodeView.text = "+41"
                    binding.flagView.setImageResource(R.drawable.switzerland)
                }
                "Croatia" -> {
                    binding.nameView.text = "Croatia"
                    binding.capitalView.text = "Zagreb"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "4,076,246"
                    binding.areaView.text = " 56,542 sq km"
                    binding.languageView.text = "Croatian"
                    binding.currencyView.text = "Kuna"
                    binding.phoneCodeView.text = "+385"
                    binding.flagView.setImageResource(R.drawable.croatia)
                }
                "Suriname" -> {
                    binding.nameView.text = "Suriname"
                    binding.capitalView.text = "Paramaribo"
                    binding.continentView.text = "South America"
                    binding.populationView.text = "581,372"
                    binding.areaView.text = "163,270 sq km"
                    binding.languageView.text = "Dutch"
                    binding.currencyView.text = "Surinamese dollar"
                    binding.phoneCodeView.text = "+597"
                    binding.flagView.setImageResource(R.drawable.suriname)
                }
                "Sao Tome and Principe" -> {
                    // The key is written without accents while the capital text uses them. A
                    // caller must send the unaccented "Sao Tome and Principe"; an accented
                    // spelling is a different string and falls to the else branch.
                    binding.nameView.text = "Sao Tome and Principe"
                    binding.capitalView.text = "São Tomé"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "210,240"
                    binding.areaView.text = "1,001 sq km "
                    binding.languageView.text = "Portuguese"
                    binding.currencyView.text = "dobra"
                    binding.phoneCodeView.text = "+239"
                    binding.flagView.setImageResource(R.drawable.saotomeandprincipe)
                }
                "Moldova" -> {
                    binding.nameView.text = "Moldova"
                    binding.capitalView.text = "Chisinau"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "2,681,735"
                    binding.areaView.text = " 33,843 sq km"
                    binding.languageView.text = "Moldovan"
                    binding.currencyView.text = "Leu"
                    binding.phoneCodeView.text = "+373"
                    binding.flagView.setImageResource(R.drawable.moldova)
                }
                "Romania" -> {
                    binding.nameView.text = "Romania"
                    binding.capitalView.text = "Bucharest"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "19,405,156"
                    binding.areaView.text = "237,500 sq km "
                    binding.languageView.text = "Romanian"
                    binding.currencyView.text = "lei"
                    binding.phoneCodeView.text = "+40"
                    binding.flagView.setImageResource(R.drawable.romania)
                }
                "Myanmar" -> {
                    binding.nameView.text = "Myanmar"
                    binding.capitalView.text = "Rangoon"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "54,817,919"
                    binding.areaView.text = " 678,500 sq km"
                    binding.languageView.text = "Burmese"
                    binding.currencyView.text = "Kyat"
                    binding.phoneCodeView.text = "+95"
                    binding.flagView.setImageResource(R.drawable.myanmar)
                }
                "South Korea" -> {
                    binding.nameView.text = "South Korea"
                    binding.capitalView.text = "Seoul"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "51,780,579"
                    binding.areaView.text = " 96,920 sq km"
                    binding.languageView.text = "Korean, English"
                    binding.currencyView.text = "won"
                    binding.phoneCodeView.text = "+82"
                    binding.flagView.setImageResource(R.drawable.southkorea)
                }
                "South Sudan" -> {
                    binding.nameView.text = "South Sudan"
                    binding.capitalView.text = "Juba"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "12,778,250"
                    binding.areaView.text = "644,329 sq km"
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Dinar"
                    binding.phoneCodeView.text = "+211"
                    binding.flagView.setImageResource(R.drawable.southsudan)
                }
                "Slovakia" -> {
                    binding.nameView.text = "Slovakia"
                    binding.capitalView.text = "Bratislava"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "5,457,873"
                    binding.areaView.text = "48,845 sq km"
                    binding.languageView.text = "Slovak "
                    binding.currencyView.text = "Koruna"
                    binding.phoneCodeView.text = "+421"
                    binding.flagView.setImageResource(R.drawable.slovakia)
                }
                "Slovenia" -> {
                    binding.nameView.text = "Slovenia"
                    binding.capitalView.text = "Ljubljana"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "2,095,861"
                    binding.areaView.text = "20,273 sq km"
                    binding.languageView.text = "Slovenian "
                    binding.currencyView.text = "Euro "
                    binding.phoneCodeView.text = "+386"
                    binding.flagView.setImageResource(R.drawable.slovenia)
                }
                "Saint Vincent and the Grenadines" -> {
                    // The displayed name shortens Saint to "St." while the key spells it out. A
                    // caller must send the long key; a list that shows the displayed text could
                    // not pass it back unchanged. The drawable saintvincent is shorter than both.
                    binding.nameView.text = "St. Vincent and the Grenadines"
                    binding.capitalView.text = "Kingstown"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "110,608"
                    binding.areaView.text = "389 sq km "
                    binding.languageView.text = "English, French patois"
                    binding.currencyView.text = "East Caribbean dollar"
                    binding.phoneCodeView.text = "+1784"
                    binding.flagView.setImageResource(R.drawable.saintvincent)
                }
                "Togo" -> {
                    binding.nameView.text = "Togo"
                    binding.capitalView.text = "Lomé"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "7,538,000"
                    binding.areaView.text = "56,785 sq km"
                    binding.languageView.text = "French"
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+228"
                    binding.flagView.setImageResource(R.drawable.togo)
                }
                "Benin" -> {
                    binding.nameView.text = "Benin"
                    binding.capitalView.text = "Porto-Novo"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "11,733,059"
                    binding.areaView.text = "112,620 sq km "
                    binding.languageView.text = "French"
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+229"
                    binding.flagView.setImageResource(R.drawable.benin)
                }
                "Libya" -> {
                    binding.nameView.text = "Libya"
                    binding.capitalView.text = "Tripoli"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "6,871,287"
                    binding.areaView.text = "1,759,540 sq km "
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "Libyan dinar"
                    binding.phoneCodeView.text = "+218"
                    binding.flagView.setImageResource(R.drawable.libya)
                }
                "Yemen" -> {
                    binding.nameView.text = "Yemen"
                    binding.capitalView.text = "Aden"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "29,825,968"
                    binding.areaView.text = "527,969 sq km"
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "Rial"
                    binding.phoneCodeView.text = "+967"
                    binding.flagView.setImageResource(R.drawable.yemen)
                }
                "Maldives" -> {
                    binding.nameView.text = "Maldives"
                    binding.capitalView.text = "Malé"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "374,775"
                    binding.areaView.text = "300 sq km "
                    binding.languageView.text = "Maldivian Dhivehi"
                    binding.currencyView.text = "Rufiya"
                    binding.phoneCodeView.text = "+960"
                    binding.flagView.setImageResource(R.drawable.maldives)
                }
                "Kazakhstan" -> {
                    binding.nameView.text = "Kazakhstan"
                    binding.capitalView.text = "Astana"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "17.95 m"
                    binding.areaView.text = "2,717,300 sq km "
                    binding.languageView.text = "Kazakh, Russian"
                    binding.currencyView.text = "Tenge"
                    binding.phoneCodeView.text = "+7"
                    binding.flagView.setImageResource(R.drawable.kazakhstan)
                }
                "Mozambique" -> {
                    binding.nameView.text = "Mozambique"
                    binding.capitalView.text = "Maputo"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "30,066,648"
                    binding.areaView.text = "801,590 sq km "
                    binding.languageView.text = "Emakhuwa"
                    binding.currencyView.text = "Metical"
                    binding.phoneCodeView.text = "+258"
                    binding.flagView.setImageResource(R.drawable.mozambique)
                }
                "Antigua and Barbuda" -> {
                    binding.nameView.text = "Antigua and Barbuda"
                    binding.capitalView.text = "St. John's"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "96,453"
                    binding.areaView.text = "440 sq km "
                    binding.languageView.text = "English"
                    binding.currencyView.text = "East Caribbean dollar"
                    binding.phoneCodeView.text = "+1268"
                    binding.flagView.setImageResource(R.drawable.antiguaandbarbuda)
                }
                "Saint Kitts and Nevis" -> {
                    // The key keeps "Saint" spelled out and the displayed name matches it, unlike
                    // the Saint Vincent and Saint Lucia branches, where the shown name uses "St.".
                    binding.nameView.text = "Saint Kitts and Nevis"
                    binding.capitalView.text = "Basseterre "
                    binding.continentView.text = "North America"
                    binding.populationView.text = "52,823"
                    binding.areaView.text = "261 sq km "
                    binding.languageView.text = "English"
                    binding.currencyView.text = "East Caribbean dollar"
                    binding.phoneCodeView.text = "+1869"
                    binding.flagView.setImageResource(R.drawable.saintkittsandnevis)
                }
                "Singapore" -> {
                    binding.nameView.text = "Singapore"
                    binding.capitalView.text = "Singapore"
                    binding.continentView.text = "Asia"
                    binding.populationView.text = "5,703,600"
                    binding.areaView.text = "692.7 sq km)"
                    binding.languageView.text = "Mandarin "
                    binding.currencyView.text = "Singapore dollar"
                    binding.phoneCodeView.text = "+65"
                    binding.flagView.setImageResource(R.drawable.singapore)
                }
                "Trinidad and Tobago" -> {
                    binding.nameView.text = "Trinidad and Tobago"
                    binding.capitalView.text = "Port-of-Spain"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "1,363,985"
                    binding.areaView.text = "5,131 sq km"
                    binding.languageView.text = "English"
                    binding.currencyView.text = "Trinidad and Tobago dollar"
                    binding.phoneCodeView.text = "+1868"
                    binding.flagView.setImageResource(R.drawable.trinidadandtobago)
                }
                "Tunisia" -> {
                    binding.nameView.text = "Tunisia"
                    binding.capitalView.text = "Tunis"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "11,722,038"
                    binding.areaView.text = "163,610 sq km"
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "Tunisian dinar"
                    binding.phoneCodeView.text = "+216"
                    binding.flagView.setImageResource(R.drawable.tunisia)
                }
                "San Marino" -> {
                    binding.nameView.text = "San Marino"
                    binding.capitalView.text = "San Marino"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "33,553"
                    binding.areaView.text = " 60 sq km"
                    binding.languageView.text = "Italian"
                    binding.currencyView.text = "Euro"
                    binding.phoneCodeView.text = "+378"
                    binding.flagView.setImageResource(R.drawable.sanmarino)
                }
                "Algeria" -> {
                    binding.nameView.text = "Algeria"
                    binding.capitalView.text = "Algiers"
                    binding.continentView.text = "Africa"
                    // The population literal ends in \t, a tab character produced by the Kotlin
                    // escape. It is passed to the view along with the digits.
                    binding.populationView.text = "43,000,000\t"
                    binding.areaView.text = "2,381,741 sq km "
                    binding.languageView.text = "Berber"
                    binding.currencyView.text = "Dinar"
                    binding.phoneCodeView.text = "+213"
                    binding.flagView.setImageResource(R.drawable.algeria)
                }
                "Andorra" -> {
                    binding.nameView.text = "Andorra"
                    binding.capitalView.text = "Andorra la Vella"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "77,543"
                    binding.areaView.text = " 451 sq km"
                    binding.languageView.text = "Catalán"
                    binding.currencyView.text = "Euro"
                    binding.phoneCodeView.text = "+376"
                    binding.flagView.setImageResource(R.drawable.andorra)
                }
                "Djibouti" -> {
                    binding.nameView.text = "Djibouti"
                    binding.capitalView.text = "Djibouti"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "1,078,373"
                    binding.areaView.text = "23,000 sq km"
                    binding.languageView.text = "French and Arabic "
                    binding.currencyView.text = "Djibouti franc"
                    binding.phoneCodeView.text = "+253"
                    binding.flagView.setImageResource(R.drawable.djibouti)
                }
                "Austria" -> {
                    binding.nameView.text = "Austria"
                    binding.capitalView.text = "Vienna"
                    binding.continentView.text = "Europe"
                    binding.populationView.text = "8,902,600"
                    binding.areaView.text = "83,870 sq km "
                    // The language text is wrapped in parentheses. Every value is displayed
                    // literally, so punctuation inside a literal is part of what the user sees.
                    binding.languageView.text = "(Austrian German)"
                    binding.currencyView.text = "Euro"
                    binding.phoneCodeView.text = "+43"
                    binding.flagView.setImageResource(R.drawable.austria)
                }
                "Cote d'Ivoire" -> {
                    // The key uses a plain ASCII apostrophe and no accent on Cote, so "Côte
                    // d'Ivoire" or a typographic apostrophe would not match. The flag comes from
                    // ivorycoast, whose name does not follow the key's spelling.
                    binding.nameView.text = "Cote d'Ivoire"
                    binding.capitalView.text = "Yamoussoukro "
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "26,378,274"
                    binding.areaView.text = " 322,460 sq km)"
                    binding.languageView.text = "French"
                    binding.currencyView.text = "CFA Franc"
                    binding.phoneCodeView.text = "+225"
                    binding.flagView.setImageResource(R.drawable.ivorycoast)
                }
                "Democratic Republic of Congo" -> {
                    // The displayed name reorders the key into "Congo, Democratic Republic of
                    // the". Only the key "Democratic Republic of Congo" selects this branch; the
                    // plain key "Congo" selects the earlier branch with Brazzaville as its
                    // capital.
                    binding.nameView.text = "Congo, Democratic Republic of the"
                    binding.capitalView.text = "Kinshasa"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "89,561,404"
                    binding.areaView.text = "2,345,410 sq km"
                    binding.languageView.text = "French"
                    binding.currencyView.text = "Congolese franc"
                    binding.phoneCodeView.text = "+243"
                    binding.flagView.setImageResource(R.drawable.congodemocraticrepublic)
                }
                "Mauritania" -> {
                    binding.nameView.text = "Mauritania"
                    binding.capitalView.text = "Nouakchott"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "4,077,347"
                    binding.areaView.text = "1,030,700 sq km "
                    binding.languageView.text = "Arabic"
                    binding.currencyView.text = "Ouguiya"
                    binding.phoneCodeView.text = "+222"
                    binding.flagView.setImageResource(R.drawable.mauritania)
                }
                "Liberia" -> {
                    binding.nameView.text = "Liberia"
                    binding.capitalView.text = "Monrovia"
                    binding.continentView.text = "Africa"
                    binding.populationView.text = "4,475,353"
                    binding.areaView.text = " 111,370 sq km"
                    binding.languageView.text = "English 4.09 m "
                    binding.currencyView.text = "Liberian dollar"
                    binding.phoneCodeView.text = "+231"
                    binding.flagView.setImageResource(R.drawable.liberia)
                }
                "Guatemala" -> {
                    binding.nameView.text = "Guatemala"
                    binding.capitalView.text = "Guatemala City"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "16,604,026"
                    binding.areaView.text = "108,890 sq km "
                    binding.languageView.text = "Spanish "
                    binding.currencyView.text = "Quetzal"
                    binding.phoneCodeView.text = "+502"
                    binding.flagView.setImageResource(R.drawable.guatemala)
                }
                "Grenada" -> {
                    binding.nameView.text = "Grenada"
                    binding.capitalView.text = "St. George's"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "112,003"
                    binding.areaView.text = "339 sq km "
                    binding.languageView.text = "English"
                    binding.currencyView.text = "East Caribbean dollar"
                    binding.phoneCodeView.text = "+1473"
                    binding.flagView.setImageResource(R.drawable.grenada)
                }
                "Saint Lucia" -> {
                    // The last named branch: the key is "Saint Lucia" while the view shows "St.
                    // Lucia". Any name not matched by this point falls to the empty else below,
                    // leaving every view at its layout default and the flag at whatever image the
                    // layout sets.
                    binding.nameView.text = "St. Lucia"
                    binding.capitalView.text = "Castries"
                    binding.continentView.text = "North America"
                    binding.populationView.text = "178,696"
                    binding.areaView.text = " 616 sq km"
                    binding.languageView.text = "English"
                    binding.currencyView.text = "East Caribbean dollar"
                    binding.phoneCodeView.text = "+1758"
                    binding.flagView.setImageResource(R.drawable.saintlucia)
                }
                else -> {

                }
            }


        }
    }
}
