/*
 * Holds the icon, message and code for a page state; defaults describe a network failure.
 */
package com.melmera.lucky.config

import com.melmera.lucky.R

data class PageStateConfig(
    val iconRes: Int? = R.mipmap.empty_wifi,
    val msg: String? = "网络异常，请查看你的网络设置",
    val code: Int? = null
)
