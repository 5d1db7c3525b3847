/*
 * A tab's title, untyped icons and mutable checked, template and shortcut state, all nullable.
 */
package com.melmera.lucky.bean.common

data class MainTab(
    val title: String? = null,
    val icon: Any? = null,
    val iconChecked: Any? = null,
    var checked: Boolean? = false,

    var templateName: String? = null,
    var shortcut_type: Int? = null,
)
