// Replacement written for this project for bannerviewpager's BannerViewPager (com.zhpan.bannerview):
// a ViewPager2 showing a BaseBannerAdapter's pages, turning every 3 s while the registered
// lifecycle is resumed, with a row of dots for the current page.
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    private var adapter: BaseBannerAdapter<T>? = null
    private var pageClick: ((View, Int) -> Unit)? = null
    private var resumed = true
    private var normalWidth = 6 * resources.displayMetrics.density
    private var checkedWidth = normalWidth
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val turn = object : Runnable {
        override fun run() {
            // Turning past the last page jumps back to index 0, whereas bannerviewpager by default
            // loops onward without end.
            pager.currentItem = (pager.currentItem + 1) % pageCount()
            postDelayed(this, INTERVAL)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = invalidate()
        })
    }

    /** Pages turn only while [lifecycle] is resumed. */
    fun registerLifecycleObserver(lifecycle: Lifecycle) {
        resumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resumed = true
                Lifecycle.Event.ON_PAUSE -> resumed = false
                else -> return@LifecycleEventObserver
            }
            restartTurning()
        })
    }

    /**
     * This and the other setters return nothing, while bannerviewpager's return the
     * BannerViewPager so calls can be chained.
     */
    fun setAdapter(adapter: BaseBannerAdapter<T>) {
        this.adapter = adapter
    }

    /** Widths in pixels of the other pages' dots and of the current page's dot. */
    fun setIndicatorSliderWidth(normalWidth: Int, checkedWidth: Int) {
        this.normalWidth = normalWidth.toFloat()
        this.checkedWidth = checkedWidth.toFloat()
        invalidate()
    }

    fun setOnPageClickListener(listener: (clickedView: View, position: Int) -> Unit) {
        pageClick = listener
    }

    fun create() = create(null)

    /** Shows [data] with the adapter given to setAdapter. */
    fun create(data: List<T>?) {
        val adapter = checkNotNull(adapter) { "setAdapter was not called" }
        adapter.onPageClick = { view, position -> pageClick?.invoke(view, position) }
        adapter.setData(data)
        pager.adapter = adapter
        restartTurning()
    }

    fun refreshData(data: List<T>?) {
        adapter?.setData(data)
        restartTurning()
        invalidate()
    }

    private fun pageCount() = adapter?.itemCount ?: 0

    private fun restartTurning() {
        removeCallbacks(turn)
        if (resumed && isAttachedToWindow && pageCount() > 1) postDelayed(turn, INTERVAL)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartTurning()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turn)
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val count = pageCount()
        if (count < 2) return
        // Dots as tall as the normal width, one normal width apart, centred near the bottom.
        val height = normalWidth
        var left = (width - (count - 1) * normalWidth * 2 - checkedWidth) / 2
        val top = this.height - height * 3
        for (i in 0 until count) {
            val dotWidth = if (i == pager.currentItem) checkedWidth else normalWidth
            paint.color = if (i == pager.currentItem) 0xFFFFFFFF.toInt() else 0x80FFFFFF.toInt()
            canvas.drawRoundRect(left, top, left + dotWidth, top + height, height / 2, height / 2, paint)
            left += dotWidth + normalWidth
        }
    }

    private companion object {
        const val INTERVAL = 3000L
    }
}
