/*
 * Has no fields; being a class, each instance is a distinct object.
 */
package app.datastore

class UnInitialized : DataStoreState()
