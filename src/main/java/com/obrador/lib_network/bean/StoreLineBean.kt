/*
 * Gson maps one JSON object into this immutable record, binding each property to the identically
 * named key.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * createTime and storeId stay Strings here, so no date or numeric parsing happens.
 */
data class StoreLineBean( @SerializedName("createTime") val createTime:String, @SerializedName("deviceId") val deviceId:String, @SerializedName("deviceTypeName") val deviceTypeName:String, @SerializedName("deviceType") val deviceType: String, @SerializedName("orderNum") val orderNum:Int, @SerializedName("successCount") val successCount: Int,
                         @SerializedName("refundOrderNum")  val refundOrderNum:Int, @SerializedName("state") val  state:Int, @SerializedName("storeId") val  storeId:String  )
