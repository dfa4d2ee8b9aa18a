/*
 * A mutable holder whose three fields all start null, so readers must handle a missing slug or
 * key.
 */
package app.model

/**
 * One row of the pin code lists: a state (name, and the slug its districts are asked by) or a
 * post office (name, and the key its details are asked by).
 */
class PinCodeItem {
    var name: String? = null
    var slug: String? = null
    var key: String? = null
}
