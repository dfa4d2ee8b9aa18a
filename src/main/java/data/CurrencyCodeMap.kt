/*
 * Builds the sorted currency-to-code map once, the first time the object is used, and publishes it
 * to ConversionRequest.
 */
package data

import conversion.ConversionRequest
import java.util.Currency
import java.util.TreeMap

/**
 * Every currency the platform knows, each with its ISO 4217 code, sorted by display name. First
 * use fills ConversionRequest.currencyCodes with this map, which the currency picker then lists.
 */
object CurrencyCodeMap {
    /**
     * When two display names tie, the code decides the order, so no currency replaces another.
     */
    @JvmField
    val currencyMap: TreeMap<Currency, String> =
        TreeMap(compareBy<Currency>({ it.displayName }, { it.currencyCode }))

    init {
        for (currency in Currency.getAvailableCurrencies()) currencyMap[currency] = currency.currencyCode
        ConversionRequest.currencyCodes = currencyMap
    }
}
