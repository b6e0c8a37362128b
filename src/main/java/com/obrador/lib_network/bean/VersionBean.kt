package com.obrador.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * newVersion is the version code as a string; url is the APK download address.
 */
data class VersionBean(
    @SerializedName("versionName")
    val versionName: String,
    @SerializedName("newVersion")
    val newVersion: String,
    @SerializedName("updateLog")
    val updateLog: String,
    @SerializedName("url")
    val url: String
)
