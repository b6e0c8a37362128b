/*
 * Holds one dictionary and its Dict entries, filled from JSON by Gson.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike the data classes beside it, equality here is by reference.
 */
class DictsBean(
    @SerializedName("dictCode")
    val dictCode: String,
    @SerializedName("dictName")
    val dictName: String,
    @SerializedName("dicts")
    val dicts: List<Dict>,
    @SerializedName("id")
    val id: String
)
