/*
 * Describes one device record within a store, read from JSON through Gson SerializedName keys.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * createTime and storeId stay strings here, while StoreBean holds storeId as Long, so matching the
 * two needs a conversion.
 */
data class StoreChildBean (
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("orderNum")
    val orderNum: Int,
    @SerializedName("refundOrderNum")
    val refundOrderNum: Int,
    @SerializedName("state")
    val state: Int,
    @SerializedName("storeId")
    val storeId: String
)
