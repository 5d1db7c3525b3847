/*
 * Shows a one-field form page driven by the template_page_6 entry of MainViewModel's shared
 * templateConfig, and sends the typed phone text through MainViewModel.submitForm. initView styles
 * the card, the field and the button. startObserve ties onConfigChanged to templateConfig, so each
 * new config refills the toolbar, title, description and hint. initListener routes taps on
 * tvSubmit to onSubmitClick, and the autowired injector sets isTab and title from route arguments.
 */
package com.melmera.lucky.ui.template

import androidx.lifecycle.Observer
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseFragment
import com.melmera.lucky.bean.main.MainConfig
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.Template6FragmentBinding
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.util.ext.loge
import com.melmera.lucky.util.ext.report2umeng
import com.melmera.lucky.util.ext.setMoreLoginCheckClick
import com.melmera.lucky.util.ext.setStyle
import org.json.JSONObject

class Template6Fragment : BaseFragment<Template6FragmentBinding>() {

    var isTab: Boolean? = null
    var title: String? = null

    /**
     * Binds the toolbar layout from the fragment's own root view, so it can only be read once
     * binding is available.
     */
    private val toolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }

    override fun initData() {}

    override fun initListener() {
        binding.tvSubmit.setMoreLoginCheckClick {
            onSubmitClick()
        }
    }

    private fun onSubmitClick() {
        val viewModel = MainViewModel.instance
        val json = JSONObject()

        // Without a template_page_6 entry nothing is put into json, and submitForm below still
        // runs with "{}".
        viewModel.templateConfig.value?.template_page_6?.let {
            "template_page:${viewModel.templateConfig.value?.template_page_6}".loge()

            json.put("template_page", "template_page_6")
            // extra_data is stored as a JSON string, not a nested object: a first element named
            // phone with input 123 gives "{\"phone\":\"123\"}".
            json.put(
                "extra_data", JSONObject().apply {
                    viewModel.templateConfig.value?.template_page_6?.form_elements?.let {
                        // The phone input is stored under the name of the first form element, if
                        // there is one.
                        it.firstOrNull()?.let { e -> this.put(e.name, binding.etPhone.text.toString()) }
                    }
                }.toString()
            )
        }

        viewModel.submitForm(context, json.toString())
        context.report2umeng("template_page_button_6")
    }

    override fun initView() {
        binding.llContent.setStyle(
            bg = R.color.white,
            stroke = R.color.main_color,
            cornerRadiusDp = 10f,
            strokeWidthDp = 4
        )
        binding.etPhone.setStyle(
            bg = "#FFF3F7FB",
            cornerRadiusDp = 10f,
        )
        binding.tvSubmit.setStyle(
            bg = R.color.main_color,
            cornerRadiusDp = 100f
        )
    }

    override fun startObserve() {
        MainViewModel.instance.templateConfig.observe(this, Observer(::onConfigChanged))
    }

    private fun onConfigChanged(config: MainConfig) {
        config.template_page_6?.let {
            runCatching {
                // runCatching drops any throw, so a failure in setToolbar also skips the text
                // updates below. hideBack is true when any home menu button has shortcut_value
                // template_page_6; the inner it there is the menu button, not the page config.
                setToolbar(toolbarBinding,
                    toolbarColor = R.color.transparent,
                    title = it.title,
                    hideBack = MainViewModel.instance.homeConfig.value?.menu_button?.firstOrNull { it.shortcut_value == "template_page_6" } != null
                )

                binding.tvTitle.text = it.title
                binding.tvDesc.text = it.form_desc
                binding.etPhone.hint = it.form_elements.firstOrNull()?.placeholder

            }
        }
    }

    /**
     * Static wrappers let Java callers reach the private members; the two that wrap Unit methods
     * return Unit as Any?.
     */
    companion object {
        @JvmStatic fun toolbarBindingOf(fragment: Template6Fragment): Any? = fragment.toolbarBinding
        @JvmStatic fun onSubmitClick(fragment: Template6Fragment): Any? = fragment.onSubmitClick()
        @JvmStatic fun onConfigChanged(fragment: Template6Fragment, config: MainConfig): Any? = fragment.onConfigChanged(config)
    }
}
