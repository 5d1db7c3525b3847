/*
 * Drives the main screen and its one-tap phone-number login. It fetches home and template
 * configuration from HomeRepository into LiveData, builds the bottom tab list, sends home buttons
 * to a web page or a routed template fragment, and submits forms. initLoginSDK creates
 * PhoneNumberAuthHelper and starts a pre-fetch whose result sets loginBySDKIsOk. showLoginSDK then
 * either emits on normalLogin or opens the auth page, and mCheckListener passes a token to
 * loginBySDK, which exchanges it with the server, stores phone and access token in MMKV and sets
 * logined. initLoginSDK must run first, because until then every helper call is skipped through
 * its null-safe call.
 */
package com.melmera.lucky.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.therouter.TheRouter
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.tencent.mmkv.MMKV
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseViewModel
import com.melmera.lucky.bean.HomeConfig
import com.melmera.lucky.bean.common.MainTab
import com.melmera.lucky.bean.main.MainConfig
import com.melmera.lucky.config.Constant
import com.melmera.lucky.net.Result
import com.melmera.lucky.net.repository.HomeRepository
import com.melmera.lucky.ui.home.HomeFragment
import com.melmera.lucky.ui.my.MyFragment
import com.melmera.lucky.ui.template.SubmitSuccessActivity
import com.melmera.lucky.ui.template.Template1Fragment
import com.melmera.lucky.ui.template.Template2Fragment
import com.melmera.lucky.ui.template.Template3Fragment
import com.melmera.lucky.ui.template.Template4Fragment
import com.melmera.lucky.ui.template.Template5Fragment
import com.melmera.lucky.ui.template.Template6Fragment
import com.melmera.lucky.ui.template.Template8Fragment
import com.melmera.lucky.util.ext.colorConvert
import com.melmera.lucky.util.ext.loge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils

class MainViewModel : BaseViewModel() {
    /**
     * Built lazily by createHomeRepository; every repository call below runs inside
     * withContext(Dispatchers.IO), and the result is then handled back on the launching
     * coroutine's context.
     */
    private val repository: HomeRepository by lazy { createHomeRepository() }

    /**
     * Read only in onTokenFailed: while false, the seven fallback codes there do nothing, so no
     * fallback login is signalled from that callback.
     */
    var isUserClick = false

    /**
     * Starts as false (createLogined) and is set to true only by the success block that the
     * "600000" branch passes to loginBySDK.
     */
    val logined: MutableLiveData<Boolean> by lazy { createLogined() }

    /**
     * Uses MutableSharedFlow's defaults (no replay, no extra buffer), so a value emitted while
     * nobody collects is dropped, and emit waits for active collectors to take it. It is emitted
     * true each time the one-tap path is abandoned.
     */
    val normalLogin: MutableSharedFlow<Boolean> by lazy { createNormalLogin() }



    /**
     * Gate read by showLoginSDK. It becomes true on pre-fetch success or on any onTokenSuccess
     * call, and false on pre-fetch failure, the fallback codes, unlisted codes and a tap on the
     * custom switch view.
     */
    var loginBySDKIsOk = false

    /**
     * homeConfig and mainTabList are written only by fetchHomeConfig, and only on a successful
     * result.
     */
    val homeConfig: MutableLiveData<HomeConfig> by lazy { createHomeConfig() }
    val mainTabList: MutableLiveData<List<MainTab>> by lazy { createMainTabList() }

    /**
     * Written only by getMainConfig on success, templateConfig first and then templateAddress.
     */
    val templateConfig: MutableLiveData<MainConfig> by lazy { createTemplateConfig() }
    val templateAddress: MutableLiveData<String> by lazy { createTemplateAddress() }

    /**
     * Null until initLoginSDK runs; each use goes through ?. so calls made earlier are silently
     * skipped.
     */
    var phoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    /**
     * Each fragment is created on first read and reused for as long as this instance lives; the
     * home and my fragments come from their own get() factories.
     */
    val homeFragment:HomeFragment by lazy { createHomeFragment() }
    val myFragment:MyFragment by lazy { createMyFragment() }
    val tab17Fragment:Template1Fragment by lazy { createTab17Fragment() }
    val tab7Fragment:Template1Fragment by lazy { createTab7Fragment() }
    val tab2Fragment:Template2Fragment by lazy { createTab2Fragment() }
    val tab3Fragment:Template3Fragment by lazy { createTab3Fragment() }
    val tab48Fragment:Template4Fragment by lazy { createTab48Fragment() }
    val tab5Fragment:Template5Fragment by lazy { createTab5Fragment() }
    val tab6Fragment:Template6Fragment by lazy { createTab6Fragment() }
    val tab8Fragment:Template8Fragment by lazy { createTab8Fragment() }


