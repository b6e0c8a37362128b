/*
 * A tree node: its payload and child nodes of the same type.
 */
package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

data class Dict(
    @SerializedName("payload")
    val payload: Payload,
    @SerializedName("children")
    val children: List<Dict>
)
