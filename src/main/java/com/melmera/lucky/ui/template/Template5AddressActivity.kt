/*
 * Shows a delivery-booking page whose service text and two images come from the shared template
 * config on the MainViewModel singleton, and whose address line is rebuilt from that config's form
 * elements whenever the shared address value changes. Tapping the name, address or icon opens the
 * same address dialog. Submit refuses while the placeholder is shown, then packs every form
 * element into JSON and passes it to submitForm. Because the form elements live on the singleton
 * and outlive this page, finish wipes their entered values.
 */
package com.melmera.lucky.ui.template

import android.content.Context
import android.content.Intent

import com.melmera.lucky.R
import com.melmera.lucky.base.BaseActivity
import com.melmera.lucky.bean.main.MainConfig
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.Template5AddressActivityBinding
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.util.ext.commitAllowingStateLoss
import com.melmera.lucky.util.ext.loadRoundImage
import com.melmera.lucky.util.ext.loge
import com.melmera.lucky.util.ext.report2umeng
import com.melmera.lucky.util.ext.setMoreLoginCheckClick
import com.melmera.lucky.util.ext.setStyle
import com.melmera.lucky.util.ext.toast

import org.json.JSONObject

class Template5AddressActivity : BaseActivity<Template5AddressActivityBinding>() {

