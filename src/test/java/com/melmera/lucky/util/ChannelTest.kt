package com.melmera.lucky.util

import com.melmera.lucky.AppTestBase
import com.melmera.lucky.util.ext.getConfigChannel
import helper.ChannelHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** getConfigChannel: the channel from the APK Signing Block, else from the zip comment, else "huawei". */
class ChannelTest : AppTestBase() {
    /** A zip with [comment], and with an APK Signing Block holding [channel] under id -2012129793 when given. */
    private fun apk(channel: String?, comment: String?): File {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry("a")); it.write(1); it.setComment(comment) }
        var zip = out.toByteArray()
        if (channel != null) {
            val v = channel.toByteArray()
            val size = 12 + 1 + 12 + v.size + 24L // a pair of another id first, then the channel pair, size, magic
            val block = ByteBuffer.allocate(size.toInt() + 8).order(ByteOrder.LITTLE_ENDIAN).putLong(size)
                .putLong(5).putInt(0x7109871a).put(9).putLong(4L + v.size).putInt(-2012129793).put(v)
                .putLong(size).put("APK Sig Block 42".toByteArray()).array()
            val eocd = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN)
            val end = zip.size - 22 - (comment?.length ?: 0)
            val cd = eocd.getInt(end + 16)
            eocd.putInt(end + 16, cd + block.size)
            zip = zip.copyOf(cd) + block + zip.copyOfRange(cd, zip.size)
        }
        return File.createTempFile("lucky", ".apk").apply { writeBytes(zip); deleteOnExit() }
    }

    private fun channelOf(file: File): String {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.sourceDir = file.path
        ChannelHolder.channel = null
        return getConfigChannel(app)
    }

    @Test
    fun channelFromBlockCommentOrDefault() {
        assertEquals("xiaomi", channelOf(apk(" xiaomi\n", null)))
        assertEquals("oppo", channelOf(apk(null, "oppo")))
        assertEquals("huawei", channelOf(apk(null, null)))
        assertEquals("", ChannelHolder.channel) // kept, so the APK is read once
        assertEquals("huawei", channelOf(File("missing.apk")))
    }
}
