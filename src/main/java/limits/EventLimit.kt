/*
 * Caps on custom exception events and on complete sessions.
 */
package limits

class EventLimit(val maxCustomExceptionEvents: Int, val maxCompleteSessions: Int)
