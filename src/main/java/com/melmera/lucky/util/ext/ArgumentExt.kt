/*
 * Writes values into a Bundle by their runtime type, and builds property delegates that keep
 * fragment fields in the arguments Bundle, which read back through getValue.
 */
package com.melmera.lucky.util.ext

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import java.util.ArrayList

fun <T> Bundle.set(key: String, value: T) {
    // Branches are tested top to bottom and the first match wins, so a String goes to putString
    // rather than putCharSequence or putSerializable, and a null value matches String? and is
    // stored with putString.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is Byte -> putByte(key, value)
        is Char -> putChar(key, value)
        is Short -> putShort(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is String? -> putString(key, value)
        is CharSequence? -> putCharSequence(key, value)
        is Serializable? -> putSerializable(key, value)
        is Parcelable? -> putParcelable(key, value)
        is Bundle? -> putBundle(key, value)
        is BooleanArray? -> putBooleanArray(key, value)
        is ByteArray? -> putByteArray(key, value)
        is CharArray? -> putCharArray(key, value)
        is ShortArray? -> putShortArray(key, value)
        is IntArray? -> putIntArray(key, value)
        is LongArray? -> putLongArray(key, value)
        is FloatArray? -> putFloatArray(key, value)
        is DoubleArray? -> putDoubleArray(key, value)
        is ArrayList<*>? -> throw IllegalStateException("ArrayList<*> $key is not supported")
        is Array<*>? -> throw IllegalStateException("Array<*> $key is not supported")

        else -> {
            // A value no branch accepts fails with IllegalStateException naming its key.
            throw IllegalStateException("Type $key is not supported")
        }
    }

}


fun <T : Any> Fragment.argument(default: T? = null) =
    FragmentArgumentProperty<T>(defaultValue = default)

fun <T> Fragment.argumentNullable(): FragmentArgumentPropertyNullable<T> =
    FragmentArgumentPropertyNullable()


/**
 * The cast to T is unchecked, so a stored value of another type only fails where the caller uses
 * it as the concrete type; a missing key yields null.
 */
fun <T> Bundle.getValue(key: String): T = get(key) as T
