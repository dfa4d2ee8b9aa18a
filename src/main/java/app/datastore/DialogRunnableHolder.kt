/*
 * Keeps one DialogRunnable, or null, which threads can swap atomically.
 */
package app.datastore

import java.util.concurrent.atomic.AtomicReference

class DialogRunnableHolder {
    val current = AtomicReference<DialogRunnable?>()
}
