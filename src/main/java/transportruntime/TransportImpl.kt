/*
 * Holds a backend that creates a job for a given priority.
 */
package transportruntime

import datatransport.Priority

class TransportImpl(val backend: Backend) {
    fun interface Backend {
        fun createJob(priority: Priority): Any
    }
}
