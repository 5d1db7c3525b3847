/*
 * Builds an XLog configuration and a file printer, and adds String.loge helpers that log a string
 * at error level through a newly built Logger. The configuration enables thread info and a
 * three-frame stack trace. The printer writes date-named files into a log folder and cleans old
 * files using MAX_TIME.
 */
package com.melmera.lucky.util.ext

import android.os.Environment
import com.blankj.utilcode.util.Utils
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.Logger
import com.elvishew.xlog.formatter.thread.DefaultThreadFormatter
import com.elvishew.xlog.flattener.ClassicFlattener
import com.elvishew.xlog.formatter.stacktrace.DefaultStackTraceFormatter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator

// Log files older than two days are cleaned up
private const val MAX_TIME = 172800000L

@SuppressWarnings("all")
fun getXLogConfig(): LogConfiguration {
    return LogConfiguration.Builder().apply {
        // Int.MIN_VALUE is the lowest possible threshold, so no log level is filtered out.
        logLevel(Int.MIN_VALUE)
        enableThreadInfo()
        enableStackTrace(3)
        stackTraceFormatter(DefaultStackTraceFormatter())
        threadFormatter(DefaultThreadFormatter())
    }.build()
}

fun getXLogFilePrinter(): FilePrinter {
    // If storage is not mounted or externalCacheDir is null, the prefix is empty and the folder
    // becomes "/log". Otherwise the folder is "log" under the parent of the external cache dir.
    return FilePrinter.Builder(
        "${
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) Utils.getApp().externalCacheDir?.parentFile?.absolutePath ?: ""
            else ""
        }/log"
    ).apply {
        fileNameGenerator(DateFileNameGenerator())
        cleanStrategy(FileLastModifiedCleanStrategy(MAX_TIME))
        flattener(ClassicFlattener())

    }.build()
}

 fun String.loge(showLog: Boolean? = true, tag: String? = null) {
    // Only an explicit false suppresses output; both true and null log.
    if (showLog != false) {
        val logger = Logger.Builder()
        logger.tag(tag)
        logger.build().e(this)
    }
}

 fun String.loge(
    showLog: Boolean? = true,
    tag: String? = null,
    stackDepth: Int? = 3
) {
    if (showLog != false) {
        val logger = Logger.Builder()
        logger.tag(tag)
        // A null stackDepth falls back to three frames, matching the default.
        val depth = stackDepth ?: 3
        logger.enableStackTrace(depth)
        logger.build().e(this)
    }
}
