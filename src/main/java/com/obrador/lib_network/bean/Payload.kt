/*
 * Maps one JSON object onto read-only properties through Gson SerializedName keys, including a
 * nested list of DicDeviceVo items.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode compare all six properties, including the whole nested
 * list.
 */
data class Payload (
    @SerializedName("dicDeviceVo")
    val dicDeviceVo: List<DicDeviceVo>,
    @SerializedName("dictId")
    val dictId: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("itemText")
    val itemText: String,
    @SerializedName("itemValue")
    val itemValue: String,
    @SerializedName("parentId")
    val parentId: Int
)
