/*
 * Each request is immutable: the amount, the source and target codes, and the callback that gets
 * the answer. The companion's fields are JVM statics shared by every request and screen in the
 * process. All three start null, so readers must handle the time before the first fetch and before
 * the currency list is filled.
 */
package conversion

import java.util.Calendar
import java.util.Currency

/**
 * One conversion that waits for the day's rates. The companion keeps what every conversion shares:
 * the rates, the time they were fetched and the currencies the picker lists.
 */
class ConversionRequest(
    val amount: Double,
    val from: String,
    val to: String,
    val callback: ConversionCallback
) {
    companion object {
        /** Rate of each currency code per BRL; null until the first fetch. */
        @JvmField
        var rates: HashMap<String, Double>? = null

        /** When rates were last fetched; null until a fetch completes. */
        @JvmField
        var lastUpdated: Calendar? = null

        /** Each listed currency with its code, in list order; data.CurrencyCodeMap fills it. */
        @JvmField
        var currencyCodes: Map<Currency, String>? = null
    }
}
