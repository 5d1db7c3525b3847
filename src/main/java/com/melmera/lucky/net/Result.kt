/*
 * Sealed outcome of a network call: Success carries optional data, message and code, and Error
 * carries the exception plus optional data.
 */
package com.melmera.lucky.net

sealed class Result<out T>   {
    data class Success<out T>(val data: T?, val msg: String?, val code: Int?) : Result<T>()
    data class Error<out T>(val exception: Exception, val data: T? = null) : Result<T>()

    /**
     * Only data or the exception is printed; msg and code are left out.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
