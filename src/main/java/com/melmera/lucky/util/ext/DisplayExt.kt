/*
 * Pixel sizes converted from dp when the file is first loaded, plus helpers that resolve a color
 * value and test whether a touch falls inside a view's on-screen bounds.
 */
package com.melmera.lucky.util.ext

import com.blankj.utilcode.util.SizeUtils
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.melmera.lucky.R

/**
 * Each value is computed once, from the density SizeUtils reports at load time.
 */
val size112 = SizeUtils.dp2px(112f)
val size180 = SizeUtils.dp2px(180f)
val size240 = SizeUtils.dp2px(240f)
val size256 = SizeUtils.dp2px(256f)
val size144 = SizeUtils.dp2px(144f)
val size150 = SizeUtils.dp2px(150f)
val size108 = SizeUtils.dp2px(108f)
val size90 = SizeUtils.dp2px(90f)
val size65 = SizeUtils.dp2px(65f)
val size325 = SizeUtils.dp2px(325f)
val size260 = SizeUtils.dp2px(260f)
val size52 = SizeUtils.dp2px(52f)
val size208 = SizeUtils.dp2px(208f)
val size120 = SizeUtils.dp2px(120f)

val size200 = SizeUtils.dp2px(200f).toFloat()
val size228 = SizeUtils.dp2px(228f).toFloat()
val size267 = SizeUtils.dp2px(267f).toFloat()

/**
 * A String is parsed as a color literal and an Int is resolved as a color resource id; any other
 * value, or a null context, yields R.color.main_color as is.
 */
fun Any?.colorConvert(context: Context?) =
    if (context == null) R.color.main_color else when (this) {
        is String -> Color.parseColor(this)
        is Int -> ContextCompat.getColor(context, this)
        else -> R.color.main_color
    }

/**
 * 点击了EidtText以外的区域，隐藏键盘
 */
fun View?.isShouldHideKeyboard(event: MotionEvent): Boolean {
    // True only for an EditText touched outside its screen rectangle; the bounds are exclusive, so
    // a touch exactly on an edge counts as outside, and null or other views give false.
    if (this is EditText) {
        val location = intArrayOf(0, 0)
        getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val bottom = top + height
        val right = left + width
        // 点击的位置在EditText的内部，不需要隐藏
        return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
    }
    return false
}

/**
 * 判断点击的点是否在view内部
 */
fun View.isTouchPointInView(event: MotionEvent): Boolean {
    var x: Int = event.rawX.toInt();
    var y: Int = event.rawY.toInt();
    val location = IntArray(2)
    getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]
    // Uses measured size and inclusive bounds: a view at left 10 with measured width 50 accepts
    // raw x from 10 to 60.
    val right = left + measuredWidth
    val bottom = top + measuredHeight
    // 如果传入的坐标在控件内部，则返回true
    return y in top..bottom && x >= left && x <= right
}
