package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * payType 1 is WeChat, 2 is Alipay.
 */
data class PayTypeBean(
    @SerializedName("payType")
    val payType: Int,
    @SerializedName("payAccountId")
    val payAccountId: String,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("openId")
    val openId: String,
    @SerializedName("payHead")
    val payHead: String,
    @SerializedName("phone")
    val phone: String
)
