/*
 * Its value is nullable, so a null value still makes a Data state.
 */
package app.datastore

class Data(val value: Any?) : DataStoreState()
