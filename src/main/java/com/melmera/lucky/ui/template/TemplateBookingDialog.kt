/*
 * Bottom-sheet booking form whose four labels, hints and submitted keys come from template_page_1
 * in the shared MainViewModel config. startObserve feeds each config change to onConfigChanged,
 * and the submit click reads the same config to build the JSON sent through submitForm. Inputs map
 * by form_elements position: 0 contacts, 1 phone, 2 address, 3 date.
 */
package com.melmera.lucky.ui.template

import android.os.Bundle
import android.view.WindowManager
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseBottomSheetDialogFragment
import com.melmera.lucky.bean.main.MainConfig
import com.melmera.lucky.databinding.TemplateBookingDialogBinding
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.util.ext.loge
import com.melmera.lucky.util.ext.setMoreLoginCheckClick
import com.melmera.lucky.util.ext.setStyle
import org.json.JSONObject

class TemplateBookingDialog : BaseBottomSheetDialogFragment<TemplateBookingDialogBinding>(WindowManager.LayoutParams.WRAP_CONTENT.toFloat()) {

    companion object {
        fun get(): TemplateBookingDialog {
            return TemplateBookingDialog().apply {
                // The dialog always starts with an empty, non-null arguments Bundle.
                arguments = Bundle()
            }
        }

        /**
         * Runs the private config handler on the given dialog and returns Unit typed as Any?.
         */
        @JvmStatic fun onConfigChanged(d: TemplateBookingDialog, config: MainConfig): Any? = d.onConfigChanged(config)
    }

    override fun initView() {
        binding.ffSubmit.setStyle(
            bg = R.color.main_color,
            cornerRadiusDp = 100f
        )
        // The first four radii carry defaultDialogRadius and the last four are zero. Under the
        // usual top-left, top-right, bottom-right, bottom-left x/y pair order, only the top
        // corners are rounded.
        binding.clRoot.setStyle(
            bg = R.color.dialog_bg_white,
            cornerRadii = floatArrayOf(defaultDialogRadius,defaultDialogRadius,defaultDialogRadius,defaultDialogRadius, 0f, 0f, 0f, 0f)
        )
        binding.etDate.setStyle(bg = "#FFF3F7FB", cornerRadiusDp = 6f)
        binding.etContacts.setStyle(bg = "#FFF3F7FB", cornerRadiusDp = 6f)
        binding.etPhone.setStyle(bg = "#FFF3F7FB", cornerRadiusDp = 6f)
        binding.etAddress.setStyle(bg = "#FFF3F7FB", cornerRadiusDp = 6f)
    }

    override fun initData() {}

    override fun initListener() {
        binding.ffSubmit.setMoreLoginCheckClick {
            val viewModel = MainViewModel.instance
            viewModel.submitForm(context, JSONObject().apply {
                // With no template_page_1 config the click submits "{}". Otherwise extra_data is a
                // JSON string nested as text.
                if(viewModel.templateConfig.value?.template_page_1 != null) {
                    ("template_page:" + viewModel.templateConfig.value?.template_page_1.toString()).loge()
                    put("template_page", "template_page_1")
                    put("extra_data", JSONObject().apply {
                        viewModel.templateConfig.value?.template_page_1?.form_elements?.let {
                            // Indexes 0 to 3 are read directly, so the config is expected to list
                            // at least four form elements. The key order differs from the screen
                            // order: date is index 3.
                            put(it[0].name, binding.etContacts.text.toString())
                            put(it[1].name, binding.etPhone.text.toString())
                            put(it[2].name, binding.etAddress.text.toString())
                            put(it[3].name, binding.etDate.text.toString())
                        }
                    }.toString())
                }
            }.toString())
        }
    }

    override fun startObserve() {
        MainViewModel.instance.templateConfig.observe(this) { config ->
            onConfigChanged(config)
        }
    }

    private fun onConfigChanged(config: MainConfig) {
        // A failure, such as a list shorter than four, is swallowed. Rows set before the failure
        // keep their values and later rows keep their layout defaults.
        config.template_page_1?.runCatching {
            binding.tvContacts.text = form_elements[0].title
            binding.etContacts.hint = form_elements[0].placeholder
            binding.tvPhone.text = form_elements[1].title
            binding.etPhone.hint = form_elements[1].placeholder
            binding.tvAddress.text = form_elements[2].title
            binding.etAddress.hint = form_elements[2].placeholder
            binding.tvDate.text = form_elements[3].title
            binding.etDate.hint = form_elements[3].placeholder
        }
    }

}
