/*
 * Keeps submitted commands in its own deque and passes them one at a time to the shared executor
 * in PoolHolder, but only while that executor has spare core threads and a short backlog. Each
 * dispatch attempt also resizes the executor's core size to fit this pool's backlog. Every command
 * is wrapped with the submitting thread's stack trace and a TaskRunnable completion block. In
 * debug mode, those traces feed warnings about tasks that run too long or are submitted too often.
 * The submit, invoke and shutdown members skip the queue and call the shared executor directly.
 */
package app.task

import android.util.SparseArray
import app.callback.TaskRunnable
import com.therouter.TheRouter
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class MonitoredThreadPool: ExecutorService, Executor {

    val queue: ArrayDeque<TracedRunnable> = ArrayDeque()
    var currentTask: TracedRunnable? = null
    val taskTraces = SparseArray<TaskTrace>()
    var lastCheckTime = 0L
    val submitCounts = HashMap<String, Int>()

    /**
     * Counts submissions by the caller's full stack trace. Outside debug mode it drops all
     * tracking state and logs nothing.
     */
    fun checkTaskTrace(task: String) {
        if (!TheRouter.isDebug) {
            taskTraces.clear()
            submitCounts.clear()
            return
        }

        // The long-run scan happens at most once every 30 seconds. A task older than 30 seconds is
        // logged and its start time is reset, so it is reported again only after another 30
        // seconds.
        if (System.currentTimeMillis() - lastCheckTime > 30000) {
            for (i in 0 until taskTraces.size()) {
                val k = taskTraces.keyAt(i)
                val v = taskTraces.valueAt(i)
                if (System.currentTimeMillis() - v.startTime > 30000) {
                    v.startTime = System.currentTimeMillis()
                    TheRouter.logCat("ThreadPool", "该任务耗时过久，请判断是否需要优化代码\n" + v.trace)
                }
            }
            lastCheckTime = System.currentTimeMillis()
        }
        val count = (submitCounts[task] ?: 0) + 1
        // The sixth submission of the same trace logs a warning and resets its count to 0, so the
        // warning repeats every six submissions.
        if (System.currentTimeMillis() > 5000 && count > 5) {
            TheRouter.logCat("ThreadPool", "该任务被频繁添加，请判断是否需要优化代码\n$task")
            submitCounts[task] = 0
        } else {
            submitCounts[task] = count
        }
    }

    @Synchronized
    override fun execute(command: Runnable) {
        val trace = Thread.currentThread().stackTrace.joinToString("\n", postfix = "\n")
        checkTaskTrace(trace)
        queue.offer(TracedRunnable(command, trace, TaskRunnable(1, this, command)))
        if (currentTask == null) {
            scheduleNext()
        }
    }

    @Synchronized
    fun scheduleNext() {
        // Sends at most one queued task per call. For example, 150 queued tasks select coreMedium.
        // Nothing is sent while the executor's own queue holds more than 10 items or its active
        // threads reach the core size.
        PoolHolder.threadPoolExecutor.let { executor ->
            val main = executor.activeCount
            val under = executor.queue.size
            executor.corePoolSize = when {
                queue.size > 1000 -> PoolHolder.coreLarge
                queue.size > 100 -> PoolHolder.coreMedium
                else -> PoolHolder.coreSmall
            }
            if (under > 10 || main >= executor.corePoolSize) return
            queue.poll().let { task ->
                currentTask = task
                task?.let {
                    taskTraces.put(it.runnable.hashCode(), TaskTrace(it.trace))
                    executor.execute(it)
                    currentTask = null
                }
            }
        }
    }

    override fun shutdown() = PoolHolder.threadPoolExecutor.shutdown()

    override fun shutdownNow(): MutableList<Runnable> = PoolHolder.threadPoolExecutor.shutdownNow()

    override fun isShutdown(): Boolean = PoolHolder.threadPoolExecutor.isShutdown

    override fun isTerminated(): Boolean = PoolHolder.threadPoolExecutor.isTerminated

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean = PoolHolder.threadPoolExecutor.awaitTermination(timeout, unit)

    override fun <T : Any?> submit(task: Callable<T?>): Future<T?> = PoolHolder.threadPoolExecutor.submit(task)

    override fun <T : Any?> submit(task: Runnable, result: T?): Future<T?> = PoolHolder.threadPoolExecutor.submit(task, result)

    override fun submit(task: Runnable): Future<*> = PoolHolder.threadPoolExecutor.submit(task)

    override fun <T : Any?> invokeAll(tasks: MutableCollection<out Callable<T?>>): MutableList<Future<T?>> = PoolHolder.threadPoolExecutor.invokeAll(tasks)

    override fun <T : Any?> invokeAll(tasks: MutableCollection<out Callable<T?>>, timeout: Long, unit: TimeUnit): MutableList<Future<T?>> = PoolHolder.threadPoolExecutor.invokeAll(tasks, timeout, unit)

    override fun <T : Any?> invokeAny(tasks: MutableCollection<out Callable<T?>>): T? = PoolHolder.threadPoolExecutor.invokeAny(tasks)

    override fun <T : Any?> invokeAny(tasks: MutableCollection<out Callable<T?>>, timeout: Long, unit: TimeUnit): T? = PoolHolder.threadPoolExecutor.invokeAny(tasks, timeout, unit)
}
