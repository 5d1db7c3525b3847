/*
 * Logs a number in, opens MainActivity, switches to the fourth tab and checks MyFragment taken
 * from the shared MainViewModel. The phone is masked and logout is visible. The first four rows
 * start, in order, the messages, feedback, about and web pages. Tapping logout brings back the
 * login prompt, hides the button and empties the stored token.
 */
package com.melmera.lucky.ui.my

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.R
import com.melmera.lucky.ui.main.MainActivity
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.ui.main.SystemWebActivity
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The my page shows the masked phone, its rows open their pages, "退出登录" clears the login. */
class MyFragmentTest : AppTestBase() {
    @Test
    fun maskedPhoneRowsAndLogout() {
        // Drops the shared view model first, so the fragment and login state are built for this
        // test's activity.
        MainViewModel.destroyInstance()
        loginAs("13912345678")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<RecyclerView>(R.id.rvTab)!!
        waitUntil { tabs.childCount == 4 }
        tabs.getChildAt(3).performClick()
        val root = MainViewModel.instance.myFragment.requireView()
        waitUntil { root.isShown }
        val name = root.findViewById<TextView>(R.id.tvName)!!
        val logout = root.findViewById<View>(R.id.tvLogout)!!
        // Only the middle four digits are hidden: 13912345678 shows as 139****5678.
        assertEquals("139****5678", name.text.toString())
        assertEquals(View.VISIBLE, logout.visibility)
        val rows = root.findViewById<RecyclerView>(R.id.rvContent)!!
        val opened = (0 until 4).map { i ->
            rows.getChildAt(i).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(main).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(MsgActivity::class, FeedbackActivity::class, AboutActivity::class, SystemWebActivity::class)
            .map { it.java.name }, opened)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        logout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("点击登录", name.text.toString())
        assertEquals(View.GONE, logout.visibility)
        assertEquals("", MMKV.defaultMMKV().decodeString("login_token"))
    }
}
