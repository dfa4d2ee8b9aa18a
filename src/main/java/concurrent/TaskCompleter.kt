/*
 * Receives a task's outcome: either a result, possibly null, or an exception.
 */
package concurrent

interface TaskCompleter {
    fun setResult(result: Any?)

    fun setException(exception: Exception)
}
