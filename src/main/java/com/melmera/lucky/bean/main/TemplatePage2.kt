/*
 * Describes a page holding banner and text fields plus a list of nested form items.
 */
package com.melmera.lucky.bean.main

data class TemplatePage2(
    val banner: String,
    val desc: String,
    val form_elements: List<Template2ContentItem>,
    val is_login: Int,
    val supporting_regions: String,
    val title: String
){

    /**
     * inputStr and checkedName are var, so they can change after construction; checkedName
     * defaults to null.
     */
    data class Template2ContentItem(
        val default: String,
        val form_type: Int,
        val is_required: Int,
        val name: String,
        val options: List<String>?,
        val placeholder: String,
        val title: String,
        var inputStr: String?,
        var checkedName:String? = null
    )
}
