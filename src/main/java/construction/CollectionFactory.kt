/*
 * The result is typed only as Any, so callers must cast it.
 */
package construction

interface CollectionFactory {
    fun createCollection(): Any
}
