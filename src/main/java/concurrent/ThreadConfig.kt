/*
 * An immutable pair of a thread priority and an optional StrictMode thread policy.
 */
package concurrent

import android.os.StrictMode

class ThreadConfig(val priority: Int, val policy: StrictMode.ThreadPolicy?)
