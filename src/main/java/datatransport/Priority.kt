/*
 * Transport job priority; HIGHEST is its only level here.
 */
package datatransport

enum class Priority {
    HIGHEST
}
