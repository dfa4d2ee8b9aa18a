package app.datastore

/**
 * A DataStore state: Data holds data, ReadException a read failure, UnInitialized not read yet,
 * Final a final failure.
 */
abstract class DataStoreState
