/*
 * Carries the throwable behind the final failure state.
 */
package app.datastore

class Final(val finalException: Throwable) : DataStoreState()
