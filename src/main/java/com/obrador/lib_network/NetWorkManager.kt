/*
 * Builds the Retrofit service for ApiUrl on an OkHttp client that adds fixed headers and the saved
 * token to every request, then logs the traffic. The shared instance needs initContext before any
 * request runs, because the header interceptor reads the token from SharedPreferences through that
 * context on each request. BASE_URL is read only when a service is built, so a changed value
 * affects only services created afterwards.
 */
package com.obrador.lib_network

import android.content.Context
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.lib_network.Constans.BASE_URL
import com.obrador.lib_network.Constans.DEFAULT_TIME
import com.obrador.lib_network.http.ApiUrl
import com.obrador.sharepower.BuildConfig
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetWorkManager {

    companion object {
        val INSTANCE: NetWorkManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetWorkManager()
        }
    }

    var context: Context? = null
    fun initContext(context: Context) {
        this.context = context
    }

    /**
     * Creates a new client and Retrofit on every call, so keeping the returned service avoids
     * rebuilding them.
     */
    fun getRetrofit(): ApiUrl {
        return initRetrofit(initOkHttp()).create(ApiUrl::class.java)
    }

    private fun initRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().create()
                )
            )
            .build()
    }


    private fun initOkHttp(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .addInterceptor(getHeaderInterceptor())
            .readTimeout(DEFAULT_TIME, TimeUnit.MILLISECONDS)
            .connectTimeout(DEFAULT_TIME, TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_TIME, TimeUnit.MILLISECONDS)
            .addInterceptor(getInterceptor()) //false要手动重连
            .retryOnConnectionFailure(true)
            .build()
    }

    private fun getHeaderInterceptor() = Interceptor { chain ->
        var orginalRequest = chain.request()

        // header replaces any existing value with the same name, while addHeader appends. So a
        // request may carry two Connection headers, but only one of each of the others.
        chain.proceed(
            orginalRequest.newBuilder()
                .addHeader("Connection", "keep-alive")
                .header("Accept", "application/json;charset=UTF-8")
                .header("Content-Type", "application/json")
                .header("versionType", "3")
                .header("appType", "2")
                .header("appVersion", "3.1.1")
                .header("token", SharedPreferencesUtil.getInstance(context).getSP("token"))
                .build()
        )
    }

    private fun getInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor()
        // bodies and the token header are logged in debug builds only
        interceptor.setLevel(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        return interceptor
    }
}
