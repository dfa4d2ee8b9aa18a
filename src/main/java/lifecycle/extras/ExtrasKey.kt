/*
 * Marker type for keys in an ExtrasStore map.
 */
package lifecycle.extras

interface ExtrasKey
