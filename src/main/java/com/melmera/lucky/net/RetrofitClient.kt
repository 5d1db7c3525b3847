/*
 * Singleton client that adds three application interceptors to the base setup. The first stamps
 * common headers on each request, the second shows a toast when offline but still sends the
 * request, and the last is the cookie interceptor. It exposes ApiService instances for a mock
 * server and for the server named by baseUrl, each created once, on first access.
 */
package com.melmera.lucky.net

import android.os.Build
import android.webkit.WebSettings
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.AppUtils
import com.tencent.mmkv.MMKV
import com.melmera.lucky.App
import com.melmera.lucky.net.interceptor.AddCookiesInterceptor
import com.melmera.lucky.util.ext.toast
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object RetrofitClient : BaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        //添加公共请求头拦截器
        builder.addInterceptor(object : Interceptor{
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalRequest = chain.request()
                // Header values are read on every request, so a token stored later under
                // login_token is picked up without rebuilding the client; header() replaces any
                // existing value.
                val requestBuilder = originalRequest.newBuilder()
                    .removeHeader("User-Agent")
                    //设置统一的请求头部参数
                    .header("User-Agent", userAgent)
                    .header("os-version",AppUtils.getAppVersionName())
                    .header("os-system","Android")
                    .header("os-model", Build.MODEL?.run { trim().replace("\\s*".toRegex(), "") } ?: "")
                    .header("Authorization","Bearer "+ MMKV.defaultMMKV().decodeString("login_token"))
                //返回
                return chain.proceed(requestBuilder.build())
            }
        })
            //添加网络状态检查拦截器，无网络时提示
        .addInterceptor(object : Interceptor{
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                // This check only shows a toast; the request still proceeds and any failure comes
                // from OkHttp itself.
                if (!NetworkUtils.isConnected()) {
                    toast("网络异常，请查看你的网络设置")
                }
                return chain.proceed(request)
            }
        }).addInterceptor(AddCookiesInterceptor())
    }

    /**
     * 接口的Service
     */
    val mockUrl by lazy { getMockApi() }

    //正式环境的地址
    val serviceUrl by lazy { getServiceApi() }

    @JvmStatic
    fun getMockApi(): ApiService = getService(
            ApiService::class.java,
            "http://mock.example/mock/67/"
        )

    /**
     * baseUrl is read when this first runs, so the lucky.server property must be set before
     * serviceUrl is first accessed.
     */
    @JvmStatic
    fun getServiceApi(): ApiService = getService(
            ApiService::class.java,
            baseUrl
        )

    /** Server address; the "lucky.server" system property points a run at another server. */
    val baseUrl: String get() = System.getProperty("lucky.server", "https://service.example/")


    val userAgent: String
        // 获取userAgent，而且没有中文时的userAgent
        get() {

            var userAgent: String? = ""

            try {
                // The WebView default agent is tried first; any exception falls back to the JVM
                // http.agent property.
                userAgent = WebSettings.getDefaultUserAgent(App.context)
            } catch (e: Exception) {
                userAgent = System.getProperty("http.agent")
            }

            val sb = StringBuffer()
            for (i in 0..userAgent!!.length - 1) {
                val c = userAgent[i]
                if (c.toInt() <= 31 || c.toInt() >= 127) {
                    sb.append(String.format(Locale.getDefault(), "\\u%04x", c.toInt()))
                } else {
                    sb.append(c)
                }
            }
            var versionName = AppUtils.getAppVersionName()
            // The result always ends with " AppVersion/<versionName>".
            userAgent = sb.append(" AppVersion/$versionName").toString()
            return userAgent
        }

}

/** Java-style name of [RetrofitClient.serviceUrl], as the repositories call it. */
fun RetrofitClient.getServiceUrl() = serviceUrl
