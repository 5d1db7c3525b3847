// Plain stand-in for the Aliyun number authentication SDK's listener interfaces.
package com.mobile.auth.gatewayauth

import android.content.Context

/** Both methods get a TokenRet as JSON. */
interface TokenResultListener {
    fun onTokenSuccess(ret: String)

    fun onTokenFailed(ret: String)
}

interface PreLoginResultListener {
    fun onTokenSuccess(vendor: String)

    fun onTokenFailed(vendor: String, ret: String)
}

fun interface CustomInterface {
    fun onClick(context: Context)
}
