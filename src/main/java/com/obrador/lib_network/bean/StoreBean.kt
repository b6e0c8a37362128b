/*
 * Describes one store with its device, line and order counts, bound to JSON keys by Gson
 * SerializedName annotations.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Only isChecked is var, so it can be changed after parsing; because it is a constructor property,
 * changing it also changes equals and hashCode results.
 */
data class StoreBean (
    @SerializedName("deviceNum")
    val deviceNum: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("lineNum")
    val lineNum: Int,
    @SerializedName("offLineDeviceNum")
    val offLineDeviceNum: Int,
    @SerializedName("orderNum")
    val orderNum: Int,
    @SerializedName("storeCode")
    val storeCode: String,
    @SerializedName("storeId")
    val storeId: Long,
    @SerializedName("storeName")
    val storeName: String,
    @SerializedName("isChecked")
    var isChecked:Boolean
)
