/*
 * Wraps one image URL string, with data-class equality and copy.
 */
package com.melmera.lucky.bean.main

data class QualificationDesc(
    val img_url: String
)
