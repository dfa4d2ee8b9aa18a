/*
 * Hands back a non-null value of any type on request.
 */
package providers

interface ValueProvider {
    fun get(): Any
}
