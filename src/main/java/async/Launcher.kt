package async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Starts coroutines. */
object Launcher {
    /**
     * Starts block in scope at once. defaults marks the arguments left at their default: bit 1
     * the context, which then adds nothing to the scope's own (bit 2, the start mode, is always
     * the default here).
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): Job = scope.launch(if (defaults and 1 != 0) EmptyCoroutineContext else context!!, block = block)
}
