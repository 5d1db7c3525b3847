/*
 * Carries one page's banner, descriptive texts, form title, FormElement list and the integer
 * is_login value.
 */
package com.melmera.lucky.bean.main

data class TemplatePage1(
    val banner: String,
    val cost_desc: String,
    val fee_standards: String,
    val form_elements: List<FormElement>,
    val form_title: String,
    val is_login: Int,
    val paid_services: String,
    val service_details: String,
    val title: String
)
