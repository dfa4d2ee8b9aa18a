package kotlin.sequences

import common.ApiClient
import kotlin.collections.EmptyList
import sequencesupport.SequenceFunctions

class SequencesKt private constructor() : SequenceFunctions() {
    companion object {
        @JvmStatic
        fun <T> t(sequence: Sequence<T>): List<T> {
            // Consumes the sequence once; an endless sequence never returns. Empty input gives
            // EmptyList, one element gives a singleton list, and more give an ArrayList.
            val iterator = sequence.iterator()
            if (!iterator.hasNext()) return EmptyList
            val element = iterator.next()
            if (!iterator.hasNext()) return ApiClient.singletonList(element)
            val destination = ArrayList<T>()
            destination.add(element)
            while (iterator.hasNext()) {
                destination.add(iterator.next())
            }
            return destination
        }

        // Always fails with a NullPointerException before any list is built
        @JvmStatic
        fun u(): ArrayList<Any?> {
            throw NullPointerException()
        }
    }
}
