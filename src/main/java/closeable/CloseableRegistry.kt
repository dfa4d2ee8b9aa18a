/*
 * Keeps AutoCloseable objects in insertion order, guarded by lock, until closed is set; a
 * closeable added once closed is true is closed at once instead of being stored.
 */
package closeable

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class CloseableRegistry {
    @Volatile
    var closed = false

    val keyedCloseables: MutableMap<String, AutoCloseable?> = LinkedHashMap<String, AutoCloseable?>()
    val lock = RegistryLock()

    val closeables: MutableSet<AutoCloseable> = LinkedHashSet<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeWithRuntimeException(closeable)
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }

    companion object {
        @JvmStatic
        fun closeWithRuntimeException(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    // A null argument is ignored, and any Exception thrown by close comes back
                    // wrapped in a RuntimeException.
                    throw RuntimeException(e)
                }
            }
        }
    }
}
