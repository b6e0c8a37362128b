/*
 * Holds the same six JSON keys as BillBean, but declares outBillDate non-null.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

data class BillStaticBean(
    @SerializedName("billDate")
    val billDate: String,
    @SerializedName("earnBillTotal")
    val earnBillTotal: Double,
    @SerializedName("outBillDate")
    val outBillDate: String,
    @SerializedName("refundTotal")
    val refundTotal: Double,
    @SerializedName("showBill")
    val showBill: Int,
    @SerializedName("earnTotal")
    val earnTotal: Double
)
