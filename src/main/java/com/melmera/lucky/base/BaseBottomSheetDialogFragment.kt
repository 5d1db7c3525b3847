/*
 * Base for bottom sheets built from a view binding. onCreateView inflates VB and sizes its root to
 * full width and the constructor's height. onViewCreated installs a show listener that expands the
 * sheet, then runs initView, initListener, initData and startObserve in that order. onStart posts
 * setupBottomSheetBehavior to the view, so the behaviour is adjusted after the root has been
 * measured, each time the fragment starts.
 */
package com.melmera.lucky.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.therouter.TheRouter
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melmera.lucky.util.ext.inflateWithGeneric

/**
 * BaseVMBottomSheetDialogFragment without a view model. dialogHeight -2f is WRAP_CONTENT, any
 * other value dp.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(
    private val dialogHeight: Float
) : BottomSheetDialogFragment() {

    /**
     * Ten dp converted to pixels once, when the fragment instance is constructed.
     */
    val defaultDialogRadius = SizeUtils.dp2px(10f).toFloat()
    lateinit var binding: VB

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    abstract fun startObserve()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's layoutInflater rather than the inflater argument; binding is set
        // here, before onViewCreated runs the hooks that read it.
        binding = inflateWithGeneric(layoutInflater)
        // The float comparison means only exactly -2f selects WRAP_CONTENT; 300f becomes
        // SizeUtils.dp2px(300f) pixels.
        val height = if (dialogHeight == ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()) ViewGroup.LayoutParams.WRAP_CONTENT
        else SizeUtils.dp2px(dialogHeight)
        return binding.root.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }

    override fun onStart() {
        super.onStart()
        // If no view was created, view is null and nothing is posted; posting lets the call see
        // the measured height.
        view?.post { setupBottomSheetBehavior(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces any show listener set on the dialog earlier; the expansion only happens once
        // the sheet container is found.
        dialog?.setOnShowListener { di ->
            (di as? BottomSheetDialog)?.let { bottomSheetDialog ->
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
                    bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    it.parent.parent.requestLayout()
                }
            }
        }
        initView()
        initListener()
        initData()
        startObserve()
    }

    companion object {
        /** Body of the runnable onStart posts: no collapsed state, peek at full height, clear container. */
        @JvmStatic
        fun setupBottomSheetBehavior(fragment: BaseBottomSheetDialogFragment<*>?) = fragment?.run {
            kotlin.runCatching {
                val parentView = view?.parent as? View
                (((parentView?.layoutParams) as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<View>)?.let {
                    it.skipCollapsed = true
                    // A null view gives a peek height of 0.
                    it.peekHeight = view?.measuredHeight ?: 0
                }
                parentView?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
