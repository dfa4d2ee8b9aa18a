/*
 * Gives access to a held resource as a non-null object.
 */
package resource

interface ResourceHandle {
    fun get(): Any
}
