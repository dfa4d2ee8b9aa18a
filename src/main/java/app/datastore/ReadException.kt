/*
 * Carries the throwable raised by a failed read.
 */
package app.datastore

class ReadException(val readException: Throwable) : DataStoreState()
