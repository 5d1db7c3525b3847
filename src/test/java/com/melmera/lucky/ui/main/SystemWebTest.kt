/*
 * Opens SystemWebActivity with an intent that carries the page URL, built from the lucky.server
 * property, and a title extra only when one is given. It then checks the URL loaded and which
 * title the toolbar shows after the WebChromeClient reports a page title. With a title extra, the
 * toolbar keeps that title. Without one, it shows the page's title.
 */
package com.melmera.lucky.ui.main

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** SystemWebActivity loads the page, titled from the extra, or from the page when no title is given. */
class SystemWebTest : AppTestBase() {
    private fun open(title: String?): SystemWebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SystemWebActivity::class.java)
            .putExtra(SystemWebActivity.WEB_URL, "${System.getProperty("lucky.server")}web/service.html")
        // The TITLE extra is put only when a title is passed, so open(null) leaves the extra
        // absent rather than present with a null value.
        if (title != null) intent.putExtra(SystemWebActivity.TITLE, title)
        return Robolectric.buildActivity(SystemWebActivity::class.java, intent).setup().get()
    }

    @Test
    fun titleFromExtraOrPage() {
        val web = open("服务说明").requireViewById<WebView>(R.id.webView)
        assertEquals("${System.getProperty("lucky.server")}web/service.html", shadowOf(web).lastLoadedUrl)
        // Calls the activity's own chrome client directly, as a loaded page would, and the toolbar
        // must still show the extra's title.
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, "页面标题")
        assertEquals("服务说明", web.rootView.requireViewById<TextView>(R.id.tvTitleToolbar).text.toString())
        val untitled = open(null)
        val web2 = untitled.requireViewById<WebView>(R.id.webView)
        shadowOf(web2).webChromeClient!!.onReceivedTitle(web2, "页面标题")
        assertEquals("页面标题", untitled.requireViewById<TextView>(R.id.tvTitleToolbar).text.toString())
    }
}
