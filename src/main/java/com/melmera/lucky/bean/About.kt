/*
 * Plain immutable holder of seven non-null String fields; equality, hashing and copy come from the
 * data class.
 */
package com.melmera.lucky.bean

data class About(
    val beian: String,
    val contact_information: String,
    val icp: String,
    val image: String,
    val privacy_agreement: String,
    val service_agreement: String,
    val title: String
)
