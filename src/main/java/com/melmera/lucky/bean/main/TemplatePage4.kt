/*
 * Holds a form page's banner, titles, login flag and form elements.
 */
package com.melmera.lucky.bean.main

data class TemplatePage4(
    val banner: String,
    val form_elements: List<FormElement>,
    val form_title: String,
    val is_login: Int,
    val title: String,
)
