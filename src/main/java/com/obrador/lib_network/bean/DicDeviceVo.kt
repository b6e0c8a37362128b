/*
 * Pairs one configCode with its configValue, both read as strings.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

data class DicDeviceVo(
    @SerializedName("configCode")
    val configCode: String,
    @SerializedName("configValue")
    val configValue: String
)
