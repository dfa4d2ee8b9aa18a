/*
 * Forwards every command to the wrapped executor unchanged; kind is only stored.
 */
package executors

import java.util.concurrent.Executor

class ExecutorWrapper(private val executor: Executor, val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        executor.execute(command)
    }
}
