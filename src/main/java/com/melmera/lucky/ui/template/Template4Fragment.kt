/*
 * Shows a four-row form described by template_page_4 in MainViewModel's templateConfig and sends
 * it through MainViewModel.submitForm. initView sets the toolbar from the routed title and styles
 * the inputs. startObserve then runs applyTemplateConfig on each config value, which fills the
 * labels and hints by position 0 to 3. A submit click reads the same config again and maps those
 * four inputs to form_elements names. It then wraps the result into a JSON string and reports an
 * event.
 */
package com.melmera.lucky.ui.template

import com.therouter.router.Autowired
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseFragment
import com.melmera.lucky.bean.main.MainConfig
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.Template48FragmentBinding
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.util.ext.loadImage
import com.melmera.lucky.util.ext.loge
import com.melmera.lucky.util.ext.report2umeng
import com.melmera.lucky.util.ext.setMoreLoginCheckClick
import com.melmera.lucky.util.ext.setStyle
import org.json.JSONObject

/**
 * 通用页面模板4
 */
class Template4Fragment : BaseFragment<Template48FragmentBinding>() {

    /**
     * Filled from route key "page_type" only when a parser returns a non-null Int.
     */
    @Autowired(name = "page_type")
    var pageType: Int? = null

    @Autowired(name = TITLE)
    var title: String? = null

    @Autowired(name = "is_tab")
    var isTab: Boolean? = null

    /**
     * Bound lazily against the root view, so it is only touched once binding exists, first in
     * initView.
     */
    private val toolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }

    override fun initData() {
    }

    override fun initListener() {
        binding.flSubmit.setMoreLoginCheckClick {
            onSubmitClick()
        }
    }

    private fun onSubmitClick() {
        val viewModel = MainViewModel.instance
        // The JSON is built inside also and passed as a string. If the config or its
        // template_page_4 is null, submitForm still receives "{}" and the event is still reported.
        viewModel.submitForm(context, JSONObject().also {
            viewModel.templateConfig.value?.let { config ->
                config.template_page_4?.let { _ ->
                    "template_page:${viewModel.templateConfig.value?.template_page_4}".loge()
                    // This key tells the receiver which template produced the submission.
                    it.put("template_page", "template_page_4")
                    // Keys come from the form_elements names and values from the inputs in
                    // fixed order: 0 duration, 1 like, 2 date, 3 address, matching
                    // applyTemplateConfig. A repeated name keeps the last input; a missing element
                    // sends nothing for its input.
                    val extraData = JSONObject()
                    // Reads the config a second time, so a config update between the two reads
                    // would change which element names are used.
                    viewModel.templateConfig.value?.let { templateConfig ->
                        templateConfig.template_page_4?.let { page ->
                            page.form_elements?.let { elements ->
                                elements.getOrNull(0)?.let { e -> extraData.put(e.name, binding.etDuration.text.toString()) }
                                elements.getOrNull(1)?.let { e -> extraData.put(e.name, binding.etLike.text.toString()) }
                                elements.getOrNull(2)?.let { e -> extraData.put(e.name, binding.etDate.text.toString()) }
                                elements.getOrNull(3)?.let { e -> extraData.put(e.name, binding.etAddress.text.toString()) }
                            }
                        }
                    }
                    // extra_data is stored as a string and not as a nested object. For example,
                    // names "days" and "hobby" with inputs "3" and "tea" give extra_data
                    // "{\"days\":\"3\",\"hobby\":\"tea\"}".
                    it.put("extra_data", extraData.toString())
                }
            }
        }.toString())
        context.report2umeng("template_page_button_4")
    }

    private fun applyTemplateConfig(it: MainConfig) {
        val config = it.template_page_4
        if (config == null) return
        // A null form_elements throws at the first !!, and fewer than four elements throws an
        // index error. runCatching absorbs either one, so with three elements every row except the
        // address row gets filled.
        runCatching {
            // This overwrites the toolbar title that initView set from the routed title argument.
            toolbarBinding.tvTitleToolbar.text = config.title
            binding.ivBanner.loadImage(config.banner)
            binding.tvTitle.text = config.form_title
            binding.tvDuration.text = config.form_elements!![0].title
            binding.etDuration.hint = config.form_elements!![0].placeholder
            binding.tvLike.text = config.form_elements!![1].title
            binding.etLike.hint = config.form_elements!![1].placeholder
            binding.tvDate.text = config.form_elements!![2].title
            binding.etDate.hint = config.form_elements!![2].placeholder
            binding.tvAddress.text = config.form_elements!![3].title
            binding.etAddress.hint = config.form_elements!![3].placeholder
        }
    }

    override fun initView() {
        // homeConfig is read only once here. Back handling reacts only if a home menu button has
        // shortcut_value "template_page_4" at the moment the view is created.
        setToolbar(
            toolbarBinding,
            title = title,
            hideBack = MainViewModel.instance.homeConfig.value?.menu_button?.firstOrNull { it.shortcut_value == "template_page_4" } != null
        )
        // The four inputs share the same fill and 6dp corners, while the 100dp radius on the
        // submit button rounds it fully.
        binding.etDate.setStyle(
            "#FFF3F7FB",
            cornerRadiusDp = 6f
        )
        binding.etDuration.setStyle(
            "#FFF3F7FB",
            cornerRadiusDp = 6f
        )
        binding.etLike.setStyle(
            "#FFF3F7FB",
            cornerRadiusDp = 6f
        )
        binding.etAddress.setStyle(
            "#FFF3F7FB",
            cornerRadiusDp = 6f
        )
        binding.flSubmit.setStyle(
            R.color.main_color,
            cornerRadiusDp = 100f
        )
    }

    override fun startObserve() {
        MainViewModel.instance.templateConfig.observe(this) { applyTemplateConfig(it) }
    }

    companion object {
        @JvmStatic fun toolbarBindingOf(fragment: Template4Fragment): Any? = fragment.toolbarBinding
        @JvmStatic fun onSubmitClick(fragment: Template4Fragment): Any? = fragment.onSubmitClick()
        @JvmStatic fun applyTemplateConfig(fragment: Template4Fragment, config: MainConfig): Any? = fragment.applyTemplateConfig(config)
    }
}
