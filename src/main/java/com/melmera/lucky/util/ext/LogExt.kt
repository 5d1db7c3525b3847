package com.melmera.lucky.util.ext

import android.os.Environment
import com.blankj.utilcode.util.Utils
import logging.LogConfigBuilder
import logging.LogConfiguration
import logging.LoggerBuilder
import thread.DefaultThreadFormatter
import flatten.DefaultFlattener
import stack.DefaultStackFormatter
import printer.FilePrinter
import printer.FilePrinterBuilder
import clean.FileCleanTime
import naming.DateFileNameGenerator
import format.DefaultFormatter

// Log files older than two days are cleaned up
private const val MAX_TIME = 172800000L

@SuppressWarnings("all")
fun getXLogConfig(): LogConfiguration {
    return LogConfigBuilder().apply {
        // Int.MIN_VALUE is below every level, so nothing is filtered out by level.
        logLevel = Int.MIN_VALUE
        showThread = true
        showFieldName = true
        showStack = true
        tag = null
        stackDepth = 3
        flattener = DefaultFlattener()
        stackFormatter = DefaultStackFormatter()
        threadFormatter = DefaultThreadFormatter()
    }.build()
}

fun getXLogFilePrinter(): FilePrinter {
    // The log folder sits beside the external cache dir, under its parent. If storage is unmounted
    // or that dir is null, the prefix is empty and the path becomes "/log".
    return FilePrinterBuilder(
        "${
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) Utils.getApp().externalCacheDir?.parentFile?.absolutePath ?: ""
            else ""
        }/log"
    ).apply {
        fileNameGenerator(DateFileNameGenerator())
        // MAX_TIME is 2 × 24 × 3600 × 1000 ms, so files older than two days are removed.
        cleaner(FileCleanTime(MAX_TIME))
        flattener(DefaultFormatter())

    }.build()
}

 fun String.loge(showLog: Boolean? = true, tag: String? = null) {
    if (showLog == false) {
        val logger = LoggerBuilder()
        logger.tag = tag
        logger.error(this)
    }
}

 fun String.loge(
    showLog: Boolean? = true,
    tag: String? = null,
    stackDepth: Int? = 3
) {
    if (showLog == false) {
        val logger = LoggerBuilder()
        logger.tag = tag
        // A null stackDepth falls back to 3, the same depth as the global config.
        val depth = stackDepth ?: 3
        logger.showStack = true
        logger.stackDepth = depth
        logger.stackConfigured = true
        logger.error(this)
    }
}
