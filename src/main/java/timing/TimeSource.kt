/*
 * Supplies the current time in milliseconds through one method.
 */
package timing

interface TimeSource {
    fun getCurrentTimeMillis(): Long
}
