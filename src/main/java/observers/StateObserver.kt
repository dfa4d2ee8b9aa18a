/*
 * Is told through onStart when the observed state starts.
 */
package observers

interface StateObserver {
    fun onStart()
}
