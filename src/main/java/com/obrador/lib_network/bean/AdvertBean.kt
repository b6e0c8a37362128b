/*
 * Holds one announcement record that Gson fills from JSON, with each property bound to the key
 * named in its @SerializedName. Times stay as raw strings, so any parsing or comparison of the
 * start, end or announce times happens wherever the bean is read.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all nineteen properties, so two records with
 * the same id but any other differing field are not equal.
 */
data class AdvertBean(
    @SerializedName("announceTime")
    val announceTime: String,
    @SerializedName("announceUser")
    val announceUser: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("createUser")
    val createUser: Int,
    @SerializedName("delFlag")
    val delFlag: Int,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("frequency")
    val frequency: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("introduction")
    val introduction: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("pushType")
    val pushType: Int,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("state")
    val state: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("updateUser")
    val updateUser: Int
)
