/*
 * Opens each template page the way a home button does and checks what the page shows, the login
 * gate, the forms the server keeps, and when SubmitSuccessActivity starts. open() starts
 * MainActivity once per test, waits for both configs, hands the matching button to jump2Page and
 * builds TemplateHostActivity from the intent recorded on the application. tap() advances the main
 * looper a second before a click and drains it afterwards. started() waits for and takes the next
 * started intent. kept() reads by reflection the forms the in-process server stored for a mobile.
 */
package com.melmera.lucky.ui.template

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.R
import com.melmera.lucky.server.ApiServer
import com.melmera.lucky.ui.login.LoginDialogFragment
import com.melmera.lucky.ui.main.MainActivity
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.ui.main.SystemWebActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Template pages 1-8 reached through MainViewModel.jump2Page and the router, as the home buttons open them. */
@Config(qualifiers = "w360dp-h780dp")
class TemplatePagesTest : AppTestBase() {
    /**
     * Built by the first open() of a test and reused by later calls in that test, since JUnit
     * creates a new test instance for each test.
     */
    private lateinit var main: MainActivity
    /**
     * A getter rather than a stored value, so it is read on each use and never holds a view model
     * destroyed before the test.
     */
    private val vm get() = MainViewModel.instance

    /**
     * Each test starts without a view model left from an earlier test, before main is built.
     */
    @Before
    fun freshViewModel() = MainViewModel.destroyInstance()

    /** Opens template page [n] from its home button; the router starts TemplateHostActivity. */
    private fun open(n: Int): TemplateHostActivity {
        if (!::main.isInitialized) {
            main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Both configs must have arrived before the button lookup below and before pages that
            // read their template part.
            waitUntil { vm.templateConfig.value != null && vm.homeConfig.value != null }
        }
        val home = vm.homeConfig.value!!
        // Joins the buttons from the top, middle and bottom rows and opens the first whose
        // shortcut_value is template_page_n, so open(3) uses the template_page_3 button. If no
        // button matches, first throws NoSuchElementException.
        vm.jump2Page(main, (home.top_button!! + home.middle_button!! + home.bottom_button).first { it.shortcut_value == "template_page_$n" })
        // The intent is read from the application's shadow, not main's, because that is where the
        // start is recorded.
        return Robolectric.buildActivity(TemplateHostActivity::class.java, shadowOf(main.application).nextStartedActivity).setup().get()
    }

