/*
 * Shows a single-choice list of variety types taken from the template_page_5 section of the shared
 * template config, then opens Template5AddressActivity with the chosen item's title and
 * description. startObserve subscribes to MainViewModel.instance.templateConfig, and each emission
 * rebuilds the toolbar, the header texts and the RecyclerView adapter. A row click goes to the
 * companion's handleItemClick, which clears the old selection and calls setChecked. The onChecked
 * callback then writes the flag into the VarietyType model and redraws the row, and bindItemHolder
 * picks the check icon from that flag. The submit button later reads the same flag back to find
 * the selection.
 */
package com.melmera.lucky.ui.template

import android.content.Intent
import com.baidu.location.LocationClient
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseFragment
import com.melmera.lucky.bean.main.MainConfig
import com.melmera.lucky.bean.main.VarietyType
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.Template5FramgentBinding
import com.melmera.lucky.databinding.Template5ItemBinding
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.util.ext.loadImage
import com.melmera.lucky.util.ext.report2umeng
import com.melmera.lucky.util.ext.setMoreLoginCheckClick
import com.melmera.lucky.util.ext.setStyle

/**
 * The isTab and title fields are filled by Template5Fragment__TheRouter__Autowired from the
 * "is_tab" and "title" arguments.
 */
class Template5Fragment : BaseFragment<Template5FramgentBinding>() {

    var isTab: Boolean? = null

    var title: String? = null

    private val toolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }

    override fun startObserve() {
        // Observing with the fragment as owner ties the subscription to its lifecycle, and every
        // new config value rebuilds the list from scratch.
        MainViewModel.instance.templateConfig.observe(this) { config ->
            onTemplateConfigChanged(config)
        }
    }

    private fun onTemplateConfigChanged(config: MainConfig) {
        // Nothing happens when template_page_5 is null, and runCatching swallows any exception, so
        // a failure part way through leaves the earlier views set and the rest unbound.
        config.template_page_5?.run {
            runCatching {
                setToolbar(
                    toolbarBinding,
                    title = title,
                    hideBack = MainViewModel.instance.homeConfig.value?.menu_button?.firstOrNull {
                        it.shortcut_value == "template_page_5"
                    } != null
                )
                binding.tvTitle.text = title
                binding.tvDesc.text = supporting_regions
                val rvList = binding.rvList
                rvList.linear().setup {
                    addType<VarietyType>(R.layout.template_5_item)
                    onBind { bindItemHolder() }
                    // The initial checked state comes from the server's is_default flag: 1 means
                    // checked and any other value means unchecked.
                    models = variety_types.apply { forEach { it.checked = it.is_default == 1 } }
                    onFastClick(R.id.clRoot) { handleItemClick(this@setup) }
                    // setChecked from handleItemClick lands here and stores the flag in the model,
                    // which bindItemHolder reads.
                    onChecked { index, checked, allChecked ->
                        getModel<VarietyType>(index).checked = checked
                        notifyItemChanged(index)
                    }
                }
                // singleMode is set after setup has already attached the adapter.
                rvList.bindingAdapter.singleMode = true
            }
        }
    }

    override fun initData() {
    }

    override fun initView() {
        binding.flSubmit.setStyle(R.color.main_color, cornerRadiusDp = 100f)
    }

    override fun initListener() {
        binding.flSubmit.setMoreLoginCheckClick {
            onSubmitClick()
        }
    }

    var mLocationClient : LocationClient?=null
    private fun initMap(){
    }



    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()


    }

    private fun onSubmitClick() {
        context.report2umeng("template_page_button_5")
        // The first model with checked == true is taken, and when none is checked the click does
        // nothing.
        val item = binding.rvList.models?.find { (it as VarietyType).checked == true }
        if (item != null) {
            val type = item as VarietyType
            startActivity(
                Intent(context, Template5AddressActivity::class.java)
                    .putExtra(Template5AddressActivity.TITLE, type.title)
                    .putExtra(Template5AddressActivity.DESC, type.desc)
            )
        }
    }


    companion object {
        @JvmStatic fun toolbarBindingOf(fragment: Template5Fragment): Any? = fragment.toolbarBinding
        @JvmStatic fun onSubmitClick(fragment: Template5Fragment): Any? = fragment.onSubmitClick()
        @JvmStatic fun onTemplateConfigChanged(fragment: Template5Fragment, config: MainConfig): Any? = fragment.onTemplateConfigChanged(config)
        @JvmStatic fun onItemClick(adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder, viewId: Int): Any? = holder.handleItemClick(adapter)

        // Single choice: uncheck the currently checked item before checking the clicked one
        private fun BindingAdapter.BindingViewHolder.handleItemClick(adapter: BindingAdapter) {
            // Clicking the row that is already selected is a no-op, so it can't be unchecked this
            // way.
            if (getModel<VarietyType>().checked == true) return
            val index = adapter.models?.indexOfFirst { (it as? VarietyType)?.checked == true }
            if (index != -1) {
                (adapter.models?.get(index!!) as? VarietyType)?.checked = false
                adapter.notifyItemChanged(index!!)
            }
            // modelPosition is the clicked row's position; setChecked routes through the onChecked
            // callback in setup.
            adapter.setChecked(modelPosition, true)
        }

        private fun BindingAdapter.BindingViewHolder.bindItemHolder() {
            getBindingOrNull<Template5ItemBinding>()?.let {
                runCatching {
                    getModelOrNull<VarietyType>()?.run {
                        it.tvName.text = title
                        it.tvDesc.text = desc
                        // The icon mirrors the model's checked flag, so a row redraws correctly
                        // only after that flag has been updated.
                        it.ivCheck.loadImage(if(checked == true) R.mipmap.login_cb_cur else R.mipmap.login_cb_normal)
                    }
                }
            }
        }

    }

}
