/*
 * Both fields are mutable. handler may be null but delegate may not, and EMPTY_PROVIDER always
 * yields null.
 */
package components

import inject.Provider

/**
 * Stands for delegate until a real provider is set; handler is waiting for that provider.
 */
class DeferredProvider<T>(var handler: Handler<T>?, var delegate: Provider<T>) {
    fun interface Handler<T> {
        fun handle(provider: Provider<T>)
    }

    companion object {
        @JvmField
        val EMPTY_PROVIDER: Provider<Any?> = Provider { null }
    }
}
