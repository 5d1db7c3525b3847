/*
 * Shows a form described by the template_page_2 section of the shared MainViewModel config and
 * submits what the user enters. startObserve rebuilds the toolbar, banner, texts and list rows
 * whenever templateConfig changes. Each row writes the user's text and chosen option back into its
 * own model item, so state survives row reuse. On submit, onSubmitClick reads those items, builds
 * a JSON payload and passes it to MainViewModel.submitForm.
 */
package com.melmera.lucky.ui.template

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseFragment
import com.melmera.lucky.bean.main.MainConfig
import com.melmera.lucky.bean.main.TemplatePage2
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.Template2FragmentBinding
import com.melmera.lucky.databinding.Template2ItemBinding
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.util.ext.loadImage
import com.melmera.lucky.util.ext.loge
import com.melmera.lucky.util.ext.report2umeng
import com.melmera.lucky.util.ext.setMoreLoginCheckClick
import com.melmera.lucky.util.ext.setStyle
import org.json.JSONObject

/**
 * Des：选择模板
 */
class Template2Fragment : BaseFragment<Template2FragmentBinding>() {

    /**
     * Filled by Template2Fragment__TheRouter__Autowired, which assigns it only when a resolver
     * returns a non-null value.
     */
    var title: String? = null

    override fun initView() {
        binding.rvContent.linear().setup {
            addType<TemplatePage2.Template2ContentItem>(R.layout.template_2_item)

            onBind {
                val binding = getBindingOrNull<Template2ItemBinding>() ?: return@onBind
                // Any exception while binding a row is swallowed, which leaves that row partly
                // bound.
                runCatching {
                    getModelOrNull<TemplatePage2.Template2ContentItem>()?.apply {
                        binding.tvName.text = title
                        // A reused row drops the watcher of the item it showed before, then shows
                        // this item's text.
                        (binding.etInput.tag as? TextWatcher)?.let(binding.etInput::removeTextChangedListener)
                        // This runs after the old watcher is removed and before the new one is
                        // added, so loading the text does not write back into inputStr.
                        binding.etInput.setText(inputStr)
                        // The watcher is kept in the view's tag so that the next bind of this row
                        // can find and remove it.
                        binding.etInput.tag = object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Clearing the field stores "" rather than null. At submit time ""
                                // still takes precedence over checkedName.
                                inputStr = s?.toString()
                            }

                        }.also(binding.etInput::addTextChangedListener)

                        // The hint is set only when the field is shown.
                        binding.etInput.visibility = if (placeholder.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            binding.etInput.hint = placeholder
                            View.VISIBLE
                        }

                        if (options.isNullOrEmpty()) {
                            binding.cb1.visibility = View.GONE
                            binding.cb2.visibility = View.GONE
                            binding.cb3.visibility = View.GONE
                            binding.cb4.visibility = View.GONE
                        } else {
                            // The listener is attached before the isChecked assignments below, so
                            // checking the default option also sets checkedName without a tap; a
                            // rebound row keeps the option already chosen. A cleared group reports
                            // -1 and maps to "".
                            binding.rg.setOnCheckedChangeListener { _, checkedId ->
                                val selectedOption = when (checkedId) {
                                    binding.cb1.id -> options.first()
                                    binding.cb2.id -> options[1]
                                    binding.cb3.id -> options[2]
                                    binding.cb4.id -> options[3]
                                    else -> ""
                                }
                                checkedName = selectedOption
                            }
                            // Only the first four options get a button. With options ["A","B"],
                            // checkedName null and default "B", cb1 shows "A" unchecked, cb2 shows
                            // "B" and is checked so checkedName becomes "B", and cb3 and cb4 are
                            // hidden.
                            if (options.size > 0) {
                                binding.cb1.visibility = View.VISIBLE
                                binding.cb1.text = options.first()
                                binding.cb1.isChecked = options.first() == (checkedName ?: default)
                            } else {
                                binding.cb1.visibility = View.GONE
                            }
                            if (options.size > 1) {
                                binding.cb2.visibility = View.VISIBLE
                                binding.cb2.text = options[1]
                                binding.cb2.isChecked = options[1] == (checkedName ?: default)
                            } else {
                                binding.cb2.visibility = View.GONE
                            }
                            if (options.size > 2) {
                                binding.cb3.visibility = View.VISIBLE
                                binding.cb3.text = options[2]
                                binding.cb3.isChecked = options[2] == (checkedName ?: default)
                            } else {
                                binding.cb3.visibility = View.GONE
                            }
                            if (options.size > 3) {
                                binding.cb4.visibility = View.VISIBLE
                                binding.cb4.text = options[3]
                                binding.cb4.isChecked = options[3] == (checkedName ?: default)
                            } else {
                                binding.cb4.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        // Styles the submit button as a fully rounded pill in the main colour.
        binding.flSubmit.setStyle(
            bg = R.color.main_color,
            cornerRadiusDp = 100.0F
        )

        // initView calls initListener itself, so the submit click is wired as soon as the views
        // are set up.
        initListener()
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.flSubmit.setMoreLoginCheckClick {
            onSubmitClick()
        }
    }

    private fun onSubmitClick() {
        // The same singleton instance is used in onSubmitClick and startObserve, so submit reads
        // the config that the observer last rendered.
        val viewModel = MainViewModel.instance
        val jsonObject = JSONObject()
        // When template_page_2 is absent, "{}" is still submitted.
        if (viewModel.templateConfig.value?.template_page_2 != null) {
            "template_page:${viewModel.templateConfig.value?.template_page_2}".loge()
            jsonObject.put("template_page", "template_page_2")
            val extraJson = JSONObject()
            // Each item adds name → inputStr, or checkedName when inputStr is null. For example,
            // inputStr null and checkedName "B" gives {"<name>":"B"}.
            binding.rvContent.bindingAdapter.models?.forEach {
                it as TemplatePage2.Template2ContentItem
                extraJson.put(it.name, it.inputStr ?: it.checkedName)
            }
            // extra_data is put as a JSON string, not as a nested object.
            jsonObject.put("extra_data", extraJson.toString())
        }
        viewModel.submitForm(context, jsonObject.toString())
        // The event is reported after submitForm is called.
        context.report2umeng("template_page_button_2")
    }

    override fun startObserve() {
        // The fragment is the lifecycle owner, so updates arrive only while it is active.
        MainViewModel.instance.templateConfig.observe(this) {
            onTemplateConfigChanged(it)
        }
    }

    private fun onTemplateConfigChanged(config: MainConfig) {
        // A config with no template_page_2 leaves the current UI unchanged.
        config.template_page_2?.apply {
            // A failure part-way, for example in setToolbar or loadImage, skips the remaining
            // assignments.
            runCatching {
                setToolbar(
                    toolbarBinding,
                    title = title,
                    hideBack = MainViewModel.instance.homeConfig.value?.menu_button?.any {
                        it.shortcut_value == "template_page_2"
                    } ?: false
                )

                binding.ivBanner.loadImage(banner)
                binding.tvTitle.text = supporting_regions
                binding.tvContent.text = desc
                // Replacing the models rebinds every row, which restores inputStr and checkedName
                // from the new items.
                binding.rvContent.bindingAdapter.models = form_elements
            }
        }
    }

    /**
     * The toolbar views are bound lazily from the fragment's root, on first use in
     * onTemplateConfigChanged.
     */
    private val toolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }

    companion object {
        /**
         * These static wrappers expose the private members to callers outside the class. The
         * method wrappers return Unit as Any?.
         */
        @JvmStatic fun onSubmitClick(fragment: Template2Fragment): Any? = fragment.onSubmitClick()
        @JvmStatic fun toolbarBindingOf(fragment: Template2Fragment): Any? = fragment.toolbarBinding
        @JvmStatic fun onTemplateConfigChanged(fragment: Template2Fragment, config: MainConfig): Any? = fragment.onTemplateConfigChanged(config)
    }
}
