// Plain stand-in for the Aliyun number authentication SDK's result: code, message and token, as JSON.
package com.mobile.auth.gatewayauth.model

import org.json.JSONObject

class TokenRet(val code: String?, val msg: String?, val token: String?) {
    companion object {
        /** Null when [json] is not a JSON object. */
        @JvmStatic
        fun fromJson(json: String?): TokenRet? = runCatching {
            JSONObject(json ?: return null).run {
                TokenRet(optString("code", null), optString("msg", null), optString("token", null))
            }
        }.getOrNull()
    }
}
