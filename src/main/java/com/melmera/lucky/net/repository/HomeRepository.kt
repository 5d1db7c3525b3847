/*
 * Wraps the app's home, login, message and feedback requests in suspend functions that each return
 * a Result. Every method takes the same path: it gets the service from RetrofitClient, builds a
 * request body typed as UTF-8 JSON, calls the matching service method and hands the response to
 * executeResponse inside safeApiCall. Methods that send data build it with org.json.JSONObject.
 * The activation and login calls also read stored device identifiers from the default MMKV
 * instance. The class holds no fields, so its methods can be called in any order.
 */
package com.melmera.lucky.net.repository

import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.AppUtils
import com.tencent.mmkv.MMKV
import com.melmera.lucky.base.BaseRepository
import com.melmera.lucky.bean.About
import com.melmera.lucky.bean.HomeConfig
import com.melmera.lucky.bean.Login
import com.melmera.lucky.bean.MsgList
import com.melmera.lucky.bean.main.MainConfig
import com.melmera.lucky.net.Result
import com.melmera.lucky.net.RetrofitClient
import com.melmera.lucky.net.getServiceUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Every method is a suspend function, so each must be called from a coroutine. Each call is
 * independent of the others.
 */
class HomeRepository : BaseRepository() {
    /**
     * 首页
     * */
    suspend fun homeConfig(): Result<HomeConfig> = safeApiCall({
        // The service is looked up again on every call rather than cached, so each request uses
        // whatever RetrofitClient.getServiceUrl returns at that moment.
        val service = RetrofitClient.getServiceUrl()
        // Endpoints without parameters still send a body with the JSON media type, though the body
        // has zero length.
        val requestBody = "".toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val response = service.homeConfig(requestBody)
        // The value of executeResponse becomes the lambda's result, which safeApiCall turns into
        // the returned Result. Every method passes the same empty string as safeApiCall's second
        // argument.
        executeResponse(response)
    }, "")


    /**
     * 首页信息
     * */
    suspend fun mainConfig(): Result<MainConfig> = safeApiCall({
        val service = RetrofitClient.getServiceUrl()
        val requestBody = "".toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val response = service.mainConfig(requestBody)
        executeResponse(response)
    }, "")

    /**
     * 关于我们
     * */
    suspend fun aboutUs(): Result<About> = safeApiCall({
        val service = RetrofitClient.getServiceUrl()
        val requestBody = "".toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val response = service.aboutUs(requestBody)
        executeResponse(response)
    }, "")

    /**
     * 激活设备
     * */
    suspend fun activeDevice(): Result<Any> = safeApiCall({
        val service = RetrofitClient.getServiceUrl()
        val request = JSONObject()
        request.put("uuid", DeviceUtils.getUniqueDeviceId())
        request.put("os_version", AppUtils.getAppVersionName())
        request.put("os_system", "Android")
        // Trims the model name and strips all whitespace, so a model of " Pixel 7 Pro " is sent as
        // "Pixel7Pro". A null Build.MODEL is sent as an empty string.
        request.put("os_model", Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: "")
        // decodeString falls back to its default when the key is absent: a missing oaid is sent as
        // the literal text null-oaid, while a missing imei or imsi is sent empty. login and
        // loginBySDK repeat the same three keys and defaults, so a change here should be mirrored
        // there.
        request.put("oaid", MMKV.defaultMMKV().decodeString("device_oaid", "null-oaid"))
        request.put("imei", MMKV.defaultMMKV().decodeString("device_imei", ""))
        request.put("imsi", MMKV.defaultMMKV().decodeString("device_imsi", ""))
        val requestBody = request.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val response = service.activeDevice(requestBody)
        executeResponse(response)
    }, "")

    /**
     * 发送验证码
     * */
    suspend fun sendMSG(mobile: String,scene: Int): Result<HomeConfig> = safeApiCall({
        val service = RetrofitClient.getServiceUrl()
        val request = JSONObject()
        request.put("mobile", mobile)
        // scene is put as an Int, so it goes out as a JSON number, not a string.
        request.put("scene", scene)
        val requestBody = request.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val response = service.sendMSG(requestBody)
        executeResponse(response)
    }, "")

    /**
     * 登录（账号）
     * */
    suspend fun login(mobile: String, code: String): Result<Login> = safeApiCall({
        val service = RetrofitClient.getServiceUrl()
        val request = JSONObject()
        request.put("mobile", mobile)
        request.put("code", code)
        // device_tokens carries the same unique device id that activeDevice sends as uuid.
        request.put("device_tokens", DeviceUtils.getUniqueDeviceId())
        request.put("oaid", MMKV.defaultMMKV().decodeString("device_oaid", "null-oaid"))
        request.put("imei", MMKV.defaultMMKV().decodeString("device_imei", ""))
        request.put("imsi", MMKV.defaultMMKV().decodeString("device_imsi", ""))
        val requestBody = request.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val response = service.login(requestBody)
        executeResponse(response)
    }, "")

    /**
     * 登录（SDK）
     * */
    suspend fun loginBySDK(token: String): Result<Login> = safeApiCall({
        val service = RetrofitClient.getServiceUrl()
        val request = JSONObject()
        // The token is passed through unchanged as auth_token. The remaining fields match those of
        // login.
        request.put("auth_token", token)
        request.put("device_tokens", DeviceUtils.getUniqueDeviceId())
        request.put("oaid", MMKV.defaultMMKV().decodeString("device_oaid", "null-oaid"))
        request.put("imei", MMKV.defaultMMKV().decodeString("device_imei", ""))
        request.put("imsi", MMKV.defaultMMKV().decodeString("device_imsi", ""))
        val requestBody = request.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val response = service.loginBySDK(requestBody)
        executeResponse(response)
    }, "")

    /**
     * 登出
     * */
    suspend fun logout(): Result<Any> = safeApiCall({
        val service = RetrofitClient.getServiceUrl()
        val requestBody = "".toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val response = service.logout(requestBody)
        executeResponse(response)
    }, "")

    /**
     * 获取消息列表
     * */
    suspend fun getMSGList(page: Int): Result<MsgList> = safeApiCall({
        val service = RetrofitClient.getServiceUrl()
        val request = JSONObject()
        request.put("page", page)
        // The page size is fixed at 10 here. Callers choose only the page number, which is sent as
        // given.
        request.put("limit", 10)
        val requestBody = request.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val response = service.getMSGList(requestBody)
        executeResponse(response)
    }, "")

    /**
     * 阅读消息
     * */
    suspend fun readMSG(id: String): Result<Any> = safeApiCall({
        val service = RetrofitClient.getServiceUrl()
        val request = JSONObject()
        // id is put as a String, so it goes out as a JSON string even when it holds only digits.
        request.put("id", id)
        val requestBody = request.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val response = service.readMSG(requestBody)
        executeResponse(response)
    }, "")

    /**
     * 提交表单
     * */
    suspend fun submitForm(json: String): Result<Any> = safeApiCall({
        val service = RetrofitClient.getServiceUrl()
        // The caller's text becomes the body verbatim and is not parsed here, so it must already
        // be valid JSON.
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val response = service.submitForm(requestBody)
        executeResponse(response)
    }, "")

    /**
     * 提交意见反馈
     * */
    suspend fun submitFeedback(content: String): Result<Any> = safeApiCall({
        val service = RetrofitClient.getServiceUrl()
        val request = JSONObject()
        // Putting the text through JSONObject escapes its quotes and line breaks, unlike the raw
        // text that submitForm sends.
        request.put("content", content)
        val requestBody = request.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val response = service.submitFeedback(requestBody)
        executeResponse(response)
    }, "")
}
