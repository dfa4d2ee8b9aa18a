/*
 * A plain Thread created in a given group with a name.
 */
package gms.tasks.support

class DynamiteThread(group: ThreadGroup, name: String) : Thread(group, name)
