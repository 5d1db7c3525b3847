/*
 * Models a form page: its title, description, target URL, an integer login flag and a list of
 * typed input elements.
 */
package com.melmera.lucky.bean.main

data class TemplatePage6(
    val form_desc: String,
    val form_elements: List<FormElementX>,
    val form_title: String,
    val is_login: Int,
    val title: String,
    val url: String
) {
    /**
     * Each form field; options is untyped List<Any>, so callers must cast its entries.
     */
    data class FormElementX(
        val default: String,
        val form_type: Int,
        val is_required: Int,
        val name: String,
        val options: List<Any>,
        val placeholder: String,
        val title: String
    )
}
