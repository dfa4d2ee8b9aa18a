/*
 * Exercises the currency converter both through its screens and directly through
 * CurrencyConverter.convertAndNotify, against a local RatesServer. Before each test the
 * converter's rates URL is pointed at that server, and the static rate map and fetch day on
 * ConversionRequest are cleared, so no test sees rates that another test fetched. The screen tests
 * open the converter from the main menu and pick currencies through the CurrencyCountryList picker
 * by feeding its result back by hand. They then poll the main looper while the conversion
 * completes off it. The direct test checks when the held rates answer and when the server is asked
 * first.
 */
package com.velrilio.voicegps.drivingdirections

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.velrilio.voicegps.drivingdirections.activity.CurrencyConvertActivity
import com.velrilio.voicegps.drivingdirections.activity.CurrencyCountryList
import com.velrilio.voicegps.drivingdirections.activity.CurrencyListActivity
import com.velrilio.voicegps.drivingdirections.activity.MainActivity
import conversion.ConversionRequest
import currency.CurrencyConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.currency.RatesServer
import java.util.Calendar
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
class CurrencyConverterTest {
    /**
     * Created fresh for each test and closed after it; one test also closes it early to make a
     * fetch fail.
     */
    private lateinit var server: RatesServer

    @Before
    fun startServer() {
        server = RatesServer()
        CurrencyConverter.ratesUrl = server.dailyUrl("brl")
        // ConversionRequest keeps its rates and fetch day in static fields, so they must be reset
        // here or rates from a previous test would answer without any fetch.
        ConversionRequest.rates = null
        ConversionRequest.lastUpdated = null
    }

    @After
    fun stopServer() = server.close()

