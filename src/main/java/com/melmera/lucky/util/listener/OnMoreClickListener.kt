package com.melmera.lucky.util.listener

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores taps coming within [INTERVAL] ms of the last one it passed on.
 */
abstract class OnMoreClickListener : View.OnClickListener {

    private var lastClick = -INTERVAL

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < INTERVAL) return
        lastClick = now
        onMoreClick(v)
    }

    abstract fun onMoreClick(v: View?)

    companion object {
        private const val INTERVAL = 500L
    }
}
