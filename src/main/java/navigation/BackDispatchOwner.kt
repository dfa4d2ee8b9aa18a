/*
 * Lets an owner register a back dispatcher to observe back events.
 */
package navigation

interface BackDispatchOwner {
    fun addObserverForBackInvoker(dispatcher: BackDispatcher)
}
