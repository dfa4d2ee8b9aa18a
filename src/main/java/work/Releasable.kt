/*
 * Lets an owner free a held resource through release.
 */
package work

interface Releasable {
    fun release()
}
