/*
 * Base for screens built from a view binding. onCreate applies the window frame rate, injects
 * routed fields, sets up the system bars, inflates VB and sets it as content, then runs initView,
 * initListener, initData and startObserve in that order. binding is assigned before any hook runs,
 * so hooks may read it, but reading it before onCreate throws. setToolbar styles a shared toolbar
 * layout and sends its back icon to the back dispatcher.
 */
package com.melmera.lucky.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.melmera.lucky.R
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.util.ext.colorConvert
import com.melmera.lucky.util.ext.inflateWithGeneric
import com.melmera.lucky.util.ext.setFrameRate
import com.melmera.lucky.util.ext.setMoreClick
import common.applyStatusBarPadding
import common.setupSystemBars
import me.jessyan.autosize.AutoSizeConfig
import com.therouter.TheRouter

/**
 * BaseVMActivity without a view model; initListener also runs, after initView.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFrameRate(this)
        // Passing null instead of savedInstanceState means no saved fragment or view state is
        // restored; with onSaveInstanceState clearing outState, a recreated screen starts from
        // scratch.
        super.onCreate(null)
        TheRouter.inject(this)
        AutoSizeConfig.getInstance().isExcludeFontScale = true
        setupSystemBars(this)
        binding = inflateWithGeneric(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
        initData()
        startObserve()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    fun setToolbar(
        toolbarBinding: LayoutToolbarBinding,
        toolbarColor: Int? = R.color.white,
        title: String? = null
    ) {
        toolbarBinding.apply {
            clToolbar.applyStatusBarPadding()
            clToolbar.setBackgroundColor(toolbarColor.colorConvert(this@BaseActivity))
            tvTitleToolbar.text = title
            ivBackToolbar.setMoreClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    abstract fun startObserve()
}
