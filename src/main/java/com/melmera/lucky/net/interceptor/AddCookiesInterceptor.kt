/*
 * Passes each request on unchanged; it rebuilds the request through newBuilder without adding
 * anything before proceeding.
 */
package com.melmera.lucky.net.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AddCookiesInterceptor: Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        return chain.proceed(builder.build())
    }
}
