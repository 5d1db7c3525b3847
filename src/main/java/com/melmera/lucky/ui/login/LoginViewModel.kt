/*
 * Requests a verification code and logs in through HomeRepository, running each network call on
 * the IO dispatcher. A successful login saves the phone number and access token to the default
 * MMKV store, then marks the main screen as logged in.
 */
package com.melmera.lucky.ui.login

import com.tencent.mmkv.MMKV
import com.melmera.lucky.base.BaseViewModel
import com.melmera.lucky.config.Constant
import com.melmera.lucky.net.Result
import com.melmera.lucky.net.repository.HomeRepository
import com.melmera.lucky.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginViewModel(private val repository: HomeRepository) : BaseViewModel() {

    val TAG = "LOGINVM"

    /**
     * Only a Result.Success does anything here; any other result leaves storage, the callback and
     * the logged-in flag untouched. The callback runs before logined is set to true.
     */
    fun login(mobile: String, code: String, block: (() -> Unit)? = null) = launch {
        val ret = withContext(Dispatchers.IO) { repository.login(mobile, code) }
        if (ret is Result.Success) {
            val data = ret.data
            //存入手机号
            MMKV.defaultMMKV().encode(Constant.USER_PHONE, data?.mobile)
            //存入token
            MMKV.defaultMMKV().encode("login_token", data?.token?.access_token)
            block?.invoke()
            //通知页面已登录
            MainViewModel.instance.logined.value = true
        }
    }


    /**
     * The callback fires only on success, so a failed send gives the caller no signal.
     */
    fun sendMsg(mobile: String, block: (() -> Unit)? = null) = launch {
        val ret = withContext(Dispatchers.IO) { repository.sendMSG(mobile, 1) }
        if (ret is Result.Success) {
            block?.invoke()
        }
    }


}
