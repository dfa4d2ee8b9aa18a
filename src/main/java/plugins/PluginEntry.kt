/*
 * A marker interface with no members, for plugin entries.
 */
package plugins

interface PluginEntry
