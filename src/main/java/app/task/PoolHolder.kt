package app.task

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Plain stand-in: the executor behind MonitoredThreadPool and its core sizes by backlog. */
object PoolHolder {
    private val cpus = Runtime.getRuntime().availableProcessors()
    val coreSmall = cpus
    val coreMedium = cpus * 2
    val coreLarge = cpus * 4
    val threadPoolExecutor = ThreadPoolExecutor(coreSmall, coreLarge, 30, TimeUnit.SECONDS, LinkedBlockingQueue())
}
