/*
 * Models one store's detail record as Gson maps it from JSON, with each property bound by
 * @SerializedName to the key of the same spelling. The class is also Serializable, so a whole
 * record can go through Java object serialization.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All properties have non-null Kotlin types, yet Gson fills fields by reflection, so a key absent
 * from the JSON can leave a field null or zero regardless of its declared type.
 */
data class StoreDetailBean(
    @SerializedName("businessId")
    val businessId: Long,
    @SerializedName("businessName")
    val businessName: String,
    @SerializedName("businessPhone")
    val businessPhone: String,
    @SerializedName("businessReward")
    val businessReward: Int,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("freeTime")
    val freeTime: Int,
    @SerializedName("storePrice")
    val storePrice: Double,
    @SerializedName("storePriceTypeName")
    val storePriceTypeName: String,
    @SerializedName("isRelieve")
    val isRelieve: Int,
    @SerializedName("shareStatus")
    val shareStatus: String,
    @SerializedName("signingTime")
    val signingTime: String,
    @SerializedName("state")
    val state: Int,
    @SerializedName("storeAddress")
    val storeAddress: String,
    @SerializedName("storeArea")
    val storeArea: String,
    @SerializedName("storeChain")
    val storeChain: Int,
    @SerializedName("storeCode")
    val storeCode: String,
    @SerializedName("storeEndDate")
    val storeEndDate: String,
    @SerializedName("storeExpense")
    val storeExpense: Double,
    @SerializedName("storeId")
    val storeId: Long,
    @SerializedName("storeImage")
    val storeImage: String,
    @SerializedName("storeLevel")
    val storeLevel: String,
    @SerializedName("storeMaxPrice")
    val storeMaxPrice: Double,
    @SerializedName("storeName")
    val storeName: String,
    @SerializedName("storePerson")
    val storePerson: String,
    @SerializedName("storePersonName")
    val storePersonName: String,
    @SerializedName("storePhone")
    val storePhone: String,
    @SerializedName("storeRegionCode")
    val storeRegionCode: String,
    @SerializedName("storeReward")
    val storeReward: String,
    @SerializedName("storeStartDate")
    val storeStartDate: String,
    @SerializedName("storeType")
    val storeType: String,
    @SerializedName("storeTypeCode")
    val storeTypeCode: String,
    @SerializedName("licenseType")
    val licenseType: Int,


    ) : Serializable {
    companion object {
        /**
         * A const in a companion object is stored as a static field of StoreDetailBean, where Java
         * serialization reads it. Changing this value makes streams written earlier fail to load
         * with InvalidClassException.
         */
        private const val serialVersionUID = 5990939387657237756L
    }
}
