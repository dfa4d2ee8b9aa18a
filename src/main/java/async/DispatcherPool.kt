package async

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that background work runs on. */
object DispatcherPool {
    /** For blocking network and file work. */
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
