/*
 * Extension helpers for Android views, covering visibility tracking, background styling, padding
 * and size changes, click wrappers and display refresh rate. The two visibility helpers do the
 * most work. onVisibilityChange hooks the view tree observer for layout, scroll and window focus,
 * plus the hierarchy listeners of optional parent groups. It keeps the last reported state in a
 * view tag so callers only hear about changes, and both visibility helpers undo their
 * registrations when the view detaches. The remaining functions are small wrappers over layout
 * params, padding, GradientDrawable and window attributes.
 */
package com.melmera.lucky.util.ext

import com.blankj.utilcode.util.SizeUtils

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.Window

import androidx.annotation.FloatRange
import androidx.viewpager2.widget.ViewPager2

import com.tencent.mmkv.MMKV
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.util.listener.OnMoreClickListener

import kotlin.math.roundToInt

/**
 * Pixel sizes computed once, when this file's top-level properties are first initialised, by
 * converting dp with the device density.
 */
val dp2 = SizeUtils.dp2px(2f)
val dp4 = SizeUtils.dp2px(4f)
val dp5 = SizeUtils.dp2px(5f)
val dp44 = SizeUtils.dp2px(44f)

/** 监听 ViewPager2 页面是否展示 */
fun ViewPager2.addOnPageVisibilityChangeListener(block: (position: Int, visible: Boolean) -> Unit) {
    // Holds the page last reported as visible, starting from the current item at registration
    // time.
    var lastPage = currentItem
    val listener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            runCatching {
                // When the same page is selected again, only a visible event is sent; otherwise
                // the old page is reported hidden before the new one is shown.
                if (lastPage != position) {
                    block(lastPage, false)
                }
                block(position, true)
                lastPage = position
            }.onFailure {
                "⚠️⚠️⚠️addOnPageVisibilityChangeListener:$it".loge(false)
            }
        }
    }
    // The callback is registered right away and stays active until the detach handler below runs.
    registerOnPageChangeCallback(listener)

    // 注册 ViewPager2 的解绑回调
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            if (v !is ViewPager2) return
            if (v.isAttachedToWindow) {
                v.unregisterOnPageChangeCallback(listener)
            }
            // This attach listener removes itself, so it runs at most once per registration.
            removeOnAttachStateChangeListener(this)
        }
    })
}

/**
 * Builds a new list snapshot of the current children, so later additions or removals do not change
 * a list already returned.
 */
val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }

/**
 * @param color 颜色
 * @param alpha 透明度 [0f, 1f]
 * @return 按透明度调整后的颜色
 */
fun getTranslucentColor(color: Int?, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
    if (color == null) return 0
    // alpha 不超过 1
    val a = alpha.coerceAtMost(1f)
    val b = Color.blue(color)
    val g = Color.green(color)
    val r = Color.red(color)
    // The new alpha scales the colour's existing alpha rather than replacing it. For example,
    // 0x80FF0000 with alpha 0.5f gives alpha round(128 × 0.5) = 64 and keeps red, green and blue.
    return Color.argb((Color.alpha(color) * a).roundToInt(), r, g, b)
}

/**
 * View 可见性变化的监听扩展
 *
 * @param viewGroups 监听其子 View 添加/移除的 ViewGroup
 * @param scrollable 是否监听滑动事件
 * @param block 回调 View 及其是否可见
 */
