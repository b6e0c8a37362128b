/*
 * Gson fills two Double amounts and an Int count from the same-named JSON keys.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

data class StoreIncomeStaticBean(
        @SerializedName("myIncome") val myIncome: Double,
        @SerializedName("refundMoney") val refundMoney: Double,
        @SerializedName("successOrderNum") val successOrderNum: Int
)
