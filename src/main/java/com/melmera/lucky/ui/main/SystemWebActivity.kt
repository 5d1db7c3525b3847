/*
 * Shows a web page inside an in-app WebView, under a toolbar whose title comes from the launching
 * intent or, if no title key was passed, from the page itself. jump builds the intent with the URL
 * and title extras. onCreate inflates the layout, turns on JavaScript, DOM storage and image
 * loading, and sends every link back into the same WebView. It then calls initView to set up the
 * toolbar and title listener, and initData to load the URL.
 */
package com.melmera.lucky.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.melmera.lucky.R
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.LayoutWebSysActivityBinding
import com.melmera.lucky.util.ext.colorConvert
import com.melmera.lucky.util.ext.inflate
import com.melmera.lucky.util.ext.loge
import com.melmera.lucky.util.ext.setMoreClick
import common.applyStatusBarPadding
import common.setupSystemBars

class SystemWebActivity : AppCompatActivity() {
    //获取布局
    private val toolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }

    /**
     * Assigned in onCreate; the lazy toolbarBinding binds against binding.root, so neither may be
     * touched before that assignment.
     */
    lateinit var binding : LayoutWebSysActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set before setContentView and before the toolbar binding is first used.
        binding = inflate(LayoutWebSysActivityBinding::class.java, layoutInflater)
        setContentView(binding.root)

        binding.webView.settings.apply {
            this.domStorageEnabled = true
            this.javaScriptEnabled = true
            this.blockNetworkImage = false
            this.javaScriptCanOpenWindowsAutomatically = true //支持自动打开
            this.loadsImagesAutomatically = true //支持自动加载图片
        }
        binding.webView.webChromeClient = WebChromeClient()

        binding.webView.webViewClient = object : WebViewClient(){
            // Each navigation is loaded into this same view, and returning true stops the system
            // from handing the URL to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }
        }
        initView()
        initData()
    }

    fun initData(){
        "webUrl:${intent.getStringExtra(WEB_URL)}".loge()
        // If the WEB_URL extra is missing, an empty string is loaded instead.
        binding.webView.loadUrl(intent.getStringExtra(WEB_URL) ?: "")
    }

    fun initView(){
        setupSystemBars(this)
        toolbarBinding.clToolbar.setBackgroundColor(R.color.white.colorConvert(this))
        toolbarBinding.clToolbar.applyStatusBarPadding()
        toolbarBinding.ivBackToolbar.setMoreClick { onBackPressedDispatcher.onBackPressed() }
        toolbarBinding.tvTitleToolbar.text = intent.getStringExtra(TITLE)

        // 未传入标题时使用网页标题
        binding.webView.webChromeClient = object : WebChromeClient(){
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!intent.hasExtra(TITLE) && !title.isNullOrBlank()
                    && title != toolbarBinding.tvTitleToolbar.text
                    && !title.startsWith("http"))
                {
                    toolbarBinding.tvTitleToolbar.text = title
                }
            }
        }
    }

    companion object{
        const val WEB_URL = "web_url"
        const val TITLE = "title"

        /**
         * A null context returns without starting anything. Both extras are always put, even when
         * they are null or empty.
         */
        fun jump(context: Context?, webUrl: String? = "", title: String? = "") {
            if(context == null) return

            val intent = Intent(context, SystemWebActivity::class.java)
            intent.putExtra(WEB_URL, webUrl)
            intent.putExtra(TITLE, title)
            context.startActivity(intent)
        }

        /** Bridges for SystemWebActivityInvoker: the toolbar binding, the back arrow's click. */
        @JvmStatic
        fun toolbarBindingOf(activity: SystemWebActivity): Any = activity.toolbarBinding

        /**
         * onBackPressed returns Unit, which is what this bridge hands back as Any.
         */
        @JvmStatic
        fun onBackClick(activity: SystemWebActivity): Any = activity.onBackPressedDispatcher.onBackPressed()
    }
}