fun View.onVisibilityChange(
    viewGroups: List<ViewGroup>? = null,
    scrollable: Boolean = true,
    block: (View, Boolean) -> Unit,
) {
    val KEY_INIT = 112828121
    val KEY_VISIBILITY = -208931566
    // A tag marks views that are already wired, so calling this twice on the same view does not
    // register the listeners twice.
    if (this.getTag(KEY_INIT) == true) return
    val rect = Rect()
    // Shared visibility test. With no cached state it reports only once the view is visible, and
    // afterwards only when the state flips, storing each reported value in the tag.
    val checkVisibility: () -> Unit = {
        val cache = getTag(KEY_VISIBILITY) as? Boolean
        val visible = visiblePercent(rect) > 0f
        if (cache == null) {
            if (visible) {
                block(this, true)
                setTag(KEY_VISIBILITY, true)
            }
        } else if (cache != visible) {
            block(this, visible)
            setTag(KEY_VISIBILITY, visible)
        }
    }

    class LayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Set by the hierarchy listeners while a child added to a watched group is present, and
         * cleared on any child removal.
         */
        var addedView: View? = null

        override fun onGlobalLayout() {
            if (addedView != null) {
                val addedRect = Rect()
                addedView?.getGlobalVisibleRect(addedRect)
                val viewRect = Rect()
                this@onVisibilityChange.getGlobalVisibleRect(viewRect)
                // 新添加的 View 完全盖住当前 View 时视为不可见
                val visible = !addedRect.contains(viewRect)
                block(this@onVisibilityChange, visible)
                this@onVisibilityChange.setTag(KEY_VISIBILITY, visible)
            } else checkVisibility()
        }
    }

    val layoutListener = LayoutListener()

    // ViewGroup 添加/移除 view 的回调
    viewGroups?.forEachIndexed { _, viewGroup ->
        viewGroup.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                layoutListener.addedView = child
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                layoutListener.addedView = null
            }
        })
    }

    viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

    var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    if (scrollable) {
        scrollListener = ViewTreeObserver.OnScrollChangedListener { checkVisibility() }
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    val focusChangeListener = ViewTreeObserver.OnWindowFocusChangeListener {
        val cache = this.getTag(KEY_VISIBILITY) as? Boolean
        val visible = visiblePercent(rect) > 0f
        // On focus gain, a null cache counts as different, so the first focus event reports even
        // an invisible state. On focus loss, an event is sent only if the view was last reported
        // visible.
        val result = if (it) {
            // 窗口获得焦点
            if (cache == visible) {
                return@OnWindowFocusChangeListener
            }
            block(this, visible)
            visible
        } else {
            // 窗口失去焦点
            if (cache != true) {
                return@OnWindowFocusChangeListener
            }
            block(this, false)
            false
        }
        setTag(KEY_VISIBILITY, result)
    }
    viewTreeObserver.addOnWindowFocusChangeListener(focusChangeListener)

    // 注册 view 的解绑回调
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            // Removal is deferred to a posted runnable instead of running inside the detach
            // callback; the window's observer is read now, as v's own gives another one once
            // detached.
            val observer = v.viewTreeObserver
            post {
                try {
                    observer.removeOnGlobalLayoutListener(layoutListener)
                } catch (e: Exception) {
                    // 忽略移除失败
                }
                observer.removeOnWindowFocusChangeListener(focusChangeListener)
                scrollListener?.let {
                    observer.removeOnScrollChangedListener(it)
                }
                viewGroups?.forEach {
                    it.setOnHierarchyChangeListener(null)
                }
            }
            removeOnAttachStateChangeListener(this)
        }
    })
    // The init tag is written last, after every listener is registered.
    setTag(KEY_INIT, true)
}

