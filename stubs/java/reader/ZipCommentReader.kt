// Replacement written for this project: finds a ZIP file's end-of-central-directory record and
// reads the channel written as that record's comment (UTF-8 text).
package reader

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ZipCommentReader {
    /** The trimmed comment of [zip]; null when it has none. */
    fun readChannel(zip: File): String? = RandomAccessFile(zip, "r").use { file ->
        val eocd = findEndRecord(file) ?: throw IllegalArgumentException("Not a ZIP file: $zip")
        val comment = ByteArray(eocd.getShort(20).toInt() and 0xFFFF)
        eocd.position(22)
        eocd.get(comment)
        String(comment, Charsets.UTF_8).trim().ifEmpty { null }
    }
}

/** [size] bytes of [file] from [offset], little-endian. */
internal fun readBuffer(file: RandomAccessFile, offset: Long, size: Int): ByteBuffer {
    val bytes = ByteArray(size)
    file.seek(offset)
    file.readFully(bytes)
    return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
}

/** The end-of-central-directory record (22 bytes and its comment), or null if there is none. */
internal fun findEndRecord(file: RandomAccessFile): ByteBuffer? {
    val fileSize = file.length()
    if (fileSize < 22) return null
    // The comment is at most 65535 bytes, so the record starts within that distance of the end.
    val tailSize = minOf(fileSize, 22L + 0xFFFF).toInt()
    val tail = readBuffer(file, fileSize - tailSize, tailSize)
    for (pos in tailSize - 22 downTo 0) {
        if (tail.getInt(pos) == 0x06054b50 && (tail.getShort(pos + 20).toInt() and 0xFFFF) == tailSize - 22 - pos) {
            tail.position(pos)
            return tail.slice().order(ByteOrder.LITTLE_ENDIAN)
        }
    }
    return null
}
