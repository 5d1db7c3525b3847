package com.melmera.lucky.ui.main

import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.R
import com.melmera.lucky.ui.home.HomeFragment
import com.melmera.lucky.ui.login.LoginDialogFragment
import com.melmera.lucky.ui.my.MyFragment
import com.melmera.lucky.ui.template.Template2Fragment
import com.melmera.lucky.ui.template.Template5AddressDialog
import com.melmera.lucky.ui.template.WebFragment
import com.melmera.lucky.util.ext.changeShowFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The main screen's tabs come from the home config and switch pages; the first open reports activation. */
class MainTest : AppTestBase() {
    @Before
    fun freshViewModel() = MainViewModel.destroyInstance()

    @Test
    fun tabsFromConfigSwitchPagesAndActivationIsReported() {
        // The device table is shared by the run: start from an empty one.
        val devices = server.javaClass.getDeclaredField("devices").apply { isAccessible = true }.get(server) as MutableMap<*, *>
        devices.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.requireViewById<RecyclerView>(R.id.rvTab)
        fun titles() = (0 until tabs.childCount).map { tabs.getChildAt(it).requireViewById<TextView>(R.id.tvTitle).text.toString() }
        waitUntil { titles().size == 4 }
        assertEquals(listOf("首页", "服务", "说明", "我的"), titles())
        fun show(tab: Int): Fragment {
            tabs.getChildAt(tab).performClick()
            waitUntil { true }
            return main.supportFragmentManager.fragments.single { !it.isHidden }
        }
        assertTrue(show(1) is Template2Fragment)
        val web = show(2) as WebFragment
        assertTrue(shadowOf(web.requireView().requireViewById<WebView>(R.id.webView)).lastLoadedUrl.endsWith("/web/service.html"))
        assertEquals("说明", web.requireView().requireViewById<TextView>(R.id.tvTitleToolbar).text.toString())
        assertTrue(show(3) is MyFragment)
        assertTrue(show(0) is HomeFragment)
        // Sheets shown without a container: a second, different one is added too.
        val sheets = listOf(LoginDialogFragment.get(), Template5AddressDialog.get())
        sheets.forEach { main.supportFragmentManager.changeShowFragment(it) }
        assertTrue(sheets.all { it.isAdded })
        // The server keeps the device reported on the first open.
        waitUntil { devices.isNotEmpty() && MMKV.defaultMMKV().decodeBool("first_open", false) }
    }
}
