/*
 * Gives out a reporter whose report ignores its arguments.
 */
package gms.tasks.support

import android.content.Context

/**
 * The ads SDK's error reporter. No ads SDK is served, so a report goes nowhere.
 */
class ErrorReporter {
    fun report(tag: String, exception: Throwable) {}

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ErrorReporter = ErrorReporter()
    }
}
