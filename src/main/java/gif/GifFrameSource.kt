/*
 * Holds a frame decoder that keeps the GIF's raw byte buffer.
 */
package gif

import java.nio.ByteBuffer

class GifFrameSource(val decoder: Decoder) {
    class Decoder(val buffer: ByteBuffer)
}
