/*
 * Declares RegistryLock, a class with no constructor parameters, members or state.
 */
package closeable

class RegistryLock
