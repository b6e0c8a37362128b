package com.obrador.lib_network

import com.obrador.lib_network.http.ApiUrl

/**
 * Both forms are called. The getter builds a new Retrofit each time, so the current BASE_URL is used.
 */
val apiService: ApiUrl
    get() = NetWorkManager.INSTANCE.getRetrofit()

@JvmName("apiServiceOf")
fun getApiService(): ApiUrl = apiService
