/*
 * Tests the network stack in two setups. Most calls go to the shared stub server, through
 * HomeRepository or a plain OkHttpClient pointed at lucky.server. The header check uses its own
 * MockWebServer, given to RetrofitClient as the base URL, so it can read back the exact request.
 * The token is put into MMKV under login_token, where the app reads it, either by loginAs or
 * directly.
 */
package com.melmera.lucky.net

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.net.interceptor.LogInterceptor
import com.melmera.lucky.net.repository.HomeRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Repository calls carry the stored token; a refusal is toasted and returned as an error. */
class NetworkLayerTest : AppTestBase() {
    @Test
    fun storedTokenAuthorizesCallsAndRefusalIsToasted() = runBlocking {
        // loginAs logs in through the stub server and stores the issued token, which
        // HomeRepository's calls then carry.
        loginAs("13900000011")
        val repo = HomeRepository()
        assertTrue(repo.submitFeedback("网络层") is Result.Success)
        val titles = (repo.getMSGList(0) as Result.Success).data!!.lists!!.map { it.notice_title }
        // The notice made by the feedback just sent comes ahead of the one from logging in.
        assertEquals(listOf("反馈已收到", "登录成功"), titles)

        // An empty stored token makes the server refuse the next call. Its message ends up both as
        // the error's message and as the toast.
        MMKV.defaultMMKV().encode("login_token", "")
        val refused = repo.getMSGList(0) as Result.Error
        assertEquals("请先登录", refused.exception.message)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    /** RetrofitClient's common headers, the token as stored. */
    @Test
    fun commonHeaders() {
        MMKV.defaultMMKV().encode("login_token", "tk1")
        val mock = MockWebServer()
        mock.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":null}"""))
        // Passing the mock's URL as the base sends this service's calls to the mock instead of the
        // stub server.
        val api = RetrofitClient.getService(ApiService::class.java, mock.url("/").toString())
        runBlocking { api.readMSG("{}".toRequestBody("application/json".toMediaType())) }
        // takeRequest gives the first request the mock received, with the headers the client
        // added.
        val sent = mock.takeRequest()
        assertEquals("Bearer tk1", sent.getHeader("Authorization"))
        assertEquals("Android", sent.getHeader("os-system"))
        // os-version and the User-Agent suffix must carry the same version string.
        assertEquals("1.0.0", sent.getHeader("os-version"))
        assertTrue(sent.getHeader("User-Agent")!!.endsWith(" AppVersion/1.0.0"))
        // The device model header is checked only to contain no whitespace.
        assertTrue(sent.getHeader("os-model")!!.none { it.isWhitespace() })
        mock.shutdown()
    }

    /** Without a network the request is still sent, and a toast tells the user. */
    @Test
    fun noNetworkToastsAndStillSends() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app see no connection, while the localhost stub server
        // stays reachable. The call therefore still succeeds.
        shadowOf(cm).setActiveNetworkInfo(null)
        val home = runBlocking { HomeRepository().homeConfig() }
        assertTrue(home is Result.Success && home.data != null)
        // Idling runs the posted toast before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("网络异常，请查看你的网络设置", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logInterceptorHandsOnTheBody() {
        // The client carries only LogInterceptor, so nothing but that interceptor stands between
        // the call and the raw server answer.
        val client = OkHttpClient.Builder().addInterceptor(LogInterceptor()).build()
        val body = """{"mobile":"1"}""".toRequestBody("application/json;charset=UTF-8".toMediaType())
        // The stub refuses mobile "1", but its JSON answer still comes back. The asserts show
        // that, after the interceptor has read the body, the caller still gets the whole body and
        // its content type.
        client.newCall(Request.Builder().url(System.getProperty("lucky.server") + "api/sendSms").post(body).build())
            .execute().use {
                assertEquals("application/json;charset=UTF-8", it.body!!.contentType().toString())
                assertEquals("""{"code":1,"msg":"手机号不正确","data":null}""", it.body!!.string())
            }
    }
}
