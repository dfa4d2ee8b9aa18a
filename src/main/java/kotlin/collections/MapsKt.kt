package kotlin.collections

import collectionsupport.EmptyMapHolder
import collectionsupport.MapsBase
import kotlin.Pair

class MapsKt private constructor() : MapsBase() {
    companion object {
        @JvmStatic
        fun <K, V> t(list: ArrayList<Pair<K, V>>): Map<K, V> {
            @Suppress("UNCHECKED_CAST")
            var result: Map<K, V> = EmptyMapHolder.empty as Map<K, V>

            when (list.size) {
                0 -> {}
                1 -> {
                    val element = list[0]
                    result = java.util.Collections.singletonMap(
                        element.first,
                        element.second
                    )
                }
                else -> {
                    val map = LinkedHashMap<K, V>(MapsBase.capacityFor(list.size))
                    result = map
                    // For a repeated key, the later pair wins, but the key keeps the position
                    // where it first appeared.
                    u(list, map)
                }
            }

            return result
        }

        @JvmStatic
        fun <K, V> u(list: ArrayList<Pair<K, V>>, map: LinkedHashMap<K, V>) {
            for (pair in list) {
                map.put(pair.first, pair.second)
            }
        }
    }
}
