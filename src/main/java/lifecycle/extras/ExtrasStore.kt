/*
 * Keeps extras in insertion order; subclasses decide how get reads them.
 */
package lifecycle.extras

abstract class ExtrasStore {
    val extrasMap: MutableMap<ExtrasKey, Any?> = LinkedHashMap()

    abstract operator fun get(key: ExtrasKey): Any?
}
