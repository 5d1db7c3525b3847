/*
 * Groups unrelated static helpers in one companion object. The type helpers work together:
 * primitive2Kotlin normalizes type names, parsePrimitive turns text into a primitive and findClass
 * loads a class by name, and IntentResolver.resolveValue calls all three to match or convert an
 * extra. The others stand alone: rethrowing from a flow action with its cause suppressed,
 * comparing and printing an array slice, locating a ZIP end record, computing a progression's last
 * element and reading the screen width.
 */
package com.google.gson.internal.sql

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

class InternalUtils {

    companion object {
        @JvmField
        var c: Boolean = false

        /** Runs [action] on [collector]; [cause] is attached as suppressed to anything it throws. */
        @JvmStatic
        suspend fun <T> invokeSafely(collector: FlowCollector<T>, action: suspend FlowCollector<T>.(Throwable?) -> Unit, cause: Throwable?) {
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                // The identity check matters because Throwable.addSuppressed throws
                // IllegalArgumentException when given the exception itself, which would replace e.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        /** Compares [length] elements of [array] starting at [offset] with the contents of [list]. */
        @JvmStatic
        fun subarrayContentEquals(array: Array<Any?>, offset: Int, length: Int, list: List<*>): Boolean {
            // Sizes are compared first, so a slice and a list of different lengths fail without
            // indexing; elements use equals, so [1, null] matches listOf(1, null).
            if (length == list.size) {
                for (index in 0 until length) {
                    if (array[offset + index] != list[index]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /** Formats [length] elements of [array] starting at [offset] like a list. */
        @JvmStatic
        fun subarrayContentToString(array: Array<Any?>, offset: Int, length: Int, collection: Collection<*>): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // An element that is the collection itself is printed as a marker, since appending
                // it would call its own toString and recurse without end.
                if (element === collection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        /** Parses [text] as the primitive named by [type]; null for other types. */
        @JvmStatic
        fun parsePrimitive(type: String, text: String): Any? {
            // Each primitive accepts its primitive, Java boxed and Kotlin name. Bad numbers throw
            // NumberFormatException, which resolveValue catches; "char" gives null for empty text,
            // and "boolean" is true only for "true" in any case.
            return when (type) {
                "byte", "java.lang.Byte", "kotlin.Byte" -> text.toByte()
                "short", "java.lang.Short", "kotlin.Short" -> text.toShort()
                "long", "java.lang.Long", "kotlin.Long" -> text.toLong()
                "float", "java.lang.Float", "kotlin.Float" -> text.toFloat()
                "double", "java.lang.Double", "kotlin.Double" -> text.toDouble()
                "char", "java.lang.Character", "kotlin.Char" -> text.firstOrNull()
                "int", "java.lang.Integer", "kotlin.Int" -> text.toInt()
                "boolean", "java.lang.Boolean", "kotlin.Boolean" -> text.toBoolean()
                else -> null
            }
        }

        @JvmStatic
        fun checkParallelism(value: Int) {
            // Zero and negative levels throw IllegalArgumentException.
            require(value >= 1) { "Expected positive parallelism level, but got $value" }
        }

        /** Finds the ZIP end-of-central-directory record at the end of [file], with its file offset. */
        @JvmStatic
        @Throws(IOException::class)
        fun findZipEndOfCentralDirectoryRecord(file: RandomAccessFile, maxCommentSize: Int): Pair<ByteBuffer, Long>? {
            // The comment length is stored in 16 bits, so limits outside 0 to 65535 are rejected.
            if (maxCommentSize !in 0..65535) {
                throw IllegalArgumentException("maxCommentSize: $maxCommentSize")
            }
            val fileSize = file.length()
            // A file shorter than the 22-byte record with no comment cannot hold one.
            if (fileSize < 22L) {
                return null
            }

            // The buffer holds the last 22 + min(maxCommentSize, fileSize - 22) bytes; for a
            // 100-byte file and a limit of 65535 that is all 100 bytes, read from position 0.
            val allocate = ByteBuffer.allocate(minOf(maxCommentSize.toLong(), fileSize - 22L).toInt() + 22)
            allocate.order(ByteOrder.LITTLE_ENDIAN)

            val position = fileSize - allocate.capacity()
            file.seek(position)
            file.readFully(allocate.array(), allocate.arrayOffset(), allocate.capacity())

            if (allocate.order() != ByteOrder.LITTLE_ENDIAN) {
                throw IllegalArgumentException("ByteBuffer byte order must be little endian")
            }
            val endPos = allocate.capacity()
            var endRecordPos = -1

            if (endPos >= 22) {
                val minEndRecordPos = endPos - 22
                val maxEndRecordPos = minOf(minEndRecordPos, 65535)
                // Scans backward from the last start a comment-less record could have; i2 is the
                // comment length that start implies, so a match needs the stored length to reach
                // exactly the end of the file.
                for (i2 in 0..maxEndRecordPos) {
                    val i3 = minEndRecordPos - i2
                    // end-of-central-directory signature whose comment length reaches the end of the file
                    if (allocate.getInt(i3) == 101010256 && (allocate.getShort(i3 + 20).toInt() and 0xFFFF) == i2) {
                        endRecordPos = i3
                        break
                    }
                }
            }
            if (endRecordPos == -1) {
                return null
            }
            // For a record at index 78 of a 100-byte file read from 0, the offset is 78. slice()
            // returns a big-endian buffer, so the order is set again.
            allocate.position(endRecordPos)
            val byteBuffer2 = allocate.slice()
            byteBuffer2.order(ByteOrder.LITTLE_ENDIAN)
            return Pair(byteBuffer2, position + endRecordPos)
        }

        /** Loads the class named [type], retrying with '$' for nested classes. */
        @JvmStatic
        fun findClass(type: String): Class<*>? {
            // Names without a dot give null. On failure the last dot becomes '$' and the lookup
            // repeats, so "java.util.Map.Entry" next tries java.util.Map$Entry; each retry removes
            // a dot, so recursion ends.
            return if (type.contains('.')) {
                try {
                    Class.forName(type)
                } catch (e: ClassNotFoundException) {
                    val dot = type.lastIndexOf('.')
                    findClass(StringBuilder(type).replace(dot, dot + 1, "\$").toString())
                }
            } else null
        }

        /** Last element of the progression from [start] to [end] with [step]. */
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
            // For a nonempty range the end moves back to the last value congruent with start:
            // start 0, end 10, step 3 gives endRem 1, startRem 0, diff 1, so 9. An empty range
            // returns end.
            var last = end
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    last -= if (diff < 0) diff + step else diff
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Negative steps mirror this: start 10, end 0, step -3 gives startRem 1, endRem 0,
                // diff 1, so 1, the last of 10, 7, 4, 1.
                if (start > end) {
                    val negStep = -step
                    val startMod = start % negStep
                    val startRem = if (startMod < 0) startMod + negStep else startMod
                    val endMod = end % negStep
                    val diff = (startRem - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                    last += if (diff < 0) diff + negStep else diff
                }
            }
            return last
        }

        /** Real screen width in pixels, or -1 without a window manager. */
        @JvmStatic
        fun getScreenWidth(): Int {
            // getRealSize counts the full display, including system decoration areas.
            val wm = Utils.getApp().getSystemService(
                Context.WINDOW_SERVICE
            ) as WindowManager? ?: return -1
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            return point.x
        }

        /** Maps Java and primitive type names to their Kotlin names. */
        @JvmStatic
        fun primitive2Kotlin(type: String): String {
            // Names not listed, such as kotlin.String or class names, pass through unchanged.
            return when (type) {
                "byte", "java.lang.Byte" -> "kotlin.Byte"
                "short", "java.lang.Short" -> "kotlin.Short"
                "long", "java.lang.Long" -> "kotlin.Long"
                "float", "java.lang.Float" -> "kotlin.Float"
                "double", "java.lang.Double" -> "kotlin.Double"
                "char", "java.lang.Character" -> "kotlin.Char"
                "int", "java.lang.Integer" -> "kotlin.Int"
                "boolean", "java.lang.Boolean" -> "kotlin.Boolean"
                "java.lang.String" -> "kotlin.String"
                else -> type
            }
        }
    }
}
