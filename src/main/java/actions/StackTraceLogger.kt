package actions

import com.bumptech.glide.d
import logging.LogLevel

/** Logs every frame of the calling thread's stack trace. */
object StackTraceLogger : () -> Unit {
    override fun invoke() {
        // One DEBUG entry per frame, innermost frame first.
        Thread.currentThread().stackTrace.forEach {
            d.e(
                "ActionManager",
                it.toString(),
                LogLevel.DEBUG
            )
        }
    }
}
