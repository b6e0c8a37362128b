/*
 * Holds one business record as decoded by Gson from a network response, with each property bound
 * to a JSON key through its SerializedName annotation. Because the annotation fixes the key, a
 * property can be renamed in Kotlin without changing the JSON it reads or writes.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection. A key missing from the JSON therefore leaves its field at
 * the JVM default, null for String and 0 for Int and Long, even though the types are declared
 * non-null.
 */
data class BusinessInfoBean(
    @SerializedName("businessCode")
    val businessCode: String,
    @SerializedName("businessId")
    val businessId: Long,
    @SerializedName("businessLicense")
    val businessLicense: String,
    @SerializedName("businessName")
    val businessName: String,
    @SerializedName("businessPhone")
    val businessPhone: String,
    @SerializedName("showReward")
    val showReward: Int,
    @SerializedName("businessRegionCode")
    val businessRegionCode: Int,
    @SerializedName("businessReward")
    val businessReward: Int,
    @SerializedName("businessSharedType")
    val businessSharedType: Int,
    @SerializedName("cardFront")
    val cardFront: String,
    @SerializedName("cardReverse")
    val cardReverse: String,
    @SerializedName("cashSwitch")
    val cashSwitch: Int,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("createUser")
    val createUser: Long,
    @SerializedName("delFlag")
    val delFlag: Int,
    @SerializedName("id")
    val id: Long,
    @SerializedName("isOpen")
    val isOpen: Int,
    @SerializedName("licenseName")
    val licenseName: String,
    @SerializedName("licenseType")
    val licenseType: Int,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("showBill")
    val showBill: Int,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("updateUser")
    val updateUser: Long,
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("userType")
    val userType: Int
)
