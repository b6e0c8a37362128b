/*
 * Carries one payment line from JSON: amount, order id, payment date and type string.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

data class BillDetailBean(
    @SerializedName("money")
    val money: Double,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("payDate")
    val payDate: String,
    @SerializedName("type")
    val type: String
)
