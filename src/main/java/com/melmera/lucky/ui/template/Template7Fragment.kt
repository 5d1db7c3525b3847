/*
 * Shows a service page from the template_page_7 entry of MainViewModel's templateConfig: a banner
 * image, a price line, a cost note, service details and the button caption. initView sets the
 * toolbar from the routed title and styles ffSubmit. onConfigChanged then replaces the toolbar
 * text with the config title on each update. A tap on ffSubmit opens TemplateBookingDialog and
 * reports an event, and isTab, pageType and title come from the autowired injector.
 */
package com.melmera.lucky.ui.template

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.lifecycle.Observer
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

class Template7Fragment : BaseFragment<Template17FragmentBinding>() {

    var isTab: Boolean? = null

    var pageType: Int? = null

    var title: String? = null

    private val toolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }

    override fun initData() {}

    override fun initListener() {
        binding.ffSubmit.setMoreLoginCheckClick {
            onSubmitClick()
        }
    }

    private fun onSubmitClick() {
        // activity?. yields null when the fragment has no activity, and that null is passed on as
        // the manager.
        TemplateBookingDialog.get()
            .commitAllowingStateLoss(activity?.supportFragmentManager)
        context.report2umeng("template_page_button_7")
    }

    override fun initView() {
        // hideBack is true when any home menu button has shortcut_value template_page_7, read once
        // here from the current homeConfig value.
        setToolbar(toolbarBinding,
            title = title,
            hideBack = MainViewModel.instance.homeConfig.value?.menu_button?.firstOrNull { it.shortcut_value == "template_page_7" } != null
        )

        binding.ffSubmit.setStyle(bg = R.color.main_color, cornerRadiusDp = 100f)
    }

    override fun startObserve() {
        MainViewModel.instance.templateConfig.observe(this, Observer(::onConfigChanged))
    }

    private fun onConfigChanged(config: MainConfig) {
        config.template_page_7?.let {
            // Any exception inside is dropped, and the fields after the failing line keep their
            // old text.
            runCatching {
                toolbarBinding.tvTitleToolbar.text = it.title
                binding.ivBanner.loadImage(it.banner)
                // Builds ￥, then fee_standards in bold at 20dp, then plain "/起 " and
                // paid_services, so fee 99 with services x reads ￥99/起 x.
                binding.tvMoney.text = "￥".addSpan(
                        it.fee_standards.toString(),
                        listOf(StyleSpan(Typeface.BOLD), AbsoluteSizeSpan(20, true))
                    ).addSpan(
                    "/起 ${it.paid_services}"
                )

                binding.tvMoneyTip.text = it.cost_desc
                binding.tvQAContent.text = it.service_details
                binding.tvSubmit.text = it.form_title
            }
        }
    }

    /**
     * Static wrappers let Java callers reach the private members; the two that wrap Unit methods
     * return Unit as Any?.
     */
    companion object {
        @JvmStatic fun toolbarBindingOf(fragment: Template7Fragment): Any? = fragment.toolbarBinding
        @JvmStatic fun onSubmitClick(fragment: Template7Fragment): Any? = fragment.onSubmitClick()
        @JvmStatic fun onConfigChanged(fragment: Template7Fragment, config: MainConfig): Any? = fragment.onConfigChanged(config)
    }
}
