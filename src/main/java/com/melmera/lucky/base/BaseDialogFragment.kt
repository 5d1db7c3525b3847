/*
 * A dialog fragment base that inflates a ViewBinding of type VB, applies the no-title AlertDialog
 * style in onCreate and sizes its window on each resume. Subclasses fill in three hooks, which
 * onViewCreated calls as initView, then initListener, then initData.
 */
package com.melmera.lucky.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.melmera.lucky.R
import com.melmera.lucky.util.ext.inflateWithGeneric
import com.blankj.utilcode.util.SizeUtils

abstract class BaseDialogFragment<VB: ViewBinding>(
    private val dialogWidth: Int? = null,
    private val dialogHeight: Int? = null
): DialogFragment() {

    var useEventBus = false

    lateinit var binding: VB

    /**
     * Ten dp converted to pixels as a Float, for example 30f at density 3.
     */
    val defaultDialogRadius = SizeUtils.dp2px(10f).toFloat()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateWithGeneric(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the size is applied again whenever the dialog comes back; with
        // no width given, a 1080px screen at density 3 gives 1080 - 96 = 984px.
        dialog?.window?.apply {
            val defaultHeight = WindowManager.LayoutParams.WRAP_CONTENT
            // 未指定宽度时，使用屏幕宽度减去两侧 16dp 边距
            setLayout(dialogWidth ?: (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)), dialogHeight ?: defaultHeight)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

}
