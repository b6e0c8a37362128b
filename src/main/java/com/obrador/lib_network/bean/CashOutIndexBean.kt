/*
 * Holds the cash-out summary that Gson fills from JSON, mapping each @SerializedName key to its
 * constructor property. It combines balances, the PayTypeBean list, the submit-button state with
 * its hide message, and the withdrawal limits and totals.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all fourteen fields. Every amount arrives as
 * a Double except serviceValue, which stays a String and must be parsed before any arithmetic.
 */
data class CashOutIndexBean(
    @SerializedName("accountBalance")
    val accountBalance: Double,
    @SerializedName("freezeMoney")
    val freezeMoney: Double,
    @SerializedName("lastEpDate")
    val lastEpDate: String,
    @SerializedName("list")
    val list: List<PayTypeBean>,
    @SerializedName("submitApplyButtonState")
    val submitApplyButtonState: Boolean,
    @SerializedName("relationType")
    val relationType: Int,
    @SerializedName("submitApplyButtonHideMsg")
    val submitApplyButtonHideMsg: String,
    @SerializedName("serviceValue")//服务费
    val serviceValue: String,

    //提现相关信息
    @SerializedName("minWithdrawMoney")
    val minWithdrawMoney: Double,//提现最小金额
    @SerializedName("totalMoney")
    val totalMoney: Double,//账户金额
    @SerializedName("unChargeOff")
    val unChargeOff: Double,//审核中的金额
    @SerializedName("usableMoney")
    val usableMoney: Double,//可用金额
    @SerializedName("withdrawAuditMoney")
    val withdrawAuditMoney: Double,//审核金额
    @SerializedName("withdrawMoney")
    val withdrawMoney: Double//提现金额(已打款)
)
