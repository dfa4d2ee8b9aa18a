/*
 * Logs an error message with its throwable under the tag Logger.
 */
package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun error(message: String, throwable: Throwable) {
        Log.e("Logger", message, throwable)
    }
}
