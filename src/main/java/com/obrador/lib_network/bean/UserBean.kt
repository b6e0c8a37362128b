package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * @description: 登录Bean
 */
data class UserBean(
    @SerializedName("account")
    val account: String,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("area")
    val area: String,
    @SerializedName("cardNo")
    val cardNo: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("delFlag")
    val delFlag: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("msgAreaCode")
    val msgAreaCode: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("sex")
    val sex: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("hasPwd")
    val hasPwd: Int,
    @SerializedName("userType")
    val userType: Int,
)
