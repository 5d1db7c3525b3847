/*
 * Pairs a mobile string with a nested Token record of three Strings and an Int expires_in, all
 * non-null.
 */
package com.melmera.lucky.bean

data class Login(
    val mobile: String,
    val token: Token
) {
    data class Token(
        val access_token: String,
        val expires_in: Int,
        val refresh_token: String,
        val token_type: String
    )
}
