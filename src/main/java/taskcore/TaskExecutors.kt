package taskcore

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Offers an executor that runs commands inline and a shared cached background pool.
 */
object TaskExecutors {
    // Runs each command at once on the calling thread.
    @JvmField
    val direct = Executor { it.run() }

    @JvmField
    val background: Executor = Executors.newCachedThreadPool()
}
