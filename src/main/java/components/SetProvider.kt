/*
 * providers keeps insertion order and drops duplicates, while values stays null until set.
 */
package components

import inject.Provider

/**
 * Holds providers until values is made from them.
 */
class SetProvider<T> {
    val providers: MutableSet<Provider<T>> = LinkedHashSet()
    var values: MutableSet<T>? = null
}
