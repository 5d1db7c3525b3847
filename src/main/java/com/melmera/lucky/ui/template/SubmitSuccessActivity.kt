/*
 * Shows the confirmation screen after a template form is submitted. The styled submit button and
 * the toolbar back arrow both end the template flow through one shared close routine. The three
 * empty overrides mean all setup happens in initView.
 */
package com.melmera.lucky.ui.template

import com.blankj.utilcode.util.ActivityUtils
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseActivity
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.SubmitSuccessActivityBinding
import com.melmera.lucky.util.ext.setMoreClick
import com.melmera.lucky.util.ext.setStyle

class SubmitSuccessActivity : BaseActivity<SubmitSuccessActivityBinding>() {

    /**
     * Reads binding.root on first use, so it must not be touched before the base class has made
     * binding available.
     */
    private val toolbarBinding by lazy {
        LayoutToolbarBinding.bind(binding.root)
    }

    override fun initView() {
        setToolbar(toolbarBinding,title = "示例家政")
        binding.tvSubmit.run {
            setStyle(R.color.main_color, cornerRadiusDp = 100f)
            setMoreClick {
                closeTemplateFlow()
            }
        }
        toolbarBinding.ivBackToolbar.setMoreClick {
            closeTemplateFlow()
        }
    }

    /**
     * ActivityUtils.finishActivity closes every open instance of each given class, then this
     * screen finishes too, so back navigation cannot land inside the finished flow.
     */
    private fun closeTemplateFlow() {
        ActivityUtils.finishActivity(TemplateHostActivity::class.java)
        ActivityUtils.finishActivity(Template5AddressActivity::class.java)
        finish()
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun startObserve() {

    }

    /**
     * The static accessors return Any?, so both click entries hand back Unit after running the
     * close routine.
     */
    companion object {
        @JvmStatic fun toolbarBindingOf(activity: SubmitSuccessActivity): Any? = activity.toolbarBinding
        @JvmStatic fun onSubmitClick(activity: SubmitSuccessActivity): Any? = activity.closeTemplateFlow()
        @JvmStatic fun onBackClick(activity: SubmitSuccessActivity): Any? = activity.closeTemplateFlow()
    }
}
