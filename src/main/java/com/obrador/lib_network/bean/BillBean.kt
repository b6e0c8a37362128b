/*
 * Carries one billing summary read from JSON: totals as Double amounts, dates as raw strings.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * outBillDate is the only nullable property here, so readers must handle its absence.
 */
data class BillBean(
    @SerializedName("billDate")
    val billDate: String,
    @SerializedName("earnTotal")
    val earnTotal: Double,
    @SerializedName("earnBillTotal")
    val earnBillTotal: Double,
    @SerializedName("outBillDate")
    val outBillDate: String?,
    @SerializedName("refundTotal")
    val refundTotal: Double,
    @SerializedName("showBill")
    val showBill: Int
)
