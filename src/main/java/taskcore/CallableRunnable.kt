/*
 * Runs callable on the calling thread and records its outcome on task.
 */
package taskcore

import java.util.concurrent.Callable

/**
 * Completes task with what callable returns, or with what it throws.
 */
class CallableRunnable<T>(private val task: TaskSource<T>, private val callable: Callable<T>) : Runnable {
    override fun run() {
        try {
            task.setResult(callable.call())
        } catch (e: Exception) {
            task.setException(e)
        } catch (e: Throwable) {
            // Errors and other throwables that are not Exceptions are wrapped, since setException
            // accepts only an Exception.
            task.setException(RuntimeException(e))
        }
    }
}
