// Plain stand-in for the Aliyun number authentication SDK's custom login page view settings.
package com.mobile.auth.gatewayauth

import android.view.View

class AuthRegisterViewConfig private constructor() {
    object RootViewId {
        const val ROOT_VIEW_ID_BODY = 0
    }

    class Builder {
        fun setView(view: View?) = this
        fun setRootViewId(id: Int) = this
        fun setCustomInterface(customInterface: CustomInterface?) = this
        fun build() = AuthRegisterViewConfig()
    }
}
