/*
 * Shows a web page in a WebView. The URL and title come in as nullable fragment arguments set
 * through get. initView sets up the toolbar and the WebView settings and clients, initData loads
 * the URL, and initListener wires the toolbar back icon to WebView history. Links open inside the
 * same WebView. The toolbar falls back to the page's own title when no title was passed in.
 */
package com.melmera.lucky.ui.template

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melmera.lucky.base.BaseFragment
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.TemplateWebFragmentBinding
import com.melmera.lucky.util.ext.argumentNullable
import com.melmera.lucky.util.ext.setMoreClick

class WebFragment : BaseFragment<TemplateWebFragmentBinding>() {

    private var webUrl: String? by argumentNullable()
    private var webTitle: String? by argumentNullable()
    /**
     * Binds the toolbar views found under the same root view as the fragment layout. Lazy, so one
     * binding is created on first use and shared with toolbarBindingOf.
     */
    private val toolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }

    /**
     * A null URL becomes an empty string through orEmpty, so loadUrl is still called.
     */
    override fun initData() {
        // to process web view
        binding.webView.loadUrl(webUrl.orEmpty())
    }

    override fun startObserve() = Unit

    /**
     * goBack only moves back through WebView history. With no history it does nothing, and this
     * listener never closes the fragment.
     */
    override fun initListener() = toolbarBinding.ivBackToolbar.setMoreClick {
            binding.webView.goBack()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        setToolbar(toolbarBinding, title = webTitle, hideBack = true)
        // enable javascript
        binding.webView.settings.run {
            domStorageEnabled = true
            javaScriptEnabled = true
            blockNetworkImage = false;
            javaScriptCanOpenWindowsAutomatically = true;
            loadsImagesAutomatically = true;
        }

        // to process web view
        binding.webView.webChromeClient = WebChromeClient()

        // Loading the request URL in the same view and returning true keeps every link inside this
        // WebView instead of handing it to another app.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        // Replaces the plain WebChromeClient assigned just above, so only this client receives
        // callbacks.
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)

                // The page title is used only when no title was passed in, it differs from the
                // current text and it does not start with "http".
                if (webTitle.isNullOrBlank() &&
                    title != toolbarBinding.tvTitleToolbar.text &&
                    title?.startsWith("http") == false)
                    toolbarBinding.tvTitleToolbar.text = title
            }
        }
    }

    companion object {
        fun get(
            url: String?, title: String?
        ): WebFragment {
            val webFragment = WebFragment()
            webFragment.webUrl = url
            webFragment.webTitle = title
            return webFragment
        }

        @JvmStatic fun toolbarBindingOf(fragment: WebFragment): Any? = fragment.toolbarBinding
        /**
         * Does the same thing as the toolbar back icon, for callers outside the fragment.
         */
        @JvmStatic fun onBackClick(fragment: WebFragment): Any? = fragment.binding.webView.goBack()
    }
}
