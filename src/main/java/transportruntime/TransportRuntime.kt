/*
 * Shares one runtime through current, which getInstance reads.
 */
package transportruntime

class TransportRuntime(val scheduler: Scheduler) {
    fun interface Scheduler {
        fun schedule(job: Any, attemptNumber: Int)
    }

    companion object {
        // getInstance throws until current is set.
        @Volatile
        var current: TransportRuntime? = null

        @JvmStatic
        fun getInstance(): TransportRuntime = current ?: throw IllegalStateException("Not initialized!")
    }
}
