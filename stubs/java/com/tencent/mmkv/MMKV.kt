// Replacement written for this project for MMKV (com.tencent.mmkv): the same calls, stored in
// Android's SharedPreferences (the served AAR needs native libraries).
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    companion object {
        private var default: MMKV? = null

        // Returns nothing, while MMKV's initialize returns the path of its root directory.
        @JvmStatic
        fun initialize(context: Context) {
            default = MMKV(context.applicationContext.getSharedPreferences("mmkv", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = checkNotNull(default) { "MMKV.initialize was not called" }
    }
}
