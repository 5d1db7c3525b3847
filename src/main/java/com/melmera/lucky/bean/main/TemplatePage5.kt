/*
 * Groups a page's texts, login flag and lists of qualifications, varieties and form elements; only
 * form_elements can be reassigned.
 */
package com.melmera.lucky.bean.main

data class TemplatePage5(
    val desc: String,
    var form_elements: List<FormElement>,
    val is_login: Int,
    val qualification_desc: List<QualificationDesc>,
    val service_content: String,
    val supporting_regions: String,
    val title: String,
    val variety_types: List<VarietyType>
)