    private fun tap(v: View?) {
        // Moving the clock a second first clears any time-based guard left by the previous tap,
        // such as BindingAdapter's 500 ms fast-click interval. Idling afterwards runs what the
        // click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Peeks until an intent appears, for up to timeoutMs, then takes it, so the next call sees
     * only later starts.
     */
    private fun started(a: Activity, timeoutMs: Long = 5000): Intent {
        waitUntil(timeoutMs) { shadowOf(a).peekNextStartedActivity() != null }
        return shadowOf(a).nextStartedActivity
    }

    /** The forms the server kept for [mobile], newest last. */
    @Suppress("UNCHECKED_CAST")
    private fun kept(mobile: String): List<JsonObject> {
        // users maps a mobile to a user object whose private forms field is a list. Both fields
        // are read by reflection, and a mobile with no user gives an empty list.
        val users = ApiServer::class.java.getDeclaredField("users").apply { isAccessible = true }.get(server) as Map<String, Any>
        val user = users[mobile] ?: return emptyList()
        return user.javaClass.getDeclaredField("forms").apply { isAccessible = true }.get(user) as List<JsonObject>
    }

    /**
     * Parsing to a JsonObject makes the extra_data checks compare members rather than raw text.
     */
    private fun json(s: String) = JsonParser.parseString(s).asJsonObject

    /**
     * Fails with a NullPointerException if no holder is laid out at that position.
     */
    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Page 1's submit opens TemplateBookingDialog. After its four fields are filled and sent, the
     * server must keep exactly one form tagged template_page_1, whose extra_data has the keys
     * contacts, mobile, address and service_date. Back on the success page finishes both it and
     * the host. A second success page, built from the same intent, finishes on its own submit.
     */
    @Test
    fun bookingFormIsKeptAndSuccessClosesTheFlow() {
        val mobile = "13800000401"
        loginAs(mobile)
        val host = open(1)
        tap(host.findViewById(R.id.ffSubmit))
        // The sheet's views live in the dialog's window, not the host's hierarchy, so they are
        // found through its decor view. single() fails if there is no dialog or more than one.
        val sheet = host.supportFragmentManager.fragments.filterIsInstance<TemplateBookingDialog>().single().dialog!!.window!!.decorView
        sheet.findViewById<EditText>(R.id.etContacts)!!.setText("张三")
        sheet.findViewById<EditText>(R.id.etPhone)!!.setText(mobile)
        sheet.findViewById<EditText>(R.id.etAddress)!!.setText("幸福路1号")
        sheet.findViewById<EditText>(R.id.etDate)!!.setText("明天")
        tap(sheet.findViewById(R.id.ffSubmit))
        val intent = started(host)
        assertEquals(SubmitSuccessActivity::class.java.name, intent.component!!.className)
        // single() also proves that the form was kept exactly once.
        val form = kept(mobile).single()
        assertEquals("template_page_1", form.get("template_page").asString)
        assertEquals(json("""{"contacts":"张三","mobile":"$mobile","address":"幸福路1号","service_date":"明天"}"""), form.get("extra_data"))
        val success = Robolectric.buildActivity(SubmitSuccessActivity::class.java, intent).setup().get()
        tap(success.findViewById(R.id.ivBackToolbar))
        assertTrue(success.isFinishing && host.isFinishing)
        val again = Robolectric.buildActivity(SubmitSuccessActivity::class.java, intent).setup().get()
        tap(again.findViewById(R.id.tvSubmit))
        assertTrue(again.isFinishing)
    }

    /**
     * For each page n, taps that page's submit without a login. A LoginDialogFragment must appear
     * without any booking dialog, and no activity may start.
     */
    @Test
    fun submitWithoutLoginOpensLoginDialogAndSendsNothing() {
        // Submit ids differ by layout: pages 1 and 7 use ffSubmit, page 6 uses tvSubmit, and the
        // others use flSubmit.
        mapOf(1 to R.id.ffSubmit, 2 to R.id.flSubmit, 3 to R.id.flSubmit, 4 to R.id.flSubmit,
            5 to R.id.flSubmit, 6 to R.id.tvSubmit, 7 to R.id.ffSubmit, 8 to R.id.flSubmit).forEach { (n, id) ->
            val host = open(n)
            tap(host.findViewById(id))
            val shown = host.supportFragmentManager.fragments
            // The message carries the page number and the fragments present, so a failure shows
            // which page broke.
            assertTrue("page $n: $shown", shown.any { it is LoginDialogFragment } && shown.none { it is TemplateBookingDialog })
            // Waits in real time, then drains the looper, so a start posted late would still be
            // caught by the null check.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull("page $n", shadowOf(host).nextStartedActivity)
        }
    }

    /**
     * For each page, checks the toolbar title and the texts taken from its config part. EditText
     * entries are compared by hint, other views by text. Page 2 must list four items and page 5
     * two. Page 3's submit opens SystemWebActivity with the url of template_page_3.
     */
    @Test
    fun pagesShowTheirConfigPart() {
        val pages = mapOf(
            1 to mapOf(R.id.tvTitleToolbar to "上门保洁", R.id.tvMoney to "￥99/起 2小时", R.id.tvMoneyTip to "超时按每小时40元计费", R.id.tvSubmit to "立即预约"),
            2 to mapOf(R.id.tvTitleToolbar to "家政服务", R.id.tvTitle to "服务范围：全市", R.id.tvContent to "选择服务类型并留下联系方式。"),
            3 to mapOf(R.id.tvTitleToolbar to "家电维修", R.id.tvServiceContent to "空调、洗衣机、冰箱等家电检修。", R.id.tvServiceTime to "约1-2小时", R.id.tvRemark to "配件费用以实际为准。"),
            4 to mapOf(R.id.tvTitleToolbar to "陪诊服务", R.id.tvTitle to "填写陪诊需求", R.id.tvLike to "就诊医院", R.id.etDate to "如：5月20日"),
            5 to mapOf(R.id.tvTitleToolbar to "榴莲配送", R.id.tvDesc to "支持市区配送"),
            6 to mapOf(R.id.tvTitleToolbar to "免费回电", R.id.tvDesc to "留下手机号，客服将尽快回电。", R.id.etPhone to "请输入手机号"),
            7 to mapOf(R.id.tvTitleToolbar to "深度保洁", R.id.tvMoney to "￥299/起 4小时", R.id.tvQAContent to "全屋深度清洁，含玻璃、厨房、卫生间。"),
            8 to mapOf(R.id.tvTitleToolbar to "月嫂预约", R.id.tvTitle to "填写需求", R.id.tvDuration to "服务周期", R.id.etAddress to "请输入服务地址"))
        // Logged in, so page 3's submit starts the web page instead of the login dialog the
        // previous test shows.
        loginAs("13800000402")
        pages.forEach { (n, texts) ->
            val host = open(n)
            texts.forEach { (id, text) ->
                val v = host.findViewById<TextView>(id)!!
                assertEquals("page $n", text, (if (v is EditText) v.hint else v.text).toString())
            }
            val lists = mapOf(2 to R.id.rvContent, 5 to R.id.rvList)
            // Only pages 2 and 5 have lists here: page 2's rvContent holds 4 items and page 5's
            // rvList holds 2.
            lists[n]?.let { assertEquals(if (n == 2) 4 else 2, host.findViewById<RecyclerView>(it)!!.adapter!!.itemCount) }
            if (n == 3) {
                tap(host.findViewById(R.id.flSubmit))
                val web = started(host)
                assertEquals(SystemWebActivity::class.java.name, web.component!!.className)
                assertEquals(vm.templateConfig.value!!.template_page_3!!.url, web.getStringExtra(SystemWebActivity.WEB_URL))
            }
        }
    }

    /**
     * Checks the first option and types a contact into row 1. It then refreshes the list and binds
     * row 1's holder to item 2 by hand. The field must come up empty, and typing into it fills
     * item 2 only. The server must keep the checked option's service_type, the contact typed
     * before the rebind, and the mobile typed after it.
     */
    @Test
    fun template2SendsTypedTextAndCheckedOption() {
        val mobile = "13800000403"
        loginAs(mobile)
        val host = open(2)
        val rv = host.findViewById<RecyclerView>(R.id.rvContent)!!
        tap(row(rv, 0).findViewById(R.id.cb2))
        row(rv, 1).findViewById<EditText>(R.id.etInput)!!.setText("李四")
        // A list refresh keeps the chosen option; a recycled row shows its new item's text, and typing fills only that item.
        rv.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        val field = row(rv, 1).findViewById<EditText>(R.id.etInput)!!
        // Binding the holder at position 1 to model 2, as recycling would, makes the same EditText
        // serve item 2.
        rv.bindingAdapter.bindViewHolder(rv.findViewHolderForAdapterPosition(1) as BindingAdapter.BindingViewHolder, 2)
        // An empty field shows the view took item 2's value and did not keep the text typed for
        // item 1.
        assertEquals("", field.text.toString())
        field.setText(mobile)
        tap(host.findViewById(R.id.flSubmit))
        assertEquals(SubmitSuccessActivity::class.java.name, started(host).component!!.className)
        assertEquals(json("""{"service_type":"家电清洗","contacts":"李四","mobile":"$mobile"}"""), kept(mobile).single().get("extra_data"))
    }

    /**
     * Replaces the template config so that pages 4 and 8 keep only their first form element and
     * page 6 has none. It then fills one field on each page and submits. Each page must get as far
     * as the refusal toast named in its triple.
     */
    @Test
    fun shortFormListsAreStillSent() {
        loginAs("13800000406")
        // This first open builds main and waits for the configs, so the copy below starts from the
        // loaded config.
        open(4)
        val c = vm.templateConfig.value!!
        // copy keeps every other config part, and assigning value makes the later open() calls
        // read the shortened forms.
        vm.templateConfig.value = c.copy(template_page_4 = c.template_page_4!!.copy(form_elements = c.template_page_4!!.form_elements.take(1)),
            template_page_6 = c.template_page_6!!.copy(form_elements = emptyList()),
            template_page_8 = c.template_page_8!!.copy(form_elements = c.template_page_8!!.form_elements.take(1)))
        listOf(Triple(4, R.id.flSubmit, "请填写就诊医院"), Triple(6, R.id.tvSubmit, "请填写手机号"), Triple(8, R.id.flSubmit, "请填写上户日期")).forEach { (n, id, refusal) ->
            val host = open(n)
            // Page 6 gets only its phone field; the other pages get only etDuration, set to 1.
            host.findViewById<EditText>(if (n == 6) R.id.etPhone else R.id.etDuration)!!.setText("1")
            tap(host.findViewById(id))
            waitUntil { ShadowToast.getTextOfLatestToast() == refusal }
        }
    }

    /**
     * Picks the second variety and submits, which opens Template5AddressActivity showing that
     * variety; submitting there with no address is refused. The address sheet starts with the
     * variety in row 0. Each submit toasts the first empty required row, in the order contacts,
     * mobile, address, and each is then filled with v plus its row index. Rebinding row 1's holder
     * to item 3 must leave contacts as typed.
     */
    @Test
    fun template5AddressSheetChecksFieldsThenSendsTheForm() {
        val mobile = "13800000404"
        loginAs(mobile)
        val host = open(5)
        val varieties = host.findViewById<RecyclerView>(R.id.rvList)!!
        tap(row(varieties, 1).findViewById(R.id.clRoot))
        tap(host.findViewById(R.id.flSubmit))
        val address = Robolectric.buildActivity(Template5AddressActivity::class.java, started(host)).setup().get()
        assertEquals("猫山王", address.findViewById<TextView>(R.id.tvLL)!!.text.toString())
        tap(address.findViewById(R.id.flSubmit))
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast())
        // Tapping the name field opens the Template5AddressDialog sheet.
        tap(address.findViewById(R.id.tvName))
        val sheet = address.supportFragmentManager.fragments.filterIsInstance<Template5AddressDialog>().single().dialog!!.window!!.decorView
        val rv = sheet.findViewById<RecyclerView>(R.id.rvContent)!!
        assertEquals("猫山王", row(rv, 0).findViewById<EditText>(R.id.etInput)!!.text.toString())
        listOf(1 to "联系人不能为空", 3 to "手机号不能为空", 4 to "地址不能为空").forEach { (i, message) ->
            tap(sheet.findViewById(R.id.flSubmit))
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            row(rv, i).findViewById<EditText>(R.id.etInput)!!.setText("v$i")
        }
        // Row 2's checkbox picks the option that is later sent as gender.
        tap(row(rv, 2).findViewById(R.id.cb2))
        // The contacts row recycled for the mobile item leaves contacts as typed.
        rv.bindingAdapter.bindViewHolder(rv.findViewHolderForAdapterPosition(1) as BindingAdapter.BindingViewHolder, 3)
        tap(sheet.findViewById(R.id.flSubmit))
        assertTrue(address.supportFragmentManager.fragments.none { it is Template5AddressDialog })
        // The closed sheet writes contacts and mobile joined by a tab, then a newline and the
        // address, so v1, v3 and v4 give v1\tv3\nv4.
        assertEquals("v1\tv3\nv4", address.findViewById<TextView>(R.id.tvName)!!.text.toString())
        tap(address.findViewById(R.id.flSubmit))
        val intent = started(address)
        val form = kept(mobile).single()
        assertEquals("template_page_5", form.get("template_page").asString)
        assertEquals(json("""{"variety":"猫山王","contacts":"v1","gender":"女士","mobile":"v3","receive_address":"v4"}"""), form.get("extra_data"))
        tap(Robolectric.buildActivity(SubmitSuccessActivity::class.java, intent).setup().get().findViewById(R.id.tvSubmit))
        // The success page's submit also finishes the address page and the host that opened it.
        assertTrue(address.isFinishing && host.isFinishing)
    }