    /**
     * Bound from binding.root on first use, so binding must already exist; the toolbar views are
     * looked up inside the activity's own root layout.
     */
    private val toolbarBinding: LayoutToolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }

    override fun initView() {
        setToolbar(toolbarBinding, title = "预约配送")

        binding.apply {
            tvCallMe.setStyle(bg = "#FFECF6FF", stroke = R.color.main_color, strokeWidthDp = 1, cornerRadiusDp = 100f)
            flSubmit.setStyle(bg = R.color.main_color, cornerRadiusDp = 100f)
        }
    }

    override fun initListener() {
        binding.apply {
            tvName.setMoreLoginCheckClick { showAddressDialogFromName() }
            tvAddress.setMoreLoginCheckClick { showAddressDialogFromAddress() }
            ivAddress.setMoreLoginCheckClick { showAddressDialogFromIcon() }
            flSubmit.setMoreLoginCheckClick { submitAddressForm() }
        }
    }

    override fun initData() {
        binding.tvLL.text = intent.getStringExtra(TITLE)
        binding.tvType.text = "外卖配送"
    }

    override fun startObserve() {
        MainViewModel.instance.templateConfig.observe(this) {
            onMainConfig(it)
        }
        MainViewModel.instance.templateAddress.observe(this) {
            onTemplateAddressChanged(it)
        }
    }

    private fun onMainConfig(config: MainConfig) {
        config.template_page_5?.apply {
            binding.apply {
                // runCatching swallows the index error when qualification_desc has fewer than two
                // entries; with one entry, tvService and ivIMG1 are set before index 1 throws, and
                // ivIMG2 stays untouched.
                runCatching {
                    tvService.text = service_content
                    ivIMG1.loadRoundImage(qualification_desc[0].img_url)
                    ivIMG2.loadRoundImage(qualification_desc[1].img_url)
                }
            }
        }
    }

    /**
     * The text argument is only logged; the shown line is rebuilt from form elements 1, 3 and 4 of
     * the shared config.
     */
    private fun onTemplateAddressChanged(text: String) {
        runCatching {
            "+++++++++++++++".loge()
            var addressText = "请填写收货地址"
            MainViewModel.instance.templateConfig.value?.template_page_5?.form_elements?.apply {
                // Only element 1 decides whether the placeholder is replaced; with inputs "Li",
                // "138" and "Road 5" at indices 1, 3 and 4 the line reads "Li\t138\nRoad 5". With
                // fewer than two elements the lookup throws, runCatching catches it and tvName
                // keeps its previous text.
                if (!this[1]?.inputStr.isNullOrEmpty()) {
                    addressText =
                        "${this[1]?.inputStr}" + "\t" + "${this[3]?.inputStr}" + "\n" + "${this[4]?.inputStr}"
                }
            }
            binding.tvName.text = addressText
            text.loge()
        }
    }

    /**
     * Clears the entered form values before leaving the page.
     */
    override fun finish() {
        // Clearing both fields resets the shared config, so the next visit starts with the
        // placeholder and no chosen options.
        MainViewModel.instance.templateConfig.value?.template_page_5?.let {
            it.form_elements?.forEach { item ->
                item.inputStr = ""
                item.checkedName = ""
            }
        }
        super.finish()
    }

    private fun showAddressDialogFromName() =
        Template5AddressDialog.get().commitAllowingStateLoss(supportFragmentManager)

    private fun showAddressDialogFromAddress() =
        Template5AddressDialog.get().commitAllowingStateLoss(supportFragmentManager)

    private fun showAddressDialogFromIcon() =
        Template5AddressDialog.get().commitAllowingStateLoss(supportFragmentManager)

    private fun submitAddressForm() {
        // Matches the exact placeholder that onTemplateAddressChanged writes when element 1 has no
        // input.
        if (binding.tvName.text.equals("请填写收货地址")) {
            "请填写收货地址".toast()
            return
        }
        val mainVM = MainViewModel.instance
        val formInputStr = JSONObject()
        // Without template_page_5 the payload stays an empty object "{}" and is still submitted.
        if (mainVM.templateConfig.value?.template_page_5 != null) {
            "template_page:${mainVM.templateConfig.value?.template_page_5}".loge()
            formInputStr.put("template_page", "template_page_5")
            val json = JSONObject()
            MainViewModel.instance.templateConfig.value?.template_page_5?.apply {
                this.form_elements?.forEach {
                    // A non-empty inputStr wins over checkedName; elements sharing a name
                    // overwrite earlier ones, since put replaces the value.
                    json.put(it.name, if (it.inputStr.isNullOrEmpty()) it.checkedName else it.inputStr)
                }
            }
            // extra_data is stored as a string of JSON, not a nested object, giving e.g.
            // {"template_page":"template_page_5","extra_data":"{\"a\":\"b\"}"}.
            formInputStr.put("extra_data", "${json}")
        }
        val mFormInputStr = formInputStr.toString()
        mainVM.submitForm(this, mFormInputStr)
        // Reported right after submitForm is called, whatever its outcome.
        report2umeng("template_page_button_5")
    }

    companion object {
        const val TITLE = "title"
        const val DESC = "desc"

        fun jump(context: Context?, title: String? = "", desc: String? = null) {
            // A null context just returns without starting anything.
            context ?: return
            val intent = Intent(context, Template5AddressActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(DESC, desc)
            context.startActivity(intent)
        }

        /**
         * These static wrappers let Java code call the private members; each returns its result
         * boxed as Any?, Unit for the actions.
         */
        @JvmStatic fun toolbarBindingOf(activity: Template5AddressActivity): Any? = activity.toolbarBinding
        @JvmStatic fun showAddressDialogFromName(activity: Template5AddressActivity): Any? = activity.showAddressDialogFromName()
        @JvmStatic fun showAddressDialogFromAddress(activity: Template5AddressActivity): Any? = activity.showAddressDialogFromAddress()
        @JvmStatic fun showAddressDialogFromIcon(activity: Template5AddressActivity): Any? = activity.showAddressDialogFromIcon()
        @JvmStatic fun submitAddressForm(activity: Template5AddressActivity): Any? = activity.submitAddressForm()
        @JvmStatic fun onMainConfig(activity: Template5AddressActivity, config: MainConfig): Any? = activity.onMainConfig(config)
        @JvmStatic fun onTemplateAddressChanged(activity: Template5AddressActivity, text: String): Any? = activity.onTemplateAddressChanged(text)
    }
}
