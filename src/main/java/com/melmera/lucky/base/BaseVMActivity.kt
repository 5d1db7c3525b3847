/*
 * An activity base that builds its ViewBinding of type VB and its view model in onCreate, then
 * calls initView, initData and startObserve in that order, so, unlike BaseFragment, data loading
 * starts before observers are registered. It also sets the frame rate, injects TheRouter
 * parameters, turns off AutoSize font scaling and sets up the system bars. Saved state is dropped
 * at both ends: onCreate passes null to super, and onSaveInstanceState clears the bundle.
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

abstract class BaseVMActivity<VM: BaseViewModel, VB: ViewBinding>: AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var binding: VB

    var useDefaultBack = true

    /**
     * Built on first access by binding views found under binding.root, so it must not be read
     * before onCreate assigns binding.
     */
    private val toolbarBinding: LayoutToolbarBinding by lazy {
        LayoutToolbarBinding.bind(binding.root)
    }

    abstract fun initVM(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFrameRate(this)
        super.onCreate(null)
        // 为每个 Activity 注入 TheRouter 参数
        TheRouter.inject(this)
        // 在对应的 Activity 中处理适配问题
        AutoSizeConfig.getInstance().isExcludeFontScale = true
        setupSystemBars(this)
        binding = inflateWithGeneric(layoutInflater)
        setContentView(binding.root)
        //binding 实例化完再调用 initVM()
        mViewModel = initVM()
        initView()
        initData()
        startObserve()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 清除fragment等保存的状态
        outState.clear()
    }

    /**
     * 设置toolbar信息
     * @param toolbarColor 默认白色
     */
    fun setToolbar(
        toolbarBinding: LayoutToolbarBinding,
        toolbarColor: Int? = R.color.white,
        title: String? = null
    ) {
        toolbarBinding.apply {
            clToolbar.applyStatusBarPadding()
            clToolbar.setBackgroundColor(toolbarColor.colorConvert(this@BaseVMActivity))
            tvTitleToolbar.text = title
            // Unlike the fragment version, this always wires the back icon to the activity's back
            // dispatcher, with no option to hide it.
            ivBackToolbar.setMoreClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun startObserve()

}