    /**
     * Page 4 is sent with duration and date but no hospital, and the server refuses it: the toast
     * names the hospital, no activity starts and nothing is kept. Once the hospital is filled, the
     * kept extra_data holds all four keys, with address sent as an empty string.
     */
    @Test
    fun serverRefusalOfEmptyRequiredFieldIsToastedWithoutSuccessPage() {
        val mobile = "13800000405"
        loginAs(mobile)
        val host = open(4)
        host.findViewById<EditText>(R.id.etDuration)!!.setText("半天")
        host.findViewById<EditText>(R.id.etDate)!!.setText("5月20日")
        tap(host.findViewById(R.id.flSubmit))
        waitUntil { ShadowToast.getTextOfLatestToast() == "请填写就诊医院" }
        // Gives a late start the same chance to appear as in the login test before asserting that
        // none happened.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(host).nextStartedActivity)
        assertTrue(kept(mobile).isEmpty())
        host.findViewById<EditText>(R.id.etLike)!!.setText("市一院")
        tap(host.findViewById(R.id.flSubmit))
        assertEquals(SubmitSuccessActivity::class.java.name, started(host).component!!.className)
        assertEquals(json("""{"duration":"半天","hospital":"市一院","visit_date":"5月20日","address":""}"""), kept(mobile).single().get("extra_data"))
    }
}
