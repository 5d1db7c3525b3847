/*
 * Base for centered dialogs whose view binding is inflated from the subclass's type arguments.
 * onCreate applies a no-title style and onCreateView inflates the binding. onViewCreated runs
 * initView, initListener and initData in that order. onResume sizes the window each time the
 * fragment resumes, using pixel sizes from the constructor or defaults.
 */
package com.melmera.lucky.base

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.melmera.lucky.R
import com.melmera.lucky.util.ext.inflateWithGeneric

abstract class BaseVMDialogFragment<VM : BaseViewModel, VB : ViewBinding>
(
    private val dialogWidth: Int? = null,
    private val dialogHeight: Int? = null
) : DialogFragment() {

    lateinit var binding: VB
    var useEventBus = false

    val defaultDialogRadius = SizeUtils.dp2px(10f).toFloat()

    val mViewModel: VM by lazy { initVM() }

    abstract fun initVM(): VM

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateWithGeneric(layoutInflater)
        return binding.root
    }

    /**
     * The window exists only once the dialog is shown, so sizing is done here and applied again on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            val defaultDialogWidth: Int
            val defaultDialogHeight: Int
            // Example: a 1080px screen at density 3 with both sizes null gives 1080 - 96 = 984px
            // wide and 405 x 3 = 1215px high.
            defaultDialogWidth = dialogWidth ?: (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f))
            defaultDialogHeight = dialogHeight ?: SizeUtils.dp2px(405f)

            setLayout(defaultDialogWidth, defaultDialogHeight)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

}
