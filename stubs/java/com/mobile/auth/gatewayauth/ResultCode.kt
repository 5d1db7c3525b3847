// Plain stand-in for the Aliyun number authentication SDK's result codes.
package com.mobile.auth.gatewayauth

object ResultCode {
    /** The failure every call of this stand-in reports. */
    const val CODE_NO_CARRIER = "600008"
}
