// Replacement written for this project: reads the channel written as the comment (UTF-8 text) of a
// ZIP file's end-of-central-directory record, found with InternalUtils.findZipEndOfCentralDirectoryRecord.
package reader

import com.google.gson.internal.sql.InternalUtils
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ZipCommentReader {
    /** The trimmed comment of [zip]; empty when it has none. */
    fun readChannel(zip: File): String = RandomAccessFile(zip, "r").use { file ->
        val eocd = InternalUtils.findZipEndOfCentralDirectoryRecord(file, 0xFFFF)?.first ?: throw IllegalArgumentException("Not a ZIP file: $zip")
        val comment = ByteArray(eocd.getShort(20).toInt() and 0xFFFF)
        eocd.position(22)
        eocd.get(comment)
        String(comment, Charsets.UTF_8).trim()
    }
}

/** [size] bytes of [file] from [offset], little-endian. */
internal fun readBuffer(file: RandomAccessFile, offset: Long, size: Int): ByteBuffer {
    val bytes = ByteArray(size)
    file.seek(offset)
    file.readFully(bytes)
    return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
}
