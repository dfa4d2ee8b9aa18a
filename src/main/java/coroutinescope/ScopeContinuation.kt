/*
 * Lets a caller hand a result to a continuation through tryResume.
 */
package coroutinescope

interface ScopeContinuation {
    fun tryResume(result: Any?): Any?
}
