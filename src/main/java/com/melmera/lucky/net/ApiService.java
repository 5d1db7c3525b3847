/*
 * Declares the app's backend calls as Retrofit POST endpoints, each sending the given RequestBody
 * as the request body. Every method takes a trailing Continuation and returns Object, the JVM form
 * of a Kotlin suspend function, so callers suspend until a BaseResponse carrying the typed payload
 * arrives. Endpoints typed BaseResponse<? extends Object> do not fix a payload type. BASE_URL and
 * Companion.BASE_URL hold the same string.
 */
package com.melmera.lucky.net;

import com.melmera.lucky.base.BaseResponse;
import com.melmera.lucky.bean.About;
import com.melmera.lucky.bean.HomeConfig;
import com.melmera.lucky.bean.Login;
import com.melmera.lucky.bean.MsgList;
import com.melmera.lucky.bean.main.MainConfig;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * The paths below begin with "/", so Retrofit resolves them from the host root and drops any
     * path segment in this base URL.
     */
    String BASE_URL = "https://api.service.example/";
    /**
     * COMPANION refers to the single Companion instance, which is created once when Companion is
     * loaded.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * 登录
     */
    @POST("/api/quickLogin")
    Object login(@Body RequestBody requestBody, Continuation<? super BaseResponse<Login>> continuation);

    /**
     * 启动
     */
    @POST("/api/toSubmitActive")
    Object activeDevice(@Body RequestBody requestBody, Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 注销登录
     */
    @POST("/api/auth/accountCancellation")
    Object logout(@Body RequestBody requestBody, Continuation<? super BaseResponse<? extends Object>> continuation);
    @POST("/api/auth/noticeLists")
    Object getMSGList(@Body RequestBody requestBody, Continuation<? super BaseResponse<MsgList>> continuation);
    @POST("/api/auth/noticeSetRead")
    Object readMSG(@Body RequestBody requestBody, Continuation<? super BaseResponse<? extends Object>> continuation);
    @POST("/api/auth/toSubmitFeedBack")
    Object submitFeedback(@Body RequestBody requestBody, Continuation<? super BaseResponse<? extends Object>> continuation);
    @POST("/api/sendSms")
    Object sendMSG(@Body RequestBody requestBody, Continuation<? super BaseResponse<HomeConfig>> continuation);

    @POST("/api/oneClickAuthentication")
    Object loginBySDK(@Body RequestBody requestBody, Continuation<? super BaseResponse<Login>> completion);
    @POST("/api/aboutUs")
    Object aboutUs(@Body RequestBody requestBody, Continuation<? super BaseResponse<About>> continuation);
    @POST("/api/homeConfig")
    Object homeConfig(@Body RequestBody requestBody, Continuation<? super BaseResponse<HomeConfig>> continuation);
    @POST("/api/templateConfig")
    Object mainConfig(@Body RequestBody requestBody, Continuation<? super BaseResponse<MainConfig>> continuation);
    @POST("/api/auth/toSubmitForm")
    Object submitForm(@Body RequestBody requestBody, Continuation<? super BaseResponse<? extends Object>> completion);

    /**
     * A private constructor and the static $$INSTANCE mean exactly one Companion exists; it
     * exposes BASE_URL as a static constant.
     */
    final class Companion {
        public static final String BASE_URL = "https://api.service.example/";
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
