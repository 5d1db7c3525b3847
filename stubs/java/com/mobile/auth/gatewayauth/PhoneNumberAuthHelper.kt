// Plain stand-in for Aliyun's number authentication SDK (com.mobile.auth.gatewayauth, not served).
// Here there is no SIM or carrier: every check, pre-login and token request reports failure
// through the listeners at once, so the app falls back to its normal login.
package com.mobile.auth.gatewayauth

import android.content.Context
import org.json.JSONObject

class PhoneNumberAuthHelper private constructor(private var listener: TokenResultListener?) {

    val reporter = Reporter()

    fun setAuthSDKInfo(secret: String?) = Unit

    fun checkEnvAvailable(serviceType: Int) {
        listener?.onTokenFailed(failure())
    }

    fun accelerateLoginPage(timeout: Int, listener: PreLoginResultListener) {
        listener.onTokenFailed("", failure())
    }

    fun getLoginToken(context: Context, timeout: Int) {
        listener?.onTokenFailed(failure())
    }

    fun setAuthListener(listener: TokenResultListener?) {
        this.listener = listener
    }

    fun setAuthUIConfig(config: AuthUIConfig) = Unit

    fun removeAuthRegisterXmlConfig() = Unit

    fun removeAuthRegisterViewConfig() = Unit

    fun addAuthRegistViewConfig(id: String, config: AuthRegisterViewConfig) = Unit

    fun prohibitUseUtdid() = Unit

    fun setAuthPageUseDayLight(use: Boolean) = Unit

    fun keepAuthPageLandscapeFullSreen(keep: Boolean) = Unit

    /** No login page is ever shown, so there is nothing to close. */
    fun quitLoginPage() = Unit

    private fun failure() = JSONObject()
        .put("code", ResultCode.CODE_NO_CARRIER)
        .put("msg", "No SIM card or carrier network")
        .toString()

    class Reporter {
        fun setLoggerEnable(enable: Boolean) = Unit
    }

    companion object {
        const val SERVICE_TYPE_LOGIN = 2

        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener?) = PhoneNumberAuthHelper(listener)
    }
}
