/*
 * Has no members; it is only referenced through DialogRunnableHolder.
 */
package app.datastore

class DialogRunnable
