// Plain stand-in for the Aliyun number authentication SDK's login page settings (not kept: no
// login page is shown here).
package com.mobile.auth.gatewayauth

class AuthUIConfig private constructor() {
    /**
     * Every setter ignores its arguments and create() gives an empty config, unlike the SDK's
     * builder, which keeps the settings.
     */
    class Builder {
        fun setAppPrivacyOne(name: String?, url: String?) = this
        fun setAppPrivacyTwo(name: String?, url: String?) = this
        fun setAppPrivacyColor(baseColor: Int, linkColor: Int) = this
        fun setSwitchAccHidden(hidden: Boolean) = this
        fun setSwitchAccText(text: String?) = this
        fun setSwitchAccTextColor(color: Int) = this
        fun setLogBtnToastHidden(hidden: Boolean) = this
        fun setNavColor(color: Int) = this
        fun setNavTextColor(color: Int) = this
        fun setStatusBarColor(color: Int) = this
        fun setWebViewStatusBarColor(color: Int) = this
        fun setLightColor(light: Boolean) = this
        fun setBottomNavColor(color: Int) = this
        fun setWebNavTextSizeDp(size: Int) = this
        fun setAuthPageActIn(enter: String?, exit: String?) = this
        fun setAuthPageActOut(enter: String?, exit: String?) = this
        fun setVendorPrivacyPrefix(prefix: String?) = this
        fun setVendorPrivacySuffix(suffix: String?) = this
        fun setScreenOrientation(orientation: Int) = this
        fun create() = AuthUIConfig()
    }
}
