/*
 * The envelope of an API reply: a code, an optional message and the data.
 */
package com.obrador.lib_network.http

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("code")
    val code: String,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("data")
    val data: T?
)
