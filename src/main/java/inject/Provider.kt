/*
 * Supplies a value of type T on demand, and can be written as a lambda.
 */
package inject

fun interface Provider<T> {
    fun get(): T
}
