/*
 * Application interceptor that proceeds first, then reads the whole response body into a string
 * and formats the method, URL and parameters as text. For POST it renders form fields or the raw
 * body, and for other methods it parses the encoded query. The response is returned with a new
 * body made from the saved string.
 */
package com.melmera.lucky.net.interceptor

import java.io.IOException
import java.net.URLDecoder
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * 日志拦截
 * 1. GET请求的参数和POST请求的请求体都拼接为日志文本
 * 2. FormBody的请求体格式化，其他类型原样
 * 3. 读取过的响应体重新包装后返回
 */
class LogInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val response = chain.proceed(req)

        //响应体读取后需要重新包装
        val mediaType = response.body?.contentType()
        // string() consumes and closes the original body, so it cannot be passed on and is rebuilt
        // at the end; the whole body is held in memory.
        val content = response.body?.string() ?: ""

        val url = req.url

        //以下为格式化日志内容
        val sb = StringBuffer("|------------------------------------Request Start\n")
            .append(req.method)
            .append("\t -> \t")
            .append(url)
        var formBody: FormBody? = null
        val content1 = StringBuffer()
        // The method is compared exactly, so only POST bodies are rendered; PUT or PATCH requests
        // take the query branch.
        if ("POST" == req.method) {
            if (req.body is FormBody) {
                val body = req.body
                formBody = if (body is FormBody) body else null
                if (formBody != null) {
                    for (i in 0 until formBody.size) {
                        content1.append(formBody.encodedName(i))
                        content1.append(":")
                        content1.append(formBody.encodedValue(i))
                        content1.append("\t")
                        // A newline follows entries 3, 6, 9 and so on, so with i starting at 0 the
                        // first line holds four fields (0 to 3) and later lines three.
                        if (i % 3 == 0 && i != 0) {
                            content1.append("\n")
                        }
                    }
                }
            } else {
                val buffer = Buffer()
                if (req.body != null) {
                    req.body!!.writeTo(buffer)
                }
                // A null body leaves the buffer empty and logs just "body->".
                content1.append("body->" + buffer.readUtf8())
                content1.append("\n")
            }
        } else {
            val query = url.encodedQuery
            if (query == null || query.length == 0) {
            } else {
                val queryMap = hashMapOf<String,String>()
                // Splitting on '&' and then '=' turns "a=1&b=&c" into a="1", b="" and c=""; for
                // "k=x=y" only "x" is kept as the value.
                val splitQuery = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (item in splitQuery) {
                    val keyValue = item.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (keyValue.size > 1) {
                        queryMap[keyValue[0]] = keyValue[1]
                    } else {
                        if (keyValue[0] !== "") {
                            queryMap[keyValue[0]] = ""
                        }
                    }
                }
                var index = 0
                // HashMap order is unspecified, so parameters may print in a different order than
                // in the URL; a repeated key keeps only its last value, and only values are
                // URL-decoded.
                for (key in queryMap.keys) {
                    content1.append(key)
                    content1.append("=")
                    content1.append(
                        URLDecoder.decode(
                            queryMap[key],
                            "UTF-8"
                        )
                    )
                    content1.append("\t")
                    if (index % 3 == 0 && index != 0) {
                        content1.append("\n| ")
                    }
                    ++index
                }
            }
        }
        sb.append("\n" + "请求参数:" + content1)

        // Keeping mediaType gives the rebuilt body the original content type; a missing body
        // becomes an empty one.
        return response.newBuilder().body(content.toResponseBody(mediaType)).build()
    }
}
