/*
 * Shows a bottom-sheet form whose rows come from the template_page_5 form elements in the shared
 * MainViewModel config. Each row lets the user type text or tick up to four options. startObserve
 * feeds each config into the RecyclerView's models. bindFormItem writes edits straight into each
 * FormElement's inputStr and checkedName through text watchers and check listeners. Submit checks
 * the contacts, mobile and receive_address rows for empty input, then sets templateAddress and
 * dismisses. Every dismiss, from submit or the close icon, stores the adapter's models back into
 * the config's form_elements, so edited values outlast the dialog.
 */
package com.melmera.lucky.ui.template

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.core.widget.doAfterTextChanged
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseVMBottomSheetDialogFragment
import com.melmera.lucky.bean.main.FormElement
import com.melmera.lucky.bean.main.MainConfig
import com.melmera.lucky.databinding.Template2ItemBinding
import com.melmera.lucky.databinding.Template5AddressDialogBinding
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.util.ext.setMoreClick
import com.melmera.lucky.util.ext.setStyle
import com.melmera.lucky.util.ext.toast
import org.koin.androidx.viewmodel.ext.android.getViewModel

class Template5AddressDialog : BaseVMBottomSheetDialogFragment<MainViewModel, Template5AddressDialogBinding>(WindowManager.LayoutParams.WRAP_CONTENT.toFloat()) {
    companion object {
        /**
         * Builds the dialog with an empty argument Bundle; nothing here reads any arguments from
         * it.
         */
        fun get(
        ): Template5AddressDialog {
            val args = Bundle()
            val fragment = Template5AddressDialog()
            fragment.arguments = args
            return fragment
        }

        /**
         * The first two boxes work as one two-way choice: unchecking the first selects the second
         * option, e.g. options [A, B] gives A when checked and B when unchecked. The row needs at
         * least two options for options[1] to exist.
         */
        private fun onOption1Checked(model: FormElement,cb:CompoundButton, isChecked: Boolean) {
            model.checkedName = if (isChecked) {
                model.options.first()
            } else {
                model.options[1]
            }
        }

        /**
         * Mirror of the first handler: checked stores options[1], and unchecked falls back to the
         * first option.
         */
        private fun onOption2Checked(model: FormElement,cb:CompoundButton, isChecked: Boolean) {
            model.checkedName = if (isChecked) {
                model.options[1]
            } else {
                model.options.first()
            }
        }

        /**
         * The third and fourth boxes stand apart from the pair: unchecking clears checkedName to
         * an empty string instead of naming another option.
         */
        private fun onOption3Checked(model: FormElement,cb:CompoundButton, isChecked: Boolean) {
            model.checkedName = if (isChecked) {
                model.options[2]
            } else {
                ""
            }
        }

        private fun onOption4Checked(model: FormElement,cb:CompoundButton, isChecked: Boolean) {
            model.checkedName = if (isChecked) {
                model.options[3]
            } else {
                ""
            }
        }

        /**
         * Static forwarders that let Java call the private handlers and instance methods as plain
         * static methods; each passes its arguments through unchanged.
         */
        @JvmStatic fun onFirstOptionChecked(model: FormElement, cb: CompoundButton, isChecked: Boolean) = onOption1Checked(model, cb, isChecked)
        @JvmStatic fun onSecondOptionChecked(model: FormElement, cb: CompoundButton, isChecked: Boolean) = onOption2Checked(model, cb, isChecked)
        @JvmStatic fun onThirdOptionChecked(model: FormElement, cb: CompoundButton, isChecked: Boolean) = onOption3Checked(model, cb, isChecked)
        @JvmStatic fun onFourthOptionChecked(model: FormElement, cb: CompoundButton, isChecked: Boolean) = onOption4Checked(model, cb, isChecked)
        @JvmStatic fun onSubmitClick(dialog: Template5AddressDialog): Any? = dialog.onSubmitClick()
        /**
         * Closing goes through the overridden dismiss, so the form is saved even without
         * submitting.
         */
        @JvmStatic fun onCloseClick(dialog: Template5AddressDialog): Any? = dialog.dismiss()
        @JvmStatic fun onMainConfig(dialog: Template5AddressDialog, config: MainConfig): Any? = dialog.onMainConfig(config)
        @JvmStatic fun bindFormItem(dialog: Template5AddressDialog, holder: BindingAdapter.BindingViewHolder): Any? = with(dialog) { holder.bindFormItem() }
    }

