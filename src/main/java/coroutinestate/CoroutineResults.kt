/*
 * Holds an identity-compared undecided marker and an unwrap that returns its input unchanged.
 */
package coroutinestate

object CoroutineResults {
    // What ScopeContinuation.tryResume returns while the outcome is not decided yet.
    @JvmField
    val UNDECIDED = Any()

    @JvmStatic
    fun unwrap(result: Any?): Any? = result
}
