package app.callback

import app.task.MonitoredThreadPool

/** Plain stand-in: run after each pooled command ([type] and [command] unused); schedules the pool's next task. */
class TaskRunnable(type: Int, private val pool: MonitoredThreadPool, command: Runnable) : () -> Unit {
    override fun invoke() = pool.scheduleNext()
}
