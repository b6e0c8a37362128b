/*
 * Models a summary response of earnings, online and offline device counts and money totals; Gson
 * fills each property from the JSON key named in its SerializedName annotation.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is a number, so a key missing from the JSON leaves that value at 0 or 0.0 in a
 * Gson-built instance.
 */
data class MainBean (
    @SerializedName("earnMonth")
    val earnMonth: Double,
    @SerializedName("earnTotal")
    val earnTotal: Double,
    @SerializedName("earnYesterday")
    val earnYesterday: Double,
    @SerializedName("offLineDev")
    val offLineDev: Int,
    @SerializedName("onLineDev")
    val onLineDev: Int,
    @SerializedName("surplus")
    val surplus: Double,
    @SerializedName("takeIn")
    val takeIn: Double,
    @SerializedName("takeOut")
    val takeOut: Double,
    @SerializedName("cashSwitch")
    val cashSwitch: Int
)
