/*
 * A plain mutable holder whose four text fields start empty rather than null.
 */
package app.model

/** One saved parking spot: a row of the parking table (id, title, date, address). */
class HistoryItem {
    var id: String = ""
    var name: String = ""
    var time: String = ""
    var address: String = ""
}
