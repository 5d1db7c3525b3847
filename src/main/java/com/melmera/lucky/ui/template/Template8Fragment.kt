/*
 * Builds a four-field form screen from the template_page_8 section of the shared MainViewModel
 * config and submits its inputs as JSON. startObserve passes each templateConfig change to
 * onConfigChanged, which fills the titles, hints and field styles. onSubmitClick reads the same
 * config again to name the submitted keys, so the labels and keys both follow form_elements order.
 * The toolbar binding is bound lazily from binding.root, so it must not be touched before the view
 * binding exists. Companion functions expose the private members for a given fragment instance.
 */
package com.melmera.lucky.ui.template

import com.therouter.router.Autowired
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseFragment
import com.melmera.lucky.bean.main.MainConfig
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.Template48FragmentBinding
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.util.ext.loge
import com.melmera.lucky.util.ext.report2umeng
import com.melmera.lucky.util.ext.loadImage
import com.melmera.lucky.util.ext.setMoreLoginCheckClick
import com.melmera.lucky.util.ext.setStyle
import org.json.JSONObject

class Template8Fragment : BaseFragment<Template48FragmentBinding>() {
    /**
     * Set by Template8Fragment__TheRouter__Autowired from the is_tab route parameter when a parser
     * yields a non-null Boolean.
     */
    @Autowired(name = "is_tab") var isTab: Boolean? = null
    @Autowired(name = TITLE) var title: String? = null
    private val toolbarBinding by lazy {
        LayoutToolbarBinding.bind(binding.root)
    }

    override fun initView() {
        // hideBack is true when any home menu button has shortcut_value template_page_8. A null
        // homeConfig or a null menu list gives false.
        setToolbar(toolbarBinding, title = title, hideBack = MainViewModel.instance.homeConfig.value?.menu_button?.any { it.shortcut_value == "template_page_8" } ?: false)
        binding.flSubmit.setStyle(
            bg = R.color.main_color,
            cornerRadiusDp = 100f
        )
    }

    override fun initData() {}

    override fun initListener() {
        binding.flSubmit.setMoreLoginCheckClick {
            onSubmitClick()
        }
    }

    private fun onSubmitClick() {
        val viewModel = MainViewModel.instance
        // Without a template_page_8 config the object stays empty and the submitted string is
        // "{}". Otherwise extra_data is stored as a JSON string, not a nested object, e.g.
        // {"template_page":"template_page_8","extra_data":"{\"k\":\"v\"}"}.
        viewModel.submitForm(context, JSONObject().apply {
            if(viewModel.templateConfig.value?.template_page_8 != null) {
                ("template_page:" + viewModel.templateConfig.value?.template_page_8.toString()).loge()
                put("template_page", "template_page_8")
                put("extra_data", JSONObject().apply {
                    viewModel.templateConfig.value?.template_page_8?.form_elements?.let {
                        // Keys follow form_elements order: 0 duration, 1 like, 2 date, 3
                        // address. A missing element sends nothing for its input.
                        it.getOrNull(0)?.let { e -> put(e.name, binding.etDuration.text.toString()) }
                        it.getOrNull(1)?.let { e -> put(e.name, binding.etLike.text.toString()) }
                        it.getOrNull(2)?.let { e -> put(e.name, binding.etDate.text.toString()) }
                        it.getOrNull(3)?.let { e -> put(e.name, binding.etAddress.text.toString()) }
                    }
                }.toString())
            }
        }.toString())
        // Runs after submitForm returns, whether or not the config was present.
        context.report2umeng("template_page_button_8")
    }

    override fun startObserve() {
        MainViewModel.instance.templateConfig.observe(this) { onConfigChanged(it) }
    }

    private fun onConfigChanged(config: MainConfig) {
        // runCatching swallows any failure and discards it. With only two form_elements, the
        // duration and like rows are filled, then form_elements[2] throws, so the date and address
        // labels, hints and styles are skipped.
        config.template_page_8?.runCatching {
            toolbarBinding.tvTitleToolbar.text = title
            binding.ivBanner.loadImage(banner)
            binding.tvTitle.text = form_title
            binding.tvDuration.text = form_elements[0].title
            binding.etDuration.hint = form_elements[0].placeholder
            binding.etDuration.setStyle(bg = R.color.gray_f8f7f7, cornerRadiusDp = 4f)
            binding.tvLike.text = form_elements[1].title
            binding.etLike.hint = form_elements[1].placeholder
            binding.etLike.setStyle(bg = R.color.gray_f8f7f7, cornerRadiusDp = 4f)
            binding.tvDate.text = form_elements[2].title
            binding.etDate.hint = form_elements[2].placeholder
            binding.etDate.setStyle(bg = R.color.gray_f8f7f7, cornerRadiusDp = 4f)
            binding.tvAddress.text = form_elements[3].title
            binding.etAddress.hint = form_elements[3].placeholder
            binding.etAddress.setStyle(bg = R.color.gray_f8f7f7, cornerRadiusDp = 4f)
        }
    }

    /**
     * Static entry points that reach the private members of a given fragment. The two function
     * wrappers return Unit typed as Any?.
     */
    companion object {
        @JvmStatic fun toolbarBindingOf(fragment: Template8Fragment): Any? = fragment.toolbarBinding
        @JvmStatic fun onSubmitClick(fragment: Template8Fragment): Any? = fragment.onSubmitClick()
        @JvmStatic fun onConfigChanged(fragment: Template8Fragment, config: MainConfig): Any? = fragment.onConfigChanged(config)
    }
}
