/*
 * Holds a GIF's state, which keeps an untyped loader object.
 */
package gif

class GifImage(val state: State) {
    class State(val loader: Any)
}
