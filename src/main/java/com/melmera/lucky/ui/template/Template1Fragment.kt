/*
 * Renders the first service template page: a banner, a price line, a cost note, details text and a
 * submit button that opens a booking dialog. initView sets the toolbar title and back-arrow
 * visibility and styles the button. startObserve then subscribes to the shared template config and
 * refills the views on every emission, and this also replaces the toolbar title.
 */
package com.melmera.lucky.ui.template

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.drake.spannable.addSpan
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseFragment
import com.melmera.lucky.bean.main.MainConfig
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.Template17FragmentBinding
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.util.ext.commitAllowingStateLoss
import com.melmera.lucky.util.ext.loadImage
import com.melmera.lucky.util.ext.report2umeng
import com.melmera.lucky.util.ext.setMoreLoginCheckClick
import com.melmera.lucky.util.ext.setStyle

class Template1Fragment : BaseFragment<Template17FragmentBinding>() {

    private val toolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }

    /**
     * The router injector fills these from the page_type, title and is_tab arguments. Each one
     * stays null when no resolver supplies a value.
     */
    var pageType: Int? = null
    var title:String? = null
    var isTab:Boolean? = null

    override fun initView() {
        // The back arrow is hidden only when the home config lists a menu button whose
        // shortcut_value is template_page_1. If no home config is loaded, find yields null, the
        // comparison is false and the arrow shows.
        setToolbar(toolbarBinding, title = title, hideBack = MainViewModel.instance.homeConfig.value?.menu_button?.find { it.shortcut_value == "template_page_1" } != null)
        binding.ffSubmit.setStyle(R.color.main_color, cornerRadiusDp = 100f)
    }

    override fun initListener() {
        binding.ffSubmit.setMoreLoginCheckClick{
            showBookingDialog()
        }
    }

    private fun showBookingDialog() {
        // Shows the dialog, then logs the template_page_button_1 event whether or not the dialog
        // commit took effect.
        TemplateBookingDialog.get().commitAllowingStateLoss(activity?.supportFragmentManager)
        context.report2umeng("template_page_button_1")
    }

    override fun initData() {
    }

    override fun startObserve() {
        MainViewModel.instance.templateConfig.observe(this){ bindTemplateConfig(it) }
    }

    /**
     * Returns early when the config has no template_page_1 section. runCatching swallows any
     * exception, so a failure part way leaves the earlier views updated and the later ones
     * unchanged.
     */
    private fun bindTemplateConfig(config: MainConfig){
        val templateConfig = config.template_page_1?:return
        runCatching {
            toolbarBinding.tvTitleToolbar.text = templateConfig.title
            binding.ivBanner.loadImage(templateConfig.banner)
            // Spannable price line: currency sign, styled fee, then the service unit
            binding.tvMoney.text = "￥".addSpan(templateConfig.fee_standards.toString(), listOf(StyleSpan(Typeface.BOLD), AbsoluteSizeSpan(20,true))).addSpan("/起 "+templateConfig.paid_services)
            binding.tvMoneyTip.text = templateConfig.cost_desc
            binding.tvQAContent.text = templateConfig.service_details
            binding.tvSubmit.text = templateConfig.form_title
        }
    }

    companion object {
        @JvmStatic fun toolbarBindingOf(fragment: Template1Fragment): Any? = fragment.toolbarBinding
        @JvmStatic fun showBookingDialog(fragment: Template1Fragment): Any? = fragment.showBookingDialog()
        @JvmStatic fun bindTemplateConfig(fragment: Template1Fragment, config: MainConfig): Any? = fragment.bindTemplateConfig(config)
    }
}