    override fun dismiss() {
        // Writes the rows, with their edited inputStr and checkedName, back into the shared
        // config. The safe calls skip the write when no config or page is held.
        MainViewModel.instance.templateConfig.value?.template_page_5?.form_elements =
            binding.rvContent.bindingAdapter.models as List<FormElement>
        super.dismiss()
    }

    override fun initView() {
        binding.clRoot.setStyle(
            bg = R.color.dialog_bg_white,
            cornerRadii = floatArrayOf(
                defaultDialogRadius, defaultDialogRadius, defaultDialogRadius, defaultDialogRadius,
                0f, 0f, 0f, 0f
            )
        )
        // There is one view type: every FormElement uses template_2_item and is filled by
        // bindFormItem on each bind, including when a row view is recycled.
        binding.rvContent.linear().setup {
            addType<FormElement>(R.layout.template_2_item)
            onBind {
                bindFormItem()
            }
        }
        binding.flSubmit.setStyle(
            bg = R.color.main_color,
            cornerRadiusDp = 100f
        )
    }

    private fun BindingAdapter.BindingViewHolder.bindFormItem() {
        // Rows without a Template2ItemBinding are left untouched.
        val binding = getBindingOrNull<Template2ItemBinding>() ?: return
        // Any exception while binding, such as an index past the end of options, is caught and
        // dropped, leaving the row partly filled. The return below leaves bindFormItem itself,
        // because runCatching is inline.
        runCatching {
            val model = getModelOrNull<FormElement>() ?: return
            // A reused row first drops the watcher and check listeners of the row it showed before,
            // so setting its text and boxes below changes only this model.
            (binding.etInput.tag as? TextWatcher)?.let(binding.etInput::removeTextChangedListener)
            listOf(binding.cb1, binding.cb2, binding.cb3, binding.cb4).forEach { it.setOnCheckedChangeListener(null) }
            binding.tvName.text = model.title
            if (binding.tvName.text == "榴莲品种") {
                // Prefilled from the launching activity's title and not editable
                model.inputStr =
                    this@Template5AddressDialog.activity?.intent?.getStringExtra(Template5AddressActivity.TITLE)
                binding.etInput.setText(model.inputStr)
                binding.etInput.isEnabled = false
                // No watcher or check listener is attached on this path, so the model keeps only
                // the value taken from the intent.
                binding.cb1.visibility = View.GONE
                binding.cb2.visibility = View.GONE
                binding.cb3.visibility = View.GONE
                binding.cb4.visibility = View.GONE
            } else {
                binding.etInput.setText(model.inputStr)
                // doAfterTextChanged returns the watcher it adds, and keeping it in the tag lets
                // the next bind of this view remove it. setText runs before the watcher is
                // attached, so filling the box does not write back into the model.
                binding.etInput.tag = binding.etInput.doAfterTextChanged {
                    model.inputStr = it?.toString()
                }
                // With no placeholder the text box is hidden, so the row offers only its options.
                if (!model.placeholder.isNullOrEmpty()) {
                    binding.etInput.visibility = View.VISIBLE
                    binding.etInput.hint = model.placeholder
                } else {
                    binding.etInput.visibility = View.GONE
                }
                if (model.options.isNullOrEmpty()) {
                    binding.cb1.visibility = View.GONE
                    binding.cb2.visibility = View.GONE
                    binding.cb3.visibility = View.GONE
                    binding.cb4.visibility = View.GONE
                } else {
                    // takeIf { size > n } gives null when there are n or fewer options, which
                    // hides that box. For example, three options show cb1 to cb3 and hide cb4.
                    if (!model.options.takeIf { it.size > 0 }.isNullOrEmpty()) {
                        binding.cb1.visibility = View.VISIBLE
                        binding.cb1.text = model.options.first()
                        // The box is ticked when its option equals the saved checkedName, or
                        // equals default when checkedName is null or empty. Elvis binds tighter
                        // than ==, so the fallback value is what gets compared. The listener is
                        // attached only after this, so the initial tick does not call the handler.
                        binding.cb1.isChecked = model.options.first() == model.checkedName.takeIf { !it.isNullOrEmpty() } ?: model.default
                        binding.cb1.setOnCheckedChangeListener { _, isChecked ->
                            onOption1Checked(model,binding.cb1,isChecked)
                        }
                    } else {
                        binding.cb1.visibility = View.GONE
                    }
                    if (!model.options.takeIf { it.size > 1 }.isNullOrEmpty()) {
                        binding.cb2.visibility = View.VISIBLE
                        binding.cb2.text = model.options[1]
                        binding.cb2.isChecked = model.options[1] == model.checkedName.takeIf { !it.isNullOrEmpty() } ?: model.default
                        // On each bind, checkedName is then forced to one of the first two
                        // options. For example, with options [A, B], checkedName null and default
                        // B, cb1 is unticked, cb2 is ticked and checkedName becomes B. With cb2
                        // unticked it would become A.
                        model.checkedName = if(binding.cb2.isChecked){
                            model.options[1]
                        }else{
                            model.options.first()
                        }
                        binding.cb2.setOnCheckedChangeListener { _, isChecked ->
                            onOption2Checked(model,binding.cb2,isChecked)
                        }
                    } else {
                        binding.cb2.visibility = View.GONE
                    }
                    if (!model.options.takeIf { it.size > 2 }.isNullOrEmpty()) {
                        binding.cb3.visibility = View.VISIBLE
                        binding.cb3.text = model.options[2]
                        // When restoring their tick, the third and fourth boxes look only at
                        // default, not at checkedName.
                        binding.cb3.isChecked = model.options[2] == model.default
                        binding.cb3.setOnCheckedChangeListener { _, isChecked ->
                            onOption3Checked(model,binding.cb3,isChecked)
                        }
                    } else {
                        binding.cb3.visibility = View.GONE
                    }
                    if (!model.options.takeIf { it.size > 3 }.isNullOrEmpty()) {
                        binding.cb4.visibility = View.VISIBLE
                        binding.cb4.text = model.options[3]
                        binding.cb4.isChecked = model.options[3] == model.default
                        binding.cb4.setOnCheckedChangeListener { _, isChecked ->
                            onOption4Checked(model,binding.cb4,isChecked)
                        }
                    } else {
                        binding.cb4.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The dialog's own view model comes from Koin, while the form reads and writes the shared
     * MainViewModel.instance.
     */
    override fun initVM(): MainViewModel = getViewModel()

    override fun initData() {

    }

    override fun initListener() {
        binding.flSubmit.setMoreClick {
            onSubmitClick()
        }
        binding.ivClose.setMoreClick {
            dismiss()
        }
    }

    private fun onSubmitClick() {
        // Rows are checked in list order. The first required row left empty shows its toast and
        // returns, so at most one message appears and the dialog stays open. Rows with any other
        // name are not checked. For example, with contacts filled and mobile empty, the mobile
        // message shows and nothing is submitted.
        binding.rvContent.bindingAdapter.models?.forEach {
            it as FormElement
            when (it.name) {
                "contacts" -> {
                    if (it.inputStr.isNullOrEmpty()) {
                        "联系人不能为空".toast()
                        return
                    }
                }

                "mobile" -> {
                    if (it.inputStr.isNullOrEmpty()) {
                        "手机号不能为空".toast()
                        return
                    }
                }

                "receive_address" -> {
                    if (it.inputStr.isNullOrEmpty()) {
                        "地址不能为空".toast()
                        return
                    }
                }
            }
        }
        // This line runs only when all three checks pass; the overridden dismiss then saves the
        // rows.
        MainViewModel.instance.templateAddress.value = "222"
        dismiss()
    }

    override fun startObserve() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed; each emitted
        // config replaces the list's rows.
        MainViewModel.instance.templateConfig.observe(this) {
            onMainConfig(it)
        }
    }

    private fun onMainConfig(config: MainConfig) {
        // A failure while setting the models is ignored, leaving the previous rows on screen.
        runCatching {
            binding.rvContent.models =
                config.template_page_5?.form_elements
        }
    }
}
