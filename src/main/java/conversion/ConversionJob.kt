/*
 * The fetch and the conversion share one try. A failure in either gives a null value together with
 * that exception, and the stack trace is printed.
 */
package conversion

import currency.CurrencyConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The background half of a conversion with stale rates: fetches the day's rates, converts, and
 * answers the request's callback on the main thread, with the value or with the error.
 * completion is the caller's continuation of the compiled form; launch supplies its own.
 */
class ConversionJob(
    private val request: ConversionRequest,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var value: Double? = null
        var error: Exception? = null
        try {
            // Runs on whatever dispatcher invoke was started on, since only the callback switches
            // context.
            CurrencyConverter.fetchRates()
            value = CurrencyConverter.convert(request.amount, request.from, request.to)
        } catch (e: Exception) {
            e.printStackTrace()
            error = e
        }
        // The callback runs once per invoke on Dispatchers.Main. value is non-null only if the
        // conversion returned one, and error is non-null only on failure.
        withContext(Dispatchers.Main) { request.callback.onResult(value, error) }
    }
}
