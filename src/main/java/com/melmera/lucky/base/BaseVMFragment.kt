/*
 * Base for plain fragments whose view binding is inflated from the subclass's type arguments and
 * whose hooks run at fixed points. initView and then startObserve run each time the view is
 * created. initData runs only on the first onResume of this instance, guarded by isFirstLoad.
 * setToolbar shows and fills a shared toolbar layout.
 */
package com.melmera.lucky.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.therouter.TheRouter
import com.melmera.lucky.R
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.util.ext.colorConvert
import com.melmera.lucky.util.ext.inflateWithGeneric

abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
    val mViewModel: VM by lazy { initVM() }
    var viewPager: ViewPager2? = null

    /**
     * This flag lives on the fragment, not on the view, so a view rebuilt from the back stack does
     * not run initData again.
     */
    private var isFirstLoad = true

    abstract fun initVM(): VM

    abstract fun initView()

    abstract fun initData()

    abstract fun startObserve()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        TheRouter.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateWithGeneric(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Example: the first resume calls initData and clears the flag; later resumes skip it
        // until a new instance is created.
        if (isFirstLoad) {
            initData()
            isFirstLoad = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        startObserve()
    }

    /**
     * 初始化toolbar
     * @toolbarBinding
     * @backgroundColor toolbar背景颜色
     * @title 标题
     * @isHiddenBack 是否隐藏返回按钮
     */
    fun setToolbar(
        toolbarBinding: LayoutToolbarBinding,
        backgroundColor: Int? = R.color.white,
        title: String? = null,
        isHiddenBack: Boolean? = null
    ) {
        toolbarBinding.clToolbar.visibility = View.VISIBLE
        // backgroundColor is a color resource id that colorConvert resolves against the current
        // context.
        toolbarBinding.clToolbar.setBackgroundColor(
            backgroundColor.colorConvert(
                context
            )
        )

        // A null title clears any earlier text.
        toolbarBinding.tvTitleToolbar.text = title
        // The back button is only ever hidden here and never made visible again, so a binding
        // reused after a hide keeps it gone.
        if (isHiddenBack == true) {
            toolbarBinding.ivBackToolbar.visibility = View.GONE
        }
    }

}
