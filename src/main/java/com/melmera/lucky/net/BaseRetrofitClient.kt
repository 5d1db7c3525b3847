/*
 * Builds Retrofit service proxies on an OkHttpClient that logs traffic, uses a 20 MB disk cache,
 * 4-second timeouts and a small connection pool. A subclass adds its own settings through
 * handleBuilder before the client is built. Each getService call assembles a fresh client and
 * Retrofit instance.
 */
package com.melmera.lucky.net

import com.melmera.lucky.App
import com.melmera.lucky.net.interceptor.LogInterceptor
import com.melmera.lucky.util.ext.toast
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofitClient {
    companion object {
        //超时时间
        private const val TIME_OUT = 4
    }

    /**
     * If any step inside runCatching throws, for example creating the cache directory from
     * App.context, a toast is shown and the builder is still built with whatever was set before
     * the failure, so a client is always returned.
     */
    private fun getClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        runCatching {
            //设置缓存路径
            val httpCacheDirectory = File(App.context.cacheDir, "HttpCache")
            //设置缓存 20M
            val logInterceptor = LogInterceptor()
            // 20L * 1024 * 1024 = 20,971,520 bytes; the Long literal keeps the product in Long
            // range.
            val cache = Cache(httpCacheDirectory, 20L * 1024 * 1024)
            builder.addInterceptor(logInterceptor)
                .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)//错误重连
                .cache(cache)
                .connectionPool(ConnectionPool(5, 1, TimeUnit.SECONDS))
            // This runs after the shared settings, so subclass interceptors follow LogInterceptor,
            // and OkHttp calls application interceptors in the order they were added.
            handleBuilder(builder)
        }.onFailure {
            toast("网络连接异常,请稍侯重试！")
        }
        return builder.build()
    }

    /**
     * 抽取处理追加OkHttpClient.Builder
     *
     * @param builder OkHttpClient.Builder
     */
    abstract fun handleBuilder(builder: OkHttpClient.Builder);

    /**
     * Retrofit requires baseUrl to end in '/', otherwise build throws; response bodies are
     * converted with Gson.
     */
    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        val retrofit: Retrofit = Retrofit.Builder()
            .client(getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(serviceClass)
    }
}
