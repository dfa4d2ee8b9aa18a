/*
 * A plain mutable holder whose two fields stay null until a caller fills them.
 */
package app.model

/** One district of a state: the code its post offices are asked by, and its name. */
class DistrictItem {
    var code: String? = null
    var name: String? = null
}
