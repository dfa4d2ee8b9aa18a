/*
 * Writes data to a file, reporting success, and names its encode strategy.
 */
package encoding

import java.io.File

interface FileEncoder {
    fun encodeStrategy(options: EncodeOptions): Int

    fun encode(data: Any?, file: File, options: EncodeOptions): Boolean
}
