/*
 * Describes one cash-out record read by Gson from JSON. It sets the requested money beside
 * realMoney, rateMoney and serviceMoney, with text such as state, title and remarks.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Equality and copy span all thirteen fields. Only type is numeric among the kind fields, while
 * payType, accountType, billType and state stay raw strings.
 */
data class CashOutRecordBean(
    @SerializedName("accountInfo")
    val accountInfo: String,
    @SerializedName("accountType")
    val accountType: String,
    @SerializedName("applyDate")
    val applyDate: String,
    @SerializedName("billType")
    val billType: String,
    @SerializedName("money")
    val money: Double,
    @SerializedName("payType")
    val payType: String,
    @SerializedName("realMoney")
    val realMoney: Double,
    @SerializedName("rateMoney")
    val rateMoney: Double,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("serviceMoney")
    val serviceMoney: Double,//服务费
    @SerializedName("state")
    val state: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Int
)
