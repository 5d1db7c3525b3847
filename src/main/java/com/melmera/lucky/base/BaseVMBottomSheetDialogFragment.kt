/*
 * Base for bottom-sheet dialogs whose view binding is inflated from the subclass's type arguments
 * and whose sheet opens fully expanded. onCreateView picks the content height. onViewCreated
 * installs a show listener that expands the sheet, then runs the four subclass hooks in order.
 * onStart posts attachBottomSheetBehavior so that the behavior is looked up only after the view
 * has a parent and a measured height. mBottomSheetBehavior carries that behavior into the drag
 * callback, which, when compatibleScroll is true, snaps any slide or drag back to expanded.
 */
package com.melmera.lucky.base

import com.blankj.utilcode.util.BarUtils
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
 * dialogHeight is read as dp when needCovertDialogHeight is true and as pixels when it is false or
 * null.
 */
abstract class BaseVMBottomSheetDialogFragment<VM : BaseViewModel, VB : ViewBinding>
(
    private val dialogHeight: Float? = null,//dialogHeight 只为特殊情况使用，通常情况不用传，会有通用适配
    private val needOverrideInputMethod: Boolean? = false,
    private val compatibleScroll: Boolean? = false,//是否需要适配有滚动事件的下拉关闭问题
    private val needCovertDialogHeight:Boolean? = true//是否需要转换一下dialog高度
) : BottomSheetDialogFragment() {

    /**
     * DIALOG_RADIUS is converted from dp to pixels once, at construction, for subclasses to use.
     */
    val defaultDialogRadius = SizeUtils.dp2px(DIALOG_RADIUS).toFloat()
    lateinit var binding: VB
    /**
     * initVM runs on first access rather than at construction, so a subclass may rely on its own
     * initialized fields inside it.
     */
    val mViewModel: VM by lazy { initVM() }
    /**
     * Stays null until attachBottomSheetBehavior finds a BottomSheetBehavior on the parent's
     * layout params.
     */
    var mBottomSheetBehavior: BottomSheetBehavior<View>? = null

    abstract fun initVM(): VM

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    abstract fun startObserve()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view or hook exists, so injected fields are already set when
        // initView and the other hooks run.
        TheRouter.inject(this)
        if (needOverrideInputMethod == true) {//编辑框的dailog，会覆盖输入框
            // setStyle only takes effect before the dialog is built, and onCreate runs before
            // onCreateDialog.
            setStyle(STYLE_NORMAL, com.melmera.lucky.R.style.BottomSheetEdit)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = inflateWithGeneric(layoutInflater)
        // Example of the default branch: a 2400px real screen with an 80px status bar, a 130px
        // navigation bar and density 3 gives 2400 - 80 - 130 - 132 = 2058px.
        val defaultDialogHeight = if (needCovertDialogHeight == true) {//通用适配
            // WRAP_CONTENT is -2, so passing -2f keeps wrap content instead of converting -2 dp to
            // pixels.
            if (dialogHeight == ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                if(dialogHeight !=null){
                    SizeUtils.dp2px(dialogHeight)
                }else{
                    // 屏幕高度 - 系统状态栏高度 - 底部虚拟导航高度 - 44dp
                    val windowService = com.blankj.utilcode.util.Utils.getApp()
                        .getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    val screenHeight = windowService?.run {
                        val point = Point()
                        // getRealSize includes the system bars, which is why both bar heights are
                        // subtracted below.
                        defaultDisplay.getRealSize(point)
                        point.y
                    } ?: -1
                    val availableHeight = screenHeight - BarUtils.getStatusBarHeight()
                    val navigationBarHeight = context?.let {
                        // Looks the system dimension up by name; the result is 0 when it is not
                        // found or when the fragment has no context.
                        val identifier = it.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        if (identifier > 0) it.resources.getDimensionPixelSize(identifier) else 0
                    } ?: 0
                    availableHeight -
                            navigationBarHeight -
                            SizeUtils.dp2px(44f)
                }
            }
        } else {
            // With no conversion, the value is truncated straight to pixels, and null means wrap
            // content.
            dialogHeight?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT//常规用法
        }

        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultDialogHeight)
        return binding.root.apply {
            // Full width and the chosen height are set on the root, so the sheet container
            // measures the content at that size.
            this.layoutParams = ViewGroup.LayoutParams(layoutParams)
        }
    }

    override fun onStart() {
        super.onStart()
        // The post delays the work until after the pending layout pass, when measuredHeight is
        // available for peekHeight.
        view?.post {
            attachBottomSheetBehavior(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs once the dialog window is shown, the first point at which the
        // design_bottom_sheet container can be found.
        dialog?.setOnShowListener { di ->
            // 展开
            (di as? BottomSheetDialog)?.let { bottomSheetDialog ->
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
                    //不需要下拉，设置dialog不可拖拽
                    if(compatibleScroll == true){
                        // Turns off dragging for the whole sheet, so scroll gestures in the
                        // content cannot pull it down.
                        BottomSheetBehavior.from(it).isDraggable = false
                    }
                    //展开dialog
                    bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    //请求布局大小
                    it.parent.parent.requestLayout()
                }
            }
        }
        // The hooks run after super, so binding exists, in this order: initView, initListener,
        // initData, startObserve.
        initView()
        initListener()
        initData()
        startObserve()
    }

    companion object {
        /**
         * Value in dp.
         */
        const val DIALOG_RADIUS: Float = 10f

        /** Body of the runnable onStart posts: sets up the sheet's behavior once it is laid out. */
        @JvmStatic
        fun attachBottomSheetBehavior(fragment: BaseVMBottomSheetDialogFragment<*, *>?) = fragment?.run {
            // 绑定 BottomSheetBehavior 属性
            kotlin.runCatching {
                // Any exception in this block is caught and discarded by runCatching; the parent
                // is expected to be the sheet container, whose CoordinatorLayout params hold the
                // behavior.
                val parentView = view?.parent as? View
                mBottomSheetBehavior =
                    ((parentView?.layoutParams) as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<View>
                mBottomSheetBehavior?.let { behavior ->
                    /**
                     * 设置 skipCollapsed 属性为 true 后，拖拽 BottomSheetDialogFragment 将不会出现 STATE_COLLAPSED 状态
                     * 其中有 state 属性，可以监听 BottomSheet 状态
                     */
                    behavior.skipCollapsed = true
                    // Every slide offset and every drag start resets the state to expanded, so the
                    // sheet cannot be dragged shut.
                    if (compatibleScroll == true) {
                        behavior.addBottomSheetCallback(object :
                            BottomSheetBehavior.BottomSheetCallback() {
                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                            }

                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                if (BottomSheetBehavior.STATE_DRAGGING == newState) {
                                    mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                        })
                    }
                    /**
                     * 设置 peekHeight 为内容视图的测量高度
                     */
                    behavior.peekHeight = view?.measuredHeight ?: 0
                }
                // Clears the container's background so that only the content view's own background
                // is drawn.
                parentView?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
