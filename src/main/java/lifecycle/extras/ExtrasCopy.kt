/*
 * Starts with another store's entries, put into this instance's own map, and get reads a key from
 * that map alone.
 */
package lifecycle.extras

class ExtrasCopy(
    initialExtras: ExtrasStore
) : ExtrasStore() {
    init {
        extrasMap.putAll(initialExtras.extrasMap)
    }

    override operator fun get(key: ExtrasKey): Any? {
        val obj = extrasMap[key]
        return obj
    }
}
