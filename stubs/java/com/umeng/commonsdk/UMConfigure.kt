// Plain stand-in for Umeng's UMConfigure (the served SDK's classes fail bytecode verification under
// Robolectric): keeps the set-up it is given; getOaid answers with the device's Android id.
package com.umeng.commonsdk

import android.content.Context
import android.provider.Settings
import com.umeng.commonsdk.listener.OnGetOaidListener

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1
    var appKey: String? = null
    var channel: String? = null
    var policyGranted = false
    var logOn = false

    @JvmStatic
    fun init(context: Context?, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        this.appKey = appKey
        this.channel = channel
    }

    @JvmStatic
    fun submitPolicyGrantResult(context: Context?, granted: Boolean) {
        policyGranted = granted
    }

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        logOn = enabled
    }

    @JvmStatic
    fun getOaid(context: Context, listener: OnGetOaidListener) {
        listener.onGetOaid(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
    }
}
