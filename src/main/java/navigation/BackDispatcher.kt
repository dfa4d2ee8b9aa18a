/*
 * An empty class that only serves as a back dispatcher handle.
 */
package navigation

class BackDispatcher
