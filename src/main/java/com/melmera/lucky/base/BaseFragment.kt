/*
 * A fragment base that inflates its ViewBinding of type VB, injects TheRouter parameters in
 * onCreate and offers a shared toolbar setup. onViewCreated runs initView, startObserve and
 * initListener in that order, and the first onResume then calls initData, so observers are
 * registered before data is first loaded.
 */
package com.melmera.lucky.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.melmera.lucky.R
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.util.ext.colorConvert
import com.melmera.lucky.util.ext.inflateWithGeneric
import com.melmera.lucky.util.ext.setMoreClick
import common.applyStatusBarPadding
import com.therouter.TheRouter

abstract class BaseFragment<VB: ViewBinding>: Fragment() {

    var viewPager: ViewPager2? = null

    lateinit var binding: VB

    /**
     * Stays true until the first onResume, so initData runs once per fragment instance, even when
     * the fragment resumes again or its view is rebuilt.
     */
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        TheRouter.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateWithGeneric( layoutInflater)
        return binding.root
    }

    /**
     * toolbarColor passes through colorConvert with the fragment's context; a hideBack of null or
     * false keeps the back icon and makes it dispatch a back press.
     */
    fun setToolbar(
        toolbarBinding: LayoutToolbarBinding,
        toolbarColor: Int? = R.color.white,
        title: String? = null,
        hideBack:Boolean? =null,
    ) {
        toolbarBinding.apply {
            clToolbar.applyStatusBarPadding()
            clToolbar.setBackgroundColor(toolbarColor.colorConvert(context))
            tvTitleToolbar.text = title
            if (hideBack==true) {
                ivBackToolbar.visibility = View.GONE
            } else {
                ivBackToolbar.setMoreClick {
                    // The ?. calls make the click do nothing once the fragment has no activity.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            initData()
            isFirstLoad = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        startObserve()
        initListener()
    }

    abstract fun initView()

    abstract fun startObserve()

    abstract fun initListener()

    abstract fun initData()

}