    /**
     * A null context or button returns at once. shortcut_type 2 opens SystemWebActivity with
     * shortcut_value and shortcut_title; any other type asks getTemplateFragment and, when a
     * fragment comes back, routes to the template host with that fragment object attached.
     * runCatching swallows any exception from either path.
     */
    fun jump2Page(context: Context?, button: HomeConfig.ItemButton?, block: (() -> Unit)? = null) {
        if (context == null || button == null) {
            return
        }
        runCatching {
            if (2 == button.shortcut_type) {
                SystemWebActivity.jump(context, button.shortcut_value, button.shortcut_title)
            } else {
                val fragment = getTemplateFragment(button)
                if (fragment != null) {

                        TheRouter.build("https://vgjump/template/host").apply {
                            withObject("fragment", fragment)
                        }.navigation()
                    }

            }
        }
    }


    /**
     * A null or blank token returns before any network call, so block never runs and the auth page
     * stays as it is.
     */
    fun loginBySDK(token: String?, block: (() -> Unit)? = null) {
        launch {


            if (token == null || token.isBlank()) {
                return@launch
            }

            // On Success the server's mobile and access token are stored and block runs. Any other
            // result closes the auth page without touching logined.
            when (val result = withContext(Dispatchers.IO) { repository.loginBySDK(token) }) {
                is Result.Success -> {
                    // result.data is nullable, so either value passed to encode here can be null.
                    MMKV.defaultMMKV().encode(Constant.USER_PHONE, result.data?.mobile)
                    MMKV.defaultMMKV().encode("login_token", result.data?.token?.access_token)
                    block?.invoke()
                }
                else -> {
                    phoneNumberAuthHelper?.quitLoginPage()
                }
            }
        }
    }

    /**
     * Registered twice: given to getInstance in initLoginSDK and set again with setAuthListener in
     * showLoginSDK just before the page opens.
     */
    val mCheckListener: TokenResultListener = object : TokenResultListener {
        override fun onTokenSuccess(ret: String) {
            "onTokenSuccess".loge(tag = "LoginVM")
            // Set before parsing, so a parse failure or a code with an empty branch ("600024",
            // "600001") leaves the flag true.
            loginBySDKIsOk = true
            // Exceptions from TokenRet.fromJson or from the branches are swallowed here.
            runCatching {
                val tokenRet = TokenRet.fromJson(ret)

                when (tokenRet?.code) {
                    "600024" -> {

                    }
                    "600000" -> {

                        // A "600000" result passes its token on. If the server accepts it, logined
                        // becomes true and the page closes; if not, loginBySDK closes the page
                        // itself and logined keeps its value.
                        loginBySDK(tokenRet?.token) {
                            logined.value = true
                            phoneNumberAuthHelper?.quitLoginPage()
                        }
                    }

                    "600001" -> {

                    }
                    "600002", "600004", "600005", "600007", "600008", "600009", "600011" -> {
                        // These seven codes abandon one-tap login: the flag is cleared, the page
                        // closed and a fallback signalled. emit is a suspend call, so it runs in
                        // its own launched coroutine.
                        loginBySDKIsOk = false
                        phoneNumberAuthHelper?.quitLoginPage()
                        launch { normalLogin.emit(true) }
                    }

                    else -> {
                        loginBySDKIsOk = false
                    }
                }
            }
        }

        // Handles the same seven codes as onTokenSuccess (in another order) but acts on them only
        // when isUserClick is true. "700000" only closes the page and leaves the flag unchanged;
        // any other code clears the flag.
        override fun onTokenFailed(ret: String) {
            "onTokenFailed:$ret".loge(tag = "LoginVM")
            // Parse or branch exceptions are swallowed, leaving the flag unchanged.
            runCatching {
                val tokenRet = TokenRet.fromJson(ret)

                when (tokenRet?.code) {
                    "600011", "600009", "600008", "600007", "600005", "600004", "600002" -> {
                        if (isUserClick){
                            loginBySDKIsOk = false
                            phoneNumberAuthHelper?.quitLoginPage()
                            launch { normalLogin.emit(true) }
                        }

                    }
                    "700000" -> phoneNumberAuthHelper?.quitLoginPage()
                    else -> {
                        loginBySDKIsOk = false
                    }
                }
            }
        }
    }

