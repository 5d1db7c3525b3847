package com.melmera.lucky.base

/**
 * Body of every server answer: code 0 means success.
 */
class BaseResponse<T>(val code: Int?, val msg: String?, val data: T?)
