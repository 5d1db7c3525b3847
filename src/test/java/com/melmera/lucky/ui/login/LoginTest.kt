/*
 * Drives the login sheet opened from MainActivity's "my" tab. The sheet is found by the tag equal
 * to its class's canonical name, the tag the fragment helpers use when they add a fragment with no
 * container. The tests fill the sheet's fields through its binding and tap its buttons. They then
 * check the latest toast, the send button's countdown label, the codes the stub server issued, the
 * MMKV entries and the view model's logged-in flag.
 */
package com.melmera.lucky.ui.login

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.R
import com.melmera.lucky.config.Constant
import com.melmera.lucky.server.ApiServer
import com.melmera.lucky.ui.main.MainActivity
import com.melmera.lucky.ui.main.MainViewModel
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login sheet, reached from the my page's "点击登录" while one-click login can't be used. */
class LoginTest : AppTestBase() {
    /**
     * openSheet(true) sets this field; openSheet(false) reuses the activity already built.
     */
    private lateinit var main: MainActivity

    @Before
    fun fresh() = MainViewModel.destroyInstance()

    /**
     * Before each click, a second of main-looper time passes, so earlier delayed work runs and the
     * taps are spaced apart. After the click, the work it posted is run.
     */
    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The safe cast gives null while no fragment has that tag, which is what the waits for a
     * closed sheet rely on.
     */
    private fun sheet() = main.supportFragmentManager.findFragmentByTag(LoginDialogFragment::class.java.canonicalName)
        as LoginDialogFragment?

    /** Opens MainActivity's "my" tab and taps "点击登录"; returns the login sheet. */
    private fun openSheet(start: Boolean = true): LoginDialogFragment {
        if (start) {
            main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val tabs = main.findViewById<RecyclerView>(R.id.rvTab)!!
            // The tab list holds four items, and the last one, at index 3, is the "my" tab.
            waitUntil { tabs.childCount == 4 }
            tap(tabs.getChildAt(3))
        }
        tap(MainViewModel.instance.myFragment.requireView().findViewById<View>(R.id.tvName)!!)
        // The wait lasts until the sheet is resumed, so its binding views exist before they are
        // used.
        waitUntil { sheet()?.isResumed == true }
        return sheet()!!
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun oneClickUnavailableOpensSheetAndLogsIn() {
        var s = openSheet()
        // The sheet marks one-click as worth a try; the stand-in's failure brings the sheet back.
        tap(s.binding.ivClose)
        waitUntil { sheet() == null }
        // The second opening skips building the activity and only taps the name again.
        s = openSheet(false)
        val phone = "13812345678"
        s.binding.etPhone.setText(phone)
        tap(s.binding.tvSendMSG)
        waitUntil { toast() == "验证码发送成功" }
        // The label holds the "sent" text after 58 seconds and is back to the code label by 60
        // seconds. This places the reset between those two points.
        assertEquals("已发送", s.binding.tvSendMSG.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58))
        assertEquals("已发送", s.binding.tvSendMSG.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("验证码", s.binding.tvSendMSG.text.toString())
        // lastCode gives the code the stub server issued for this phone.
        s.binding.etCode.setText(ApiServer.lastCode(phone))
        s.binding.checkbox.isChecked = true
        tap(s.binding.tvLogin)
        waitUntil { MainViewModel.instance.logined.value == true }
        val name = MainViewModel.instance.myFragment.requireView().findViewById<TextView>(R.id.tvName)!!
        // The middle four digits are masked: 13812345678 shows as 138****5678.
        assertEquals("138****5678", name.text.toString())
        assertEquals(phone, MMKV.defaultMMKV().decodeString(Constant.USER_PHONE))
        assertTrue(!MMKV.defaultMMKV().decodeString("login_token").isNullOrBlank())
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        waitUntil { sheet() == null }
    }

    @Test
    fun sheetChecksAndWrongCode() {
        val s = openSheet()
        val b = s.binding
        // Sets all three inputs, taps either send or login, and compares the latest toast. Phone,
        // code and checkbox state label the assert, so a failure names its case.
        fun refuses(phone: String, code: String, checked: Boolean, send: Boolean, message: String) {
            b.etPhone.setText(phone); b.etCode.setText(code); b.checkbox.isChecked = checked
            tap(if (send) b.tvSendMSG else b.tvLogin)
            assertEquals("$phone/$code/$checked", message, toast())
        }
        refuses("", "", false, true, "手机号不能为空")
        // Refused before any request: lastCode stays null, so the server never issued a code for
        // that number.
        refuses("010-12345678", "", false, true, "手机号不正确")
        assertNull(ApiServer.lastCode("010-12345678"))
        refuses("", "1234", true, false, "手机号不能为空")
        // Ten digits are refused.
        refuses("1381234567", "1234", true, false, "手机号不正确")
        refuses("13812345670", "", true, false, "验证码不能为空")
        // A three-digit code is refused.
        refuses("13812345670", "123", true, false, "验证码不正确")
        refuses("13812345670", "1234", false, false, "请先同意《用户协议》和《隐私政策》")
        // The server's refusals: a phone it can't use, then a wrong code; nothing is stored.
        ShadowToast.reset()
        b.etPhone.setText("1381234567a")
        tap(b.tvSendMSG)
        waitUntil { toast() == "手机号不正确" }
        // The label keeps its starting text, so a refused send starts no countdown.
        assertEquals("获取验证码", b.tvSendMSG.text.toString())
        b.etPhone.setText("13812345670")
        tap(b.tvSendMSG)
        waitUntil { toast() == "验证码发送成功" }
        // Builds a four-digit code certain to differ from the issued one: add 1, wrap at 10000 and
        // pad. For example 0412 becomes 0413, and 9999 becomes 0000.
        val wrong = ((ApiServer.lastCode("13812345670")!!.toInt() + 1) % 10000).toString().padStart(4, '0')
        b.etCode.setText(wrong)
        b.checkbox.isChecked = true
        tap(b.tvLogin)
        waitUntil { toast() == "验证码错误" }
        assertTrue(MMKV.defaultMMKV().decodeString("login_token").isNullOrEmpty())
        assertEquals(false, MainViewModel.instance.logined.value)
        // With the login refused, nothing was started: no token, no logged-in flag and no started
        // activity.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
