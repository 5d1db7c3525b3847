// Replacement written for this project for AndroidAutoSize's AutoSizeUtils.
package me.jessyan.autosize.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object AutoSizeUtils {
    /** [value] dp in pixels, rounded; a null context uses the system metrics. */
    @JvmStatic
    fun dp2px(context: Context?, value: Float): Int {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics) + 0.5f).toInt()
    }
}
