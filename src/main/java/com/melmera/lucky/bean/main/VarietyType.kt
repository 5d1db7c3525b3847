/*
 * A selectable variety with title and description; checked is mutable and stays null until set.
 */
package com.melmera.lucky.bean.main

data class VarietyType (
    val desc: String,
    val is_default: Int,
    val title: String,
    var checked:Boolean?=null
)
