/*
 * Logs a user in and opens AboutActivity. It checks the contact email loaded from the server, the
 * fixed version text, and that the privacy row starts SystemWebActivity with the server's privacy
 * page. A long press on the logo must toast the default channel. Confirming cancellation in the
 * alert then clears the stored token and sets logined to false, and the server answers that user's
 * notices with the login prompt.
 */
package com.melmera.lucky.ui.my

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.R
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.ui.main.SystemWebActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** About data from the server, version, links, channel on a long press, account cancellation. */
class AboutActivityTest : AppTestBase() {
    @Test
    fun showsAboutAndCancelsAccount() {
        val token = loginAs("13500000009")
        // Marks the shared view model as logged in before the page opens; cancelling the account
        // must set it back to false.
        MainViewModel.instance.logined.value = true
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val email = about.findViewById<TextView>(R.id.tvEmail)!!
        waitUntil { email.text.toString() == "客服邮箱：service@example.com" }
        assertEquals("幸运生活服务\nVersion:1.0.0", about.findViewById<TextView>(R.id.tvVersion)!!.text.toString())
        about.findViewById<View>(R.id.tvYSZC)!!.performClick()
        val web = shadowOf(about).nextStartedActivity
        assertEquals(SystemWebActivity::class.java.name, web.component!!.className)
        assertEquals(System.getProperty("lucky.server") + "web/privacy.html", web.getStringExtra(SystemWebActivity.WEB_URL))
        about.findViewById<View>(R.id.ivLogo)!!.performLongClick()
        assertEquals("huawei", ShadowToast.getTextOfLatestToast().toString())
        about.findViewById<View>(R.id.tvLogout)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast().toString() == "注销成功" }
        assertEquals("", MMKV.defaultMMKV().decodeString("login_token"))
        assertEquals(false, MainViewModel.instance.logined.value)
        // Reuses the token from before cancellation. A notices reply holding the login prompt
        // shows that the server no longer accepts that token.
        assertTrue(FeedbackActivityTest.notices(token).contains("请先登录"))
    }
}
