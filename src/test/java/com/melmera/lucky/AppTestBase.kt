package com.melmera.lucky

import android.os.Looper
import com.melmera.lucky.server.ApiServer
import com.tencent.mmkv.MMKV
import java.nio.file.Paths
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: the replacement server of stubs/ runs on this machine for the whole run and
 * the app talks to it (RetrofitClient reads the lucky.server setting); App starts for each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        val server: ApiServer by lazy {
            ApiServer.start(0, Paths.get("stubs/server/data")).also {
                System.setProperty("lucky.server", "http://127.0.0.1:${it.port}/")
            }
        }
    }

    init {
        server
    }

    /** Koin is global: App.onCreate starts it again for the next test. */
    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper until [done] holds; network answers arrive on background threads. */
    fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** Logs in through the server as a user does (code from the server's log), storing the token as the app does. */
    fun loginAs(mobile: String): String {
        val base = System.getProperty("lucky.server")
        fun post(path: String, body: String): String {
            val c = java.net.URL(base + path).openConnection() as java.net.HttpURLConnection
            c.requestMethod = "POST"; c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
            return c.inputStream.bufferedReader().readText()
        }
        post("api/sendSms", """{"mobile":"$mobile","scene":"login"}""")
        val answer = post("api/quickLogin", """{"mobile":"$mobile","code":"${ApiServer.lastCode(mobile)}"}""")
        val token = Regex("\"access_token\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
        MMKV.defaultMMKV().encode("login_token", token)
        MMKV.defaultMMKV().encode(com.melmera.lucky.config.Constant.USER_PHONE, mobile)
        return token
    }
}