    /**
     * When the flag is false, this only signals the fallback login and returns, without touching
     * the helper.
     */
    fun showLoginSDK(fmActivity: AppCompatActivity) {
        if (!loginBySDKIsOk) {

            launch {
                normalLogin.emit(true)
            }
            return
        }
        // API 26 (O) gets SCREEN_ORIENTATION_BEHIND; every other API level gets
        // SCREEN_ORIENTATION_SENSOR_PORTRAIT.
        val screenOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // The whole UI config is rebuilt and set again on every call that gets past the flag
        // check.
        phoneNumberAuthHelper?.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", Constant.SERVICE_URL)
                .setAppPrivacyTwo("《隐私政策》", Constant.PRIVACY_URL)
                .setAppPrivacyColor(Color.GRAY, R.color.main_color.colorConvert(fmActivity))

                //切换账号字体
                .setSwitchAccHidden(true)
                .setSwitchAccText("其他登录方式")
                .setSwitchAccTextColor(Color.BLACK)

                //导航栏
                .setLogBtnToastHidden(false)
                .setNavColor(Color.WHITE)
                .setNavTextColor(Color.BLACK)
                .setStatusBarColor(Color.TRANSPARENT)
                .setWebViewStatusBarColor(Color.WHITE)
                .setLightColor(true)
                .setBottomNavColor(Color.TRANSPARENT)

                .setWebNavTextSizeDp(20)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(screenOrientation)
                .create()
        )
        // Previously registered XML and view configs are removed first, so repeated calls do not
        // stack more than one "switch_msg" view.
        phoneNumberAuthHelper?.removeAuthRegisterXmlConfig()
        phoneNumberAuthHelper?.removeAuthRegisterViewConfig()

