/*
 * Checks BaseRepository directly, without a network call. Hand-built BaseResponse values go
 * through executeResponse, and the test looks at the returned Result, the callbacks run and the
 * latest toast. One test sets up XLog and reads the log folder for the two log lines. Another
 * feeds safeApiCall a block that returns and one that throws.
 */
package com.melmera.lucky.base

import com.melmera.lucky.AppTestBase
import android.os.Environment
import com.elvishew.xlog.XLog
import com.melmera.lucky.net.Result
import com.melmera.lucky.util.ext.getXLogConfig
import com.melmera.lucky.util.ext.getXLogFilePrinter
import com.melmera.lucky.util.ext.report2umeng
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** BaseRepository: code 0 is success; any other code toasts the message and gives an error; exceptions become errors. */
class BaseRepositoryTest : AppTestBase() {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own repository.
     */
    private val repo = BaseRepository()

    @Test
    fun codeDecidesOutcome() = runBlocking {
        val calls = mutableListOf<String>()
        // The success and error lambdas append to calls, so the test can see which of them each
        // response ran.
        val ok = repo.executeResponse(BaseResponse(0, "success", "d"), { calls += "ok" }, { calls += "err" })
        // Success holds the data, the message and the code, in that order.
        assertEquals(Result.Success("d", "success", 0), ok)
        assertNull(ShadowToast.getTextOfLatestToast())

        // With a nonzero code, the message becomes the exception's message, while the response
        // data is still passed on in the error.
        val err = repo.executeResponse(BaseResponse(3, "已过期", "d"), { calls += "ok" }, { calls += "err" }) as Result.Error
        assertEquals("已过期", err.exception.message)
        assertEquals("d", err.data)
        assertEquals("已过期", ShadowToast.getTextOfLatestToast())
        // Each call ran only its matching callback: "ok" for code 0, then "err" for code 3.
        assertEquals(listOf("ok", "err"), calls)

        // With needErrorToast false, the latest toast is still the earlier message, which shows
        // this refusal made no toast.
        repo.executeResponse(BaseResponse(3, "不提示", null), needErrorToast = false)
        assertEquals("已过期", ShadowToast.getTextOfLatestToast())
    }

    /** Both loge forms write to the app's log file, here with storage present. */
    @Test
    fun logsAreWritten() = runBlocking {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        XLog.init(getXLogConfig(), getXLogFilePrinter())
        repo.executeResponse(BaseResponse(3, "已过期", null))
        RuntimeEnvironment.getApplication().report2umeng("banner_button_1")
        // The log folder is named "log" and lies beside the external cache folder, in its parent.
        val folder = File(RuntimeEnvironment.getApplication().externalCacheDir!!.parentFile, "log")
        // Polls until exactly one log file holds both lines. singleOrNull gives null for zero or
        // several files, so the wait goes on.
        waitUntil { folder.listFiles()?.singleOrNull()?.readText()?.let { "request_error:已过期" in it && "uMengKey:banner_button_1" in it } == true }
    }

    @Test
    fun safeApiCallWrapsExceptions() = runBlocking {
        assertEquals(Result.Success(1, "m", 0), repo.safeApiCall({ Result.Success(1, "m", 0) }, "失败"))
        val cause = IllegalStateException("断开")
        // The message given to safeApiCall replaces the thrown one, and the thrown exception
        // itself is kept as the cause.
        val err = repo.safeApiCall<Int>({ throw cause }, "失败") as Result.Error
        assertEquals("失败", err.exception.message)
        assertSame(cause, err.exception.cause)
    }
}
