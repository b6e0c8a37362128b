/*
 * One page of items, possibly null, with the total page count.
 */
package com.obrador.lib_network.http

import com.google.gson.annotations.SerializedName

data class BaseListResponse<T>(
    @SerializedName("list")
    val list: MutableList<T>?,
    @SerializedName("totalPages")
    val totalPages: Int
)