@Suppress("DEPRECATION", "NOTHING_TO_INLINE")
inline fun View.setStyle(
    bg: Any? = null,
    stroke: Any? = null,
    strokeWidthDp: Int = 0,
    strokeWidthPx: Int? = 0,
    cornerRadiusDp: Float = 0f,
    cornerRadii: FloatArray? = null,
    dashWidth: Int = 0,
    dashGap: Int = 0,
    shape: Int = GradientDrawable.LINE,
    orientation: GradientDrawable.Orientation? = GradientDrawable.Orientation.TOP_BOTTOM,
    bgStart: Any? = null,
    bgEnd: Any? = null,
    withAlpha: Boolean? = true,
) {
    // A two-colour gradient is used only when both bgStart and bgEnd are given. Each colour goes
    // through colorConvert when withAlpha is true, or is cast directly to Int otherwise.
    val gradientDrawable = if (bgStart != null && bgEnd != null) {
        val start = if (withAlpha == true) bgStart.colorConvert(context) else bgStart as Int
        val end = if (withAlpha == true) bgEnd.colorConvert(context) else bgEnd as Int
        GradientDrawable(orientation, intArrayOf(start, end))
    } else GradientDrawable()
    if (bg != null) {
        (if (withAlpha == true) bg.colorConvert(context) else bg as? Int)?.let {
            gradientDrawable.setColor(it)
        }
    }
    // 描边宽度不能为 0
    if (stroke != null && !(strokeWidthPx == 0 && strokeWidthDp == 0)) {
        // A non-zero px width takes precedence over the dp width. This first stroke is solid
        // because both dash values are 0f.
        gradientDrawable.setStroke((if (strokeWidthPx != 0) strokeWidthPx!! else SizeUtils.dp2px(strokeWidthDp.toFloat())),
                                   stroke.colorConvert(context),
                                   0f,
                                   0f)
    }
    // 做圆角的处理
    if (cornerRadiusDp != 0f) gradientDrawable.cornerRadius = SizeUtils.dp2px(cornerRadiusDp).toFloat()
    // 分别设置各个圆角
    if (cornerRadii != null) gradientDrawable.cornerRadii = cornerRadii

    // When dash lengths are given, this call overrides the solid stroke with dashes converted from
    // dp, and only in this case is the shape applied. Otherwise the drawable keeps its default
    // rectangle shape.
    if (!(strokeWidthPx == 0 && strokeWidthDp == 0) && stroke != null && dashWidth != 0 && dashGap != 0) {
        gradientDrawable.setStroke((if (strokeWidthPx != 0) strokeWidthPx!! else SizeUtils.dp2px(strokeWidthDp.toFloat())),
                                   stroke.colorConvert(context),
                                   SizeUtils.dp2px(dashWidth.toFloat()).toFloat(),
                                   SizeUtils.dp2px(dashGap.toFloat()).toFloat())
        gradientDrawable.shape = shape
    }
    // A new drawable replaces the background on every call, so nothing from earlier styling is
    // kept.
    this.background = gradientDrawable
}

fun Window.setFrameRate(context: Context?) {
    runCatching {
        // Context.display is only read on API 31 and above. On older versions the window
        // attributes stay unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val display = context?.display
            val modes = display?.supportedModes
            // After sorting by ascending refresh rate, last() is the fastest mode. For example,
            // with modes at 60, 90 and 120 Hz the 90 Hz mode wins, and with 60 and 120 Hz the 120
            // Hz mode is chosen.
            modes?.sortBy { it.refreshRate }
            // 优先选择 90Hz 的模式，否则选择刷新率最高的模式
            val mode = modes?.find { it.refreshRate == 90f }?.modeId ?: modes?.last()?.modeId

            this.attributes = attributes.apply {
                // Reassigning attributes is what makes the window apply the change. If there is no
                // display or no modes, the cast of a null id throws and runCatching discards it,
                // leaving the window untouched.
                preferredDisplayModeId = mode as Int
            }
        }
    }
}

fun View?.setMoreClick(block: () -> Unit) {
    this?.runCatching {
        setOnClickListener(object : OnMoreClickListener() {
            override fun onMoreClick(v: View?) {
                // Exceptions thrown by the block are caught and dropped without logging.
                runCatching {
                    block()
                }
            }
        })
    }
}

