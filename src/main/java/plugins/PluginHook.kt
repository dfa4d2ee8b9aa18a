/*
 * A plugin hook that reports an optional tag string.
 */
package plugins

interface PluginHook {
    fun tag(): String?
}
