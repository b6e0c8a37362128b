/*
 * Gson maps one JSON object into this immutable record, with storeId read as a Long and both money
 * amounts as Double.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

data class StoreIncomeBean(
        @SerializedName("phone") val phone: String,
        @SerializedName("storeId") val storeId: Long,
        @SerializedName("storeIncome") val storeIncome: Double,
        @SerializedName("storeName") val storeName: String,
        @SerializedName("storeOrderNum") val storeOrderNum: Int,
        @SerializedName("storeRefundMoney") val storeRefundMoney: Double
)
