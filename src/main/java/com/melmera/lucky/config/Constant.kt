/*
 * Holds preference keys and web page URLs. The URLs are getters, so each read joins the path to
 * RetrofitClient.baseUrl as it stands at that moment.
 */
package com.melmera.lucky.config

import com.melmera.lucky.net.RetrofitClient

object Constant {
    const val USER_PHONE = "user_phone"
    const val LOGIN_SECRET = "YOUR_LOGIN_SECRET"

    // Web pages served beside the API
    val SERVICE_URL get() = RetrofitClient.baseUrl + "web/agreement.html"
    val PRIVACY_URL get() = RetrofitClient.baseUrl + "web/privacy.html"
    val INFO_COLLECT_URL get() = RetrofitClient.baseUrl + "web/privacy.html"
}
