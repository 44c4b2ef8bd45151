package com.pelvidex.lighthouse.entity

import app.remote.resource.ApiResponseBase

/**
 * The server's reply envelope {code, msg, data}; code 1 is success.
 */
data class ApiResponse<T>(
    override val code: Int = 0,
    override val msg: String = "",
    val data: T? = null
) : ApiResponseBase() {
    override val isSuccess: Boolean
        get() = code == 1
}
