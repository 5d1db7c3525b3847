/*
 * Resolves the app's distribution channel and caches it in ChannelHolder.channel, so later calls
 * skip the file reads; the same file also holds a one-shot first-launch flag kept in MMKV and a
 * guarded analytics event reporter. The channel is looked up first as an ID-value entry in the APK
 * signing block, then in the zip comment, and an empty or missing result is replaced by a
 * hard-coded default.
 */
package com.melmera.lucky.util.ext

import reader.ApkSignatureReader
import reader.ZipCommentReader
import verify.SignatureBlockNotFoundException
import helper.ChannelHolder
import android.content.Context
import android.util.Log
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.util.Arrays

/**
 * 获取当前App的渠道值
 */
fun getConfigChannel(context: Context): String {
    // The APK is read only while the cache is null; an empty string result is cached too, so a
    // failed lookup is not repeated.
    if (ChannelHolder.channel == null) {
        // First try the channel stored in the APK signing block
        val sourceDir = try {
            context.applicationInfo?.sourceDir
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        val apkFile = File(sourceDir)
        println("try to read channel info from apk : " + apkFile.absolutePath)
        // Each nested check yields null unless the APK path is a regular file, and an I/O error, a
        // missing signing block, no entry for the fixed id or empty bytes all end in an empty
        // channel.
        var channel: String? = if (apkFile.exists() && apkFile.isFile) {
            val bytes: ByteArray? = if (apkFile.exists() && apkFile.isFile) {
                val buffer: ByteBuffer? = if (apkFile.exists() && apkFile.isFile) {
                    val idValueMap: Map<Int, ByteBuffer>? = if (apkFile.exists() && apkFile.isFile) {
                        try {
                            ApkSignatureReader.getIdValueMap(ApkSignatureReader.findApkSigningBlock(apkFile))
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        } catch (e: SignatureBlockNotFoundException) {
                            println("APK : " + apkFile.absolutePath + " not have apk signature block")
                            null
                        }
                    } else {
                        null
                    }
                    println(
                        "getByteBufferValueById , destApk " + apkFile.absolutePath
                                + " IdValueMap = " + idValueMap
                    )
                    idValueMap?.get(-2012129793)
                } else {
                    null
                }
                println("getByteValueById , id = -2012129793 , value = " + buffer)
                if (buffer != null) {
                    // Copies only the buffer's readable window: with arrayOffset 0, position 0 and
                    // limit 7 the result is the 7 bytes at indexes 0 to 6.
                    Arrays.copyOfRange(
                        buffer.array(),
                        buffer.arrayOffset() + buffer.position(),
                        buffer.arrayOffset() + buffer.limit()
                    )
                } else {
                    null
                }
            } else {
                null
            }
            try {
                if (bytes != null && bytes.size > 0) {
                    // Decodes as UTF-8 and strips leading and trailing characters at or below the
                    // space code, control characters included.
                    String(bytes, charset("UTF-8")).trim { it <= ' ' }
                } else {
                    ""
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }
        Log.i("ChannelReaderUtil", "getChannelByV2 , channel = " + channel)
        // An empty result from the signing block switches to the zip comment; an exception there
        // is printed and leaves the empty string.
        if (channel.isNullOrEmpty()) {
            // Fall back to the channel stored in the zip comment
            val commentSourceDir = try {
                context.applicationInfo?.sourceDir
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            val commentApkFile = File(commentSourceDir)
            var commentChannel: String? = ""
            try {
                commentChannel = ZipCommentReader.readChannel(commentApkFile)
            } catch (e: Exception) {
                println("APK : " + commentApkFile.absolutePath + " not have channel info from Zip Comment")
            }
            Log.i("ChannelReaderUtil", "getChannelByV1 , channel = " + commentChannel)
            channel = commentChannel
        }
        ChannelHolder.channel = channel
    }
    val channel = ChannelHolder.channel
    // A null or blank cached value is answered with the hard-coded default channel, without
    // changing the cache.
    return if (channel == null || channel.isBlank()) {
        "huawei"
    } else channel
}

fun isFirstStart(): Boolean {
    // Reads the flag with default true and then stores false, so only the first call against this
    // MMKV store returns true.
    val isFirst = MMKV.defaultMMKV().decodeBool("first_open", true)
    if (isFirst) {
        MMKV.defaultMMKV().encode("first_open", false)
    }
    return isFirst
}

fun Context?.report2umeng(uMengKey: String?, uMengValue: String? = "") {
    // A null context or a null or blank key makes the call a no-op, and anything thrown while
    // reporting is swallowed by runCatching.
    if (this == null || uMengKey == null || uMengKey.isBlank()) {
        return
    }
    runCatching {
        if (uMengValue == null || uMengValue.isBlank()) {
            MobclickAgent.onEvent(this, uMengKey.trim())
        } else {
            MobclickAgent.onEvent(
                this, uMengKey.trim(), if (uMengValue.length > 256) {
                    uMengValue.substring(0, 255)
                } else {
                    uMengValue
                }
            )
        }
        "uMengKey:$uMengKey---uMengValue:$uMengValue".loge(true, stackDepth = 8)
    }
}
