/*
 * Turns BaseResponse values from network calls into Result values. A response from apiCall can go
 * to executeResponse, which treats code 0 as success, or to executeResponse4Any, which never
 * checks the code; safeApiCall turns any Exception thrown along the way into Result.Error.
 */
package com.melmera.lucky.base

import com.melmera.lucky.net.Result
import com.melmera.lucky.util.ext.loge
import com.melmera.lucky.util.ext.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.io.IOException

/**
 * 描述　:基类仓库层，负责数据获取
 */
open class BaseRepository {

    /**
     * 调用请求体方法并返回其结果
     * @param block 请求体方法
     */
    suspend fun <T> apiCall(block: suspend () -> BaseResponse<T>): BaseResponse<T> {
        return block()
    }

    /**
     * 处理返回值 Result
     * @param successBlock 成功回调
     * @param errorBlock 失败回调
     * @param needErrorToast 失败时是否提示错误消息
     */
    suspend fun <T> executeResponse(
        response: BaseResponse<T>, successBlock: (suspend CoroutineScope.() -> Unit)?=null,
        errorBlock: (suspend CoroutineScope.() -> Unit)?=null, needErrorToast: Boolean? = true
    ): Result<T> {
        // The callbacks run inside coroutineScope, so this call returns only after any coroutines
        // they launch have finished. Any code other than 0, such as 401, takes the error branch:
        // errorBlock runs, msg is toasted unless needErrorToast is false or null, and the
        // Result.Error still carries response.data.
        return coroutineScope {
            if (response.code == 0) { //请求成功
                    "request_success:${response.data}".loge()
                    successBlock?.invoke(this)
                    Result.Success(response.data, response.msg, response.code)
            } else {
                "request_error:${response.msg}".loge()
                    errorBlock?.invoke(this)
                // 显示错误消息
                if (needErrorToast == true){
                    response.msg.toast()
                }
                Result.Error(IOException(response.msg), response.data)
            }
        }
    }

    /**
     * 不判断 code，直接按成功处理
     */
    suspend fun <T> executeResponse4Any(
        response: BaseResponse<T>, successBlock: (suspend CoroutineScope.() -> Unit)?=null
    ): Result<T> {
        return coroutineScope {
            successBlock?.invoke(this)
            Result.Success(response.data, response.msg, response.code)
        }
    }

    /**
     * 捕获请求异常，并包装为 Result.Error
     */
    suspend fun <T : Any> safeApiCall(call: suspend () -> Result<T>, errorMessage: String): Result<T>{
        return try {
            call()
        } catch (e: Exception){
            // The caught Exception becomes the cause of an IOException that carries errorMessage;
            // Throwables that are not Exceptions still propagate.
            Result.Error(IOException(errorMessage, e))
        }
    }
}
