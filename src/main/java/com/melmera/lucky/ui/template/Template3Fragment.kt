/*
 * Shows an information page filled from the template_page_3 entry of the shared MainViewModel's
 * templateConfig. startObserve subscribes to that LiveData, and each value it emits runs
 * applyTemplateConfig, which sets the toolbar, the banner and four text blocks. The submit button
 * goes through setMoreLoginCheckClick and then opens SystemWebActivity with the url and title from
 * the config at that moment, and it reports an event. The companion object gives static callers
 * access to the private members.
 */
package com.melmera.lucky.ui.template

import com.therouter.router.Autowired
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseFragment
import com.melmera.lucky.bean.main.MainConfig
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.Template3FragmentBinding
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.ui.main.SystemWebActivity
import com.melmera.lucky.util.ext.loadImage
import com.melmera.lucky.util.ext.loge
import com.melmera.lucky.util.ext.report2umeng
import com.melmera.lucky.util.ext.setMoreLoginCheckClick
import com.melmera.lucky.util.ext.setStyle

const val TITLE = "title"

/**
 * 通用页面模板3
 * 信息页, 一个banner
 */
class Template3Fragment : BaseFragment<Template3FragmentBinding>() {

    /**
     * Set by Template3Fragment__TheRouter__Autowired only when a parser returns a non-null Boolean
     * for "is_tab", and otherwise stays null.
     */
    @Autowired(name = "is_tab")
    var isTab: Boolean? = null

    @Autowired(name = TITLE)
    var title: String? = null

    /**
     * Binds the toolbar views found under the fragment's root view on first access, so it needs
     * binding to exist already.
     */
    private val toolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }

    override fun initData() {}

    override fun initListener() {
        binding.flSubmit.setMoreLoginCheckClick {
            onSubmitClick()
        }
    }

    private fun onSubmitClick() {
        // Both values are read at click time, so before any config arrives the url and title
        // passed to jump are null.
        val url = MainViewModel.instance.templateConfig.value?.template_page_3?.url
        val title = MainViewModel.instance.templateConfig.value?.template_page_3?.title
        SystemWebActivity.jump(context, url, title)
        context.report2umeng("template_page_button_3")
    }

    private fun applyTemplateConfig(it: MainConfig) {
        val config = it.template_page_3
        // Without a template_page_3 entry the views keep whatever they showed before.
        if (config == null) return
        // runCatching swallows any exception here, so a failure partway leaves the later fields
        // unchanged.
        runCatching {
            "template_page:$config".loge()
            // The last argument is true only when some home menu button has shortcut_value
            // "template_page_3".
            setToolbar(
                toolbarBinding,
                R.color.transparent,
                config.title,
                MainViewModel.instance.homeConfig.value?.menu_button?.firstOrNull { it.shortcut_value == "template_page_3" } != null
            )

            binding.ivBanner.loadImage(config.banner)
            binding.tvServiceContent.text = config.service_content
            binding.tvServiceTime.text = config.service_duration
            binding.tvQA.text = config.common_problem
            binding.tvRemark.text = config.remarks
        }
    }

    override fun initView() {
        binding.flSubmit.setStyle(
            R.color.main_color,
            cornerRadiusDp = 100f
        )
    }

    override fun startObserve() {
        // The fragment is the lifecycle owner, so emissions stop when it is destroyed, and every
        // new value fills the views again.
        MainViewModel.instance.templateConfig.observe(this) { applyTemplateConfig(it) }
    }

    /**
     * Each wrapper returns the member's result as Any?, which is Unit for the two methods.
     */
    companion object {
        @JvmStatic fun toolbarBindingOf(fragment: Template3Fragment): Any? = fragment.toolbarBinding
        @JvmStatic fun onSubmitClick(fragment: Template3Fragment): Any? = fragment.onSubmitClick()
        @JvmStatic fun applyTemplateConfig(fragment: Template3Fragment, config: MainConfig): Any? = fragment.applyTemplateConfig(config)
    }
}
