/*
 * Receives a new value, of any type or null, when something changes.
 */
package listeners

interface ChangeListener {
    fun onChange(value: Any?)
}
