/*
 * Maps a stack trace array, whose entries may be null, to a deduplicated one.
 */
package trace

interface StackTraceTrimmer {
    fun dedupeStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?>
}
