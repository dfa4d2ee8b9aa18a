package app.util

/**
 * Builds an address line to which the caller appends more parts.
 */
object AddressFormatter {
    /** The address followed by one space, as the other screens join an address and its city. */
    @JvmStatic
    fun format(address: String?): StringBuilder = StringBuilder().append(address).append(' ')
}
