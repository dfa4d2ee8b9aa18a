/*
 * Pairs a count with a flag telling whether it is enabled.
 */
package counters

class CountEntry(val count: Int, val enabled: Boolean)
