/*
 * A shape corner size held as a float.
 */
package shape

class CornerSize(val size: Float)
