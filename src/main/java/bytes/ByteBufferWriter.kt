package bytes

import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.nio.ByteBuffer

object ByteBufferWriter {
    @JvmStatic
    fun write(buffer: ByteBuffer, file: File) {
        ByteBufferUtil.toFile(buffer, file)
    }
}
