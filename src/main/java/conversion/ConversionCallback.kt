/*
 * A fun interface, so a Kotlin lambda can be passed where one is expected.
 */
package conversion

/** Answer of CurrencyConverter.convertAndNotify: the converted value, or the error with a null value. */
fun interface ConversionCallback {
    fun onResult(value: Double?, error: Exception?)
}
