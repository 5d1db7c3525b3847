package actions

import com.therouter.TheRouter

/** Logs every frame of the calling thread's stack trace. */
object StackTraceLogger : () -> Unit {
    override fun invoke() {
        // One DEBUG entry per frame, innermost frame first.
        Thread.currentThread().stackTrace.forEach {
            TheRouter.logCat(
                "ActionManager",
                it.toString(),
            )
        }
    }
}
