/*
 * A mutable holder for one category name, which starts as an empty string.
 */
package app.model

/** One place category of the nearest place list. */
class NearestPlaceItem {
    var name: String = ""
}
