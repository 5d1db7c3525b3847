package com.melmera.lucky.net.interceptor

import com.blankj.utilcode.util.NetworkUtils
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class RetryCacheControlInterceptor : Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // When NetworkUtils.isConnected() is false, FORCE_CACHE lets OkHttp answer only from the cache. With nothing
        // cached, it returns 504 without touching the network.
        if (!NetworkUtils.isConnected()) {
            // no network: answer from the cache only
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
        }
        val response = chain.proceed(request)

        // When the response is received, we modify the response, replace it with our definition before the server response Cache-Control, this is only valid with online, offline is invalid
        return if (NetworkUtils.isConnected()) {
            // NetworkUtils.isConnected() is read again here, so its result can differ from the check above. max-age=0
            // makes a stored copy need revalidation before reuse.
            response.newBuilder()
                    .header("Cache-Control", "public, max-age=0")
                    .removeHeader("Pragma")// clean up headers
                    .build()
        } else {
            response.newBuilder().build()
        }
    }
}
