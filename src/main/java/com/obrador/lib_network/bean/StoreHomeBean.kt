/*
 * Gson fills these four Int counts from JSON keys spelled exactly like the properties; nothing
 * here combines or checks them.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

data class StoreHomeBean(
        @SerializedName("deviceOrderNum") val deviceOrderNum: Int,
        @SerializedName("deviceRefundOrderNum") val deviceRefundOrderNum: Int,
        @SerializedName("lineOrderNum") val lineOrderNum: Int,
        @SerializedName("lineRefundOrderNum") val lineRefundOrderNum: Int
)
