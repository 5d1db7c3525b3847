/*
 * Hosts one fragment supplied by the caller and swaps it into fragmentContainer when the view is
 * set up.
 */
package com.melmera.lucky.ui.template

import androidx.fragment.app.Fragment
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseActivity
import com.melmera.lucky.databinding.TemplateHostActivityBinding

/**
 * Shows [fragment] in the activity's fragment container.
 */
class TemplateHostActivity : BaseActivity<TemplateHostActivityBinding>() {

    /**
     * Must be assigned before initView runs, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: Fragment

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }
    override fun initData() {}
    override fun initListener() {}

    override fun startObserve() {}
}
