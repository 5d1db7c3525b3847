// Plain stand-in for Umeng's MobclickAgent: keeps the events reported, in order.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    val events = mutableListOf<Pair<String, String?>>()

    @JvmStatic
    fun onEvent(context: Context?, eventId: String) {
        events += eventId to null
    }

    @JvmStatic
    fun onEvent(context: Context?, eventId: String, label: String?) {
        events += eventId to label
    }
}