    /** Runs the main looper until done() holds, while background work goes on. */
    private fun idleUntil(done: () -> Boolean) {
        // The ten-second limit stops a conversion that never answers from hanging the test; the
        // loop just ends and the assertion that follows fails.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives background threads time to post their result to the main
            // looper before the next idle runs it.
            Thread.sleep(10)
        }
    }

    private fun openConverter(): CurrencyConvertActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.currency)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(CurrencyConvertActivity::class.java, intent).setup().get()
    }

    private fun type(field: EditText, text: String) {
        field.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps field, searches the picker it opens for query and taps the first row. */
    private fun pick(activity: CurrencyConvertActivity, field: View, query: String) {
        field.performClick()
        // The tap on the field must start the picker; this intent is kept as the request whose
        // result is replayed at the end.
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(CurrencyCountryList::class.java.name, request.component!!.className)
        val list = Robolectric.buildActivity(CurrencyCountryList::class.java, request).setup().get()
        type(list.binding.searchInput, query)
        val rows = list.binding.recyclerView
        // Exact 480 by 800 measure specs make the RecyclerView bind its rows, so position 0 has a
        // view holder to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 480, 800)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(list.isFinishing)
        // Feeds the finished picker's result code and intent back to the converter against the
        // same request, as the system would on return.
        shadowOf(activity).receiveResult(request, shadowOf(list).resultCode, shadowOf(list).resultIntent)
    }

    @Test
    fun convertsAnAmountBetweenTwoPickedCurrenciesAtTheServersRates() {
        val activity = openConverter()
        pick(activity, activity.binding.fromCurrencyText, "euro")
        pick(activity, activity.binding.toCurrencyText, "indian rupee")
        assertEquals("EUR", activity.fromCurrencyCode)
        assertEquals("Euro", activity.binding.fromCurrencyText.text.toString())
        assertEquals("INR", activity.toCurrencyCode)
        assertEquals("Indian Rupee", activity.binding.toCurrencyText.text.toString())

        type(activity.binding.amountInput, "10")
        activity.binding.convertButton.performClick()
        // The result text is set only after the server's rates arrive on another thread, so the
        // wait ends once it is non-empty; 10 EUR is 10 / 0.92 ≈ 10.8696 USD, times 83.2 ≈ 904.348
        // INR, shown to two places with the rupee sign.
        idleUntil { activity.binding.resultText.text.isNotEmpty() }

        // rates.json: 1 USD = 0.92 EUR = 83.2 INR, so 10 EUR = 904.35 INR.
        assertEquals("₹904.35", activity.binding.resultText.text.toString())
    }

    @Test
    fun freshRatesAnswerAtOnceStaleOnesAreFetchedFirst() {
        var answer: Pair<Double?, Exception?>? = null
        // The callback stores the latest value and error pair; the test resets answer to null to
        // tell a new call's answer from an old one.
        val callback = conversion.ConversionCallback { value, error -> answer = value to error }

        // Fetched today: answered before convertAndNotify returns, from the rates held.
        ConversionRequest.rates = hashMapOf("BRL" to 1.0, "USD" to 0.5)
        ConversionRequest.lastUpdated = Calendar.getInstance()
        // With BRL at 1.0 and USD at 0.5, 4 BRL is 4 / 1.0 × 0.5 = 2.0 USD.
        CurrencyConverter.convertAndNotify(4.0, "BRL", "USD", callback)
        assertEquals(2.0, answer!!.first!!, 1e-9)

        // An unknown code is an error with no value.
        CurrencyConverter.convertAndNotify(4.0, "BRL", "XYZ", callback)
        // An unknown target comes back with a null value and an exception whose message is
        // compared exactly.
        assertNull(answer!!.first)
        assertEquals("Currency not found.", answer!!.second!!.message)

        // Fetched yesterday: the day's rates come from the server (1 BRL = 0.2 USD), later.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        ConversionRequest.lastUpdated = yesterday
        answer = null
        CurrencyConverter.convertAndNotify(4.0, "BRL", "USD", callback)
        // Still null right after the call, which shows that stale rates are never used to answer
        // synchronously.
        assertNull(answer)
        idleUntil { answer != null }
        // At the server's rate, 4 BRL × 0.2 = 0.8 USD, and the stored fetch day moves to today.
        assertEquals(0.8, answer!!.first!!, 1e-9)
        assertEquals(Calendar.getInstance()[Calendar.DAY_OF_YEAR], ConversionRequest.lastUpdated!![Calendar.DAY_OF_YEAR])

        // A failed fetch is an error; only BRL is left and the fetch day stays as it was.
        ConversionRequest.lastUpdated = yesterday
        // Closing the server makes the next fetch fail.
        server.close()
        answer = null
        CurrencyConverter.convertAndNotify(4.0, "BRL", "USD", callback)
        idleUntil { answer != null }
        assertNull(answer!!.first)
        // After the failed fetch the rate map holds only the BRL entry at 1.0.
        assertEquals(mapOf("BRL" to 1.0), ConversionRequest.rates)
        // assertSame checks that the very Calendar object set above is still held, so a failed
        // fetch does not replace the fetch day.
        assertSame(yesterday, ConversionRequest.lastUpdated)
    }

    @Test
    fun aCancelledPickLeavesTheChoiceAsItWas() {
        val activity = openConverter()
        activity.binding.toCurrencyText.performClick()
        val request = shadowOf(activity).nextStartedActivity
        // RESULT_CANCELED with no data is what the converter receives when the user backs out of
        // the picker.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)

        assertEquals("EUR", activity.toCurrencyCode)
        // EUR is the starting target currency, and its label is the JDK display name for EUR in
        // the default locale.
        assertEquals(Currency.getInstance("EUR").displayName, activity.binding.toCurrencyText.text.toString())
    }

    @Test
    fun searchesNarrowTheCurrencyLists() {
        // The menu's currency list, searched by country.
        val activity = openConverter()
        // The currency list is opened from the toolbar menu item rather than by clicking a view.
        activity.binding.toolbar.menu.performIdentifierAction(R.id.currencyList, 0)
        val intent = shadowOf(activity).nextStartedActivity
        val list = Robolectric.buildActivity(CurrencyListActivity::class.java, intent).setup().get()
        // Before any search, the adapter shows every currency the activity holds.
        assertEquals(list.currencies!!.size, list.currencyAdapter.itemCount)
        type(list.binding.searchInput as EditText, "india")
        // This list searches by country, so "india" leaves only INR.
        assertEquals(listOf("INR"), list.currencyAdapter.models.map { (it as app.model.CurrencyInfo).currencyCode })

        // The picker, searched by currency name; a search without a match keeps the rows shown.
        val picker = Robolectric.buildActivity(CurrencyCountryList::class.java,
            Intent(activity, CurrencyCountryList::class.java)).setup().get()
        // This picker is built from a plain intent rather than from a tap on the converter, so no
        // result is fed back anywhere.
        type(picker.binding.searchInput, "Rupee")
        val rupees = picker.countryAdapter.models.map { (it as Currency).currencyCode }
        assertTrue(rupees.containsAll(listOf("INR", "PKR")) && rupees.none { it == "EUR" })
        type(picker.binding.searchInput, "no such money")
        // A query that matches nothing keeps the previous rupee rows instead of emptying the list.
        assertEquals(rupees, picker.countryAdapter.models.map { (it as Currency).currencyCode })
    }
}
