// Replacement written for this project: reads the ID-value pairs of an APK's APK Signing Block,
// which sits right before the ZIP central directory.
package reader

import com.google.gson.internal.sql.InternalUtils
import verify.SignatureBlockNotFoundException
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ApkSignatureReader {
    private const val MAGIC = "APK Sig Block 42"

    /** The ID-value pairs section of [apk]'s APK Signing Block. */
    @Throws(IOException::class, SignatureBlockNotFoundException::class)
    fun findApkSigningBlock(apk: File): ByteBuffer = RandomAccessFile(apk, "r").use { file ->
        val eocd = InternalUtils.findZipEndOfCentralDirectoryRecord(file, 0xFFFF)?.first ?: throw SignatureBlockNotFoundException("No ZIP end record in $apk")
        val centralDirOffset = eocd.getInt(16).toLong() and 0xFFFFFFFFL
        if (centralDirOffset < 32) throw SignatureBlockNotFoundException("No room for a signing block in $apk")
        // Footer: block size (not counting its first 8-byte size field), then the magic.
        val footer = readBuffer(file, centralDirOffset - 24, 24)
        if (String(footer.array(), 8, 16, Charsets.US_ASCII) != MAGIC) {
            throw SignatureBlockNotFoundException("No APK Signing Block in $apk")
        }
        val size = footer.getLong(0)
        if (size < 24 || size > centralDirOffset - 8) throw SignatureBlockNotFoundException("Bad signing block size $size")
        val block = readBuffer(file, centralDirOffset - size - 8, (size + 8).toInt())
        if (block.getLong(0) != size) throw SignatureBlockNotFoundException("Signing block sizes differ in $apk")
        block.position(8)
        block.limit(block.capacity() - 24)
        block.slice().order(ByteOrder.LITTLE_ENDIAN)
    }

    /** Each pair is an 8-byte length, a 4-byte ID and length - 4 bytes of value. */
    @Throws(SignatureBlockNotFoundException::class)
    fun getIdValueMap(pairs: ByteBuffer): Map<Int, ByteBuffer> {
        val buffer = pairs.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        val map = LinkedHashMap<Int, ByteBuffer>()
        while (buffer.remaining() >= 8) {
            val length = buffer.long
            if (length < 4 || length > buffer.remaining()) throw SignatureBlockNotFoundException("Bad pair length $length")
            val id = buffer.int
            val value = buffer.slice()
            value.limit((length - 4).toInt())
            map[id] = value
            buffer.position(buffer.position() + value.limit())
        }
        return map
    }
}
