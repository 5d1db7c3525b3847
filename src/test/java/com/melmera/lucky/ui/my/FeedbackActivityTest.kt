/*
 * Drives FeedbackActivity through send(), which types text, taps submit and waits for a given
 * toast. The page asks for a login both with no token and with a token the server never issued.
 * After a real login, empty and blank text are refused and the page stays open. Real text closes
 * the page and leaves a notice on the server, which notices() fetches.
 */
package com.melmera.lucky.ui.my

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.R
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Feedback needs a login and text; the server's refusals keep the page open; sent text closes it. */
class FeedbackActivityTest : AppTestBase() {
    @Test
    fun sendsFeedbackOrShowsRefusal() {
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val input = page.findViewById<EditText>(R.id.etInput)!!
        val submit = page.findViewById<View>(R.id.tvSubmit)!!
        fun send(text: String, toast: String) {
            // Resetting first makes the wait match this send's toast and not an equal one left
            // over from the previous send, as with the two login prompts in a row.
            ShadowToast.reset()
            input.setText(text)
            // Advances the main looper one second between sends, so consecutive taps are never
            // close together in time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            submit.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == toast }
        }
        send("好用", "请先登录")
        MMKV.defaultMMKV().encode("login_token", "0123456789abcdef") // a token the server never gave
        send("好用", "请先登录")
        val token = loginAs("13600000008")
        send("", "请输入反馈内容")
        send("   ", "请输入反馈内容") // the app sends blank text; the server refuses it
        assertFalse(page.isFinishing)
        send("很好用", "反馈成功")
        assertTrue(page.isFinishing)
        assertTrue(notices(token).contains("反馈已收到"))
    }

    companion object {
        /** The user's notices as the server answers them. */
        fun notices(token: String): String {
            val c = java.net.URL(System.getProperty("lucky.server") + "api/auth/noticeLists").openConnection()
                as java.net.HttpURLConnection
            c.requestMethod = "POST"; c.doOutput = true
            c.setRequestProperty("Authorization", "Bearer $token")
            c.outputStream.use { it.write("{}".toByteArray()) }
            return c.inputStream.bufferedReader().readText()
        }
    }
}