        // Adds a text view placed 350 dp down inside the body root. Tapping it clears the flag,
        // closes the page and signals the fallback, the same result as the fallback token codes.
        phoneNumberAuthHelper?.addAuthRegistViewConfig(
            "switch_msg", AuthRegisterViewConfig.Builder()
                // first live activity from the tracked activity list
                .setView(initInputView(ActivityUtils.getActivityList().firstOrNull { ActivityUtils.isActivityAlive(it) }, 350f))
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface {
                    loginBySDKIsOk = false
                    phoneNumberAuthHelper?.quitLoginPage()
                    launch { normalLogin.emit(true) }
                }
                .build()
        )
        phoneNumberAuthHelper?.prohibitUseUtdid()
        phoneNumberAuthHelper?.setAuthPageUseDayLight(false)
        phoneNumberAuthHelper?.keepAuthPageLandscapeFullSreen(true)
        //设置回调
        phoneNumberAuthHelper?.setAuthListener(mCheckListener)
        //启动授权页
        phoneNumberAuthHelper?.getLoginToken(fmActivity, 500)
    }


    /**
     * On success the tab list always starts with a fixed home tab (the only one built with true)
     * and ends with a fixed my tab. In between go at most the first two menu_button entries. For
     * example, three menu buttons give four tabs (home, button 0, button 1, my), and a null or
     * empty menu gives two. A failed result leaves both LiveData untouched.
     */
    fun fetchHomeConfig() {
        launch {
            when (val result = withContext(Dispatchers.IO) { repository.homeConfig() }) {
                is Result.Success -> {
                    homeConfig.value = result.data
                    val tabList = mutableListOf<MainTab>()
                    tabList.add(MainTab("首页", R.mipmap.main_tab_home, R.mipmap.main_tab_home_checked, true))

                    (result.data?.menu_button?.firstOrNull())?.let {
                        // Server tabs put shortcut_horn_icon and shortcut_icon in the two
                        // positions where the fixed tabs put their unchecked and checked mipmaps,
                        // then null, shortcut_value and shortcut_type.
                        tabList.add(MainTab(it.shortcut_title, it.shortcut_horn_icon, it.shortcut_icon, null, it.shortcut_value, it.shortcut_type))
                    }

                    (result.data?.menu_button?.getOrNull(1))?.let {
                        tabList.add(MainTab(it.shortcut_title, it.shortcut_horn_icon, it.shortcut_icon, null, it.shortcut_value, it.shortcut_type))
                    }
                    tabList.add(MainTab("我的", R.mipmap.main_tab_my, R.mipmap.main_tab_my_checked))
                    mainTabList.value = tabList
                }
                else -> {}
            }
        }
    }
    /**
     * Each of the eight known values builds its route from getRouterPath, adds title and page_type
     * extras and creates the fragment. For example, "template_page_3" gives route ".../template/3"
     * with page_type 3. Any other value gives null, so jump2Page then does nothing.
     */
    private fun getTemplateFragment(button: HomeConfig.ItemButton):Fragment? {
        return when(button.shortcut_value) {
            "template_page_1" -> {
                TheRouter.build(getRouterPath(button.shortcut_value)).apply {
                    extras.putString("title", button.shortcut_title)
                    extras.putInt("page_type", getRouterPathType(button.shortcut_value))
                }.createFragment<Fragment>()
            }
            "template_page_2" -> {
                TheRouter.build(getRouterPath(button.shortcut_value)).apply {
                    extras.putString("title", button.shortcut_title)
                    extras.putInt("page_type", getRouterPathType(button.shortcut_value))
                }.createFragment<Fragment>()
            }
            "template_page_3" -> {
                TheRouter.build(getRouterPath(button.shortcut_value)).apply {
                    extras.putString("title", button.shortcut_title)
                    extras.putInt("page_type", getRouterPathType(button.shortcut_value))
                }.createFragment<Fragment>()
            }
            "template_page_4" -> {
                TheRouter.build(getRouterPath(button.shortcut_value)).apply {
                    extras.putString("title", button.shortcut_title)
                    extras.putInt("page_type", getRouterPathType(button.shortcut_value))
                }.createFragment<Fragment>()
            }
            "template_page_5" -> {
                TheRouter.build(getRouterPath(button.shortcut_value)).apply {
                    extras.putString("title", button.shortcut_title)
                    extras.putInt("page_type", getRouterPathType(button.shortcut_value))
                }.createFragment<Fragment>()
            }
            "template_page_6" -> {
                TheRouter.build(getRouterPath(button.shortcut_value)).apply {
                    extras.putString("title", button.shortcut_title)
                    extras.putInt("page_type", getRouterPathType(button.shortcut_value))
                }.createFragment<Fragment>()
            }
            "template_page_7" -> {
                TheRouter.build(getRouterPath(button.shortcut_value)).apply {
                    extras.putString("title", button.shortcut_title)
                    extras.putInt("page_type", getRouterPathType(button.shortcut_value))
                }.createFragment<Fragment>()
            }
            "template_page_8" -> {
                TheRouter.build(getRouterPath(button.shortcut_value)).apply {
                    extras.putString("title", button.shortcut_title)
                    extras.putInt("page_type", getRouterPathType(button.shortcut_value))
                }.createFragment<Fragment>()
            }
            else -> {
                null
            }
        }
    }


    /**
     * Only ever called from getTemplateFragment with one of the eight known values, so the ""
     * branch is not reached from this class.
     */
    private fun getRouterPath(value: String):String  = when(value) {
        "template_page_1" -> {
            "https://vgjump/template/1"
        }
        "template_page_2" -> {
            "https://vgjump/template/2"
        }
        "template_page_3" -> {
            "https://vgjump/template/3"
        }
        "template_page_4" -> {
            "https://vgjump/template/4"
        }
        "template_page_5" -> {
            "https://vgjump/template/5"
        }
        "template_page_6" -> {
            "https://vgjump/template/6"
        }
        "template_page_7" -> {
            "https://vgjump/template/7"
        }
        "template_page_8" -> {
            "https://vgjump/template/8"
        }
        else -> ""
    }

    /**
     * Gives N for "template_page_N" with N from 1 to 8, and -1 otherwise. The number is passed as
     * the fragment's page_type extra.
     */
    private fun getRouterPathType(value: String) = when(value) {
        "template_page_1" -> {
            1
        }
        "template_page_2" -> {
            2
        }
        "template_page_3" -> {
            3
        }
        "template_page_4" -> {
            4
        }
        "template_page_5" -> {
            5
        }
        "template_page_6" -> {
            6
        }
        "template_page_7" -> {
            7
        }
        "template_page_8" -> {
            8
        }
        else -> -1
    }


    /**
     * Builds the switch view for showLoginSDK: wrap-content width, 50 dp tall, top margin of
     * offset dp and centred horizontally. The dp values are converted with AutoSizeUtils using the
     * given activity. The text matches the switch-account text set in the UI config.
     */
    private fun initInputView(activity: Activity?, offset: Float): View {
        val inputView = TextView(activity)
        val layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AutoSizeUtils.dp2px(activity, 50f))

        layoutParams.setMargins(0, AutoSizeUtils.dp2px(activity, offset), 0, 0)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        inputView.text = "其他登录方式"
        inputView.setTextColor(Color.BLACK)
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
        inputView.layoutParams = layoutParams
        return inputView
    }

    /**
     * The repository result is not inspected: "first_open" is written true once the call returns,
     * whether or not it succeeded.
     */
    fun activeDevice() {
        launch {
            withContext(Dispatchers.IO) { repository.activeDevice() }
            MMKV.defaultMMKV().encode("first_open", true)
        }
    }

    /**
     * Success sets templateConfig and then templateAddress, in that order; any other result is
     * ignored.
     */
    fun getMainConfig() {
        launch {
            when (val result = withContext(Dispatchers.IO) { repository.mainConfig() }) {
                is Result.Success -> {
                    templateConfig.value = result.data
                    templateAddress.value = "111"
                }
                else -> {}
            }
        }
    }

    /**
     * Creates the helper with mCheckListener, enables its logger, sets the SDK info from
     * Constant.LOGIN_SECRET, checks the environment for the login service and starts a pre-fetch
     * of the login page. Only the pre-fetch callbacks set the flag before showLoginSDK runs, so
     * calling showLoginSDK before the pre-fetch succeeds leads to the fallback login.
     */
    fun initLoginSDK(fmActivity: Activity) {
        phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(fmActivity, mCheckListener)
        phoneNumberAuthHelper?.reporter?.setLoggerEnable(true)
        phoneNumberAuthHelper?.setAuthSDKInfo(Constant.LOGIN_SECRET)
        //env check
        //自检当前网络环境下，数据网络是否可用。
        phoneNumberAuthHelper?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)


        phoneNumberAuthHelper?.accelerateLoginPage(3000, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                "onTokenSuccess:$vendor".loge(tag = "LoginVM")
                loginBySDKIsOk = true
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                "onTokenFailed:${vendor}__$ret".loge(tag = "LoginVM")
                loginBySDKIsOk = false
            }
        })
    }

    /**
     * Posts the JSON form. On success, SubmitSuccessActivity is started from the given context,
     * and nothing happens if that context is null. Failures are ignored.
     */
    fun submitForm(context: Context?, json: String) {
        launch {
            when (val result = withContext(Dispatchers.IO) { repository.submitForm(json) }) {
                is Result.Success -> {
                    context?.startActivity(Intent(context, SubmitSuccessActivity::class.java))
                }
                else -> {}
            }
        }
    }

    /**
     * Process-wide instance held outside any ViewModelStore. After destroyInstance, the next
     * instance read builds a fresh one.
     */
    companion object {
        /**
         * Backing field for instance; stays null until the first read and again after
         * destroyInstance.
         */
        private var viewModelInstance: MainViewModel ?= null

        /**
         * Only drops the stored reference; code that already holds the old instance keeps using it
         * while new reads get a fresh one.
         */
        fun destroyInstance(){
            viewModelInstance = null
        }

        /** The fields' initialisers (also called by DispatchSupplier). */
        @JvmStatic
        fun createHomeRepository(): HomeRepository = HomeRepository()

        @JvmStatic
        fun createLogined(): MutableLiveData<Boolean> = MutableLiveData<Boolean> (false)

        @JvmStatic
        fun createNormalLogin(): MutableSharedFlow<Boolean> = MutableSharedFlow<Boolean>()

        @JvmStatic
        fun createHomeConfig(): MutableLiveData<HomeConfig> = MutableLiveData<HomeConfig>()

        @JvmStatic
        fun createMainTabList(): MutableLiveData<List<MainTab>> = MutableLiveData<List<MainTab>> ()

        @JvmStatic
        fun createTemplateConfig(): MutableLiveData<MainConfig> = MutableLiveData<MainConfig>()

        @JvmStatic
        fun createTemplateAddress(): MutableLiveData<String> = MutableLiveData<String>()

        @JvmStatic
        fun createHomeFragment(): HomeFragment = HomeFragment.get()

        @JvmStatic
        fun createMyFragment(): MyFragment = MyFragment.get()

        @JvmStatic
        fun createTab17Fragment(): Template1Fragment = Template1Fragment()

        @JvmStatic
        fun createTab7Fragment(): Template1Fragment = Template1Fragment()

        @JvmStatic
        fun createTab2Fragment(): Template2Fragment = Template2Fragment()

        @JvmStatic
        fun createTab3Fragment(): Template3Fragment = Template3Fragment()

        @JvmStatic
        fun createTab48Fragment(): Template4Fragment = Template4Fragment()

        @JvmStatic
        fun createTab5Fragment(): Template5Fragment = Template5Fragment()

        @JvmStatic
        fun createTab6Fragment(): Template6Fragment = Template6Fragment()

        @JvmStatic
        fun createTab8Fragment(): Template8Fragment = Template8Fragment()

        @JvmStatic
        val instance: MainViewModel
            /**
             * Synchronized so that concurrent first reads create a single instance; apply stores
             * the new object before returning it.
             */
            @Synchronized get() {
                return viewModelInstance ?: MainViewModel().apply {
                    viewModelInstance = this
                }
            }
    }
}