fun View?.setMoreLoginCheckClick(umengKey: String? = null, umengValue: String? = null, block: () -> Unit) {
    this?.runCatching {
        setOnClickListener(object : OnMoreClickListener() {
            override fun onMoreClick(v: View?) {
                context.report2umeng(umengKey, umengValue)
                // A missing or blank token in the default MMKV store sends the login request
                // through MainViewModel instead of running the block. The report call runs first
                // in either case.
                val token = MMKV.defaultMMKV().decodeString("login_token", "")
                if (token.isNullOrBlank()) {
                    MainViewModel.instance.launch { MainViewModel.instance.normalLogin.emit(true) }
                } else {
                    block()
                }
            }
        })
    }?.onFailure {
        "click error:$it".loge()
    }
}

/**
 * Lets callers write group[i] for getChildAt(i).
 */
operator fun ViewGroup.get(i: Int): View = getChildAt(i)

val View.visibleHeightPercentage: Double
    get() {
        val rect = Rect()
        val visible = getLocalVisibleRect(rect)
        // Gives a percentage from 0 to 100 of the measured height. For example, 50 visible pixels
        // of a 200-pixel view gives 25.0.
        val percentage = rect.height().toDouble() / this.measuredHeight * 100
        return if (visible.not()) 0.0 else percentage
    }

fun View?.isTouchPointInView(x: Int, y: Int): Boolean {
    if (this == null) return false
    val location = IntArray(2)
    // Bounds come from on-screen coordinates with edges included, so x and y must also be raw
    // screen coordinates.
    this.getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]
    val right = left + this.measuredWidth
    val bottom = top + this.measuredHeight
    return y in top..bottom && x >= left && x <= right
}

fun View.resize(width: Int, height: Int) {
    val params = this.layoutParams
    // Nothing happens before the view has layout params. Setting them again is what triggers a new
    // layout.
    if (params != null) {
        params.width = width
        params.height = height
        this.layoutParams = params
    }
}

fun View.setHeight(height: Int) {
    layoutParams?.let {
        it.height = height
        layoutParams = it
    }
}

/**
 * These setters keep the other three sides' current padding. Left and right use absolute padding,
 * while the others use start and end padding, which respects layout direction.
 */
fun View.setPaddingBottom(value: Int) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, value)
}

fun View.setPaddingEnd(value: Int) {
    setPaddingRelative(paddingStart, paddingTop, value, paddingBottom)
}

fun View.setPaddingHorizontal(value: Int) {
    setPaddingRelative(value, paddingTop, value, paddingBottom)
}

fun View.setPaddingLeft(value: Int) {
    setPadding(value, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingRight(value: Int) {
    setPadding(paddingLeft, paddingTop, value, paddingBottom)
}

fun View.setPaddingStart(value: Int) {
    setPaddingRelative(value, paddingTop, paddingEnd, paddingBottom)
}

fun View.setPaddingTop(value: Int) {
    setPaddingRelative(paddingStart, value, paddingEnd, paddingBottom)
}

fun View.setPaddingVertical(value: Int) {
    setPaddingRelative(paddingStart, value, paddingEnd, value)
}

fun setRadius(view: View?, radius: Float) {
    if (view != null) {
        view.clipToOutline = true
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is given in dp and converted to pixels each time the outline is
                // queried, using the view's current size.
                outline.setRoundRect(0, 0, view.width, view.height, SizeUtils.dp2px(radius).toFloat())
            }
        }
    }
}

fun View.setWidth(width: Int) {
    layoutParams?.let {
        it.width = width
        layoutParams = it
    }
}

/**
 * 取View可见的比例，大于0为可见
 */
fun View.visiblePercent(rect: Rect): Float {
    // getLocalVisibleRect also fills rect with the visible area, so callers can reuse one Rect. A
    // detached or non-VISIBLE view always gives 0.
    val visible = getLocalVisibleRect(rect)
    return if (isAttachedToWindow && visibility == View.VISIBLE && visible) {
        val visibleArea = (rect.height() * rect.width()).toFloat()
        // This is a ratio of areas. For example, a 100×200 view with a 100×50 visible part gives
        // 5000 / 20000 = 0.25.
        visibleArea / (height * width)
    } else 0f
}
