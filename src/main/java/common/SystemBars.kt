package common

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.BarUtils

/** Pages draw under a transparent status bar with dark icons. */
fun setupSystemBars(activity: Activity) {
    BarUtils.transparentStatusBar(activity)
    BarUtils.setStatusBarLightMode(activity, true)
}

/** Keeps a top bar's content below the status bar drawn over it. */
fun View.applyStatusBarPadding() = setPadding(paddingLeft, BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
