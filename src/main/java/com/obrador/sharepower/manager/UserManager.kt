/*
 * Keeps the current user and business info in one process-wide instance. If a field is empty, its
 * getter decodes the JSON stored in shared preferences under "userBean" or "businessBean". init
 * must come first, because that read uses the saved context. The setters and properties only
 * change memory and never write to preferences.
 */
package com.obrador.sharepower.manager

import android.content.Context
import com.google.gson.Gson
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.lib_network.bean.BusinessInfoBean
import com.obrador.lib_network.bean.UserBean

class UserManager private constructor() {
    //无参构造
    companion object {
        /**
         * The synchronized lazy creates exactly one instance, even when several threads ask for it
         * first at the same time.
         */
        val instance: UserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }
        /**
         * The property above already compiles to getInstance on the JVM, so this function is
         * renamed to avoid a signature clash.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    private var ctx: Context? = null
    private var userBean: UserBean? = null  //用户信息
    private var businessBean: BusinessInfoBean? = null

    fun init(context: Context) {
        ctx = context
    }

    fun setUser(user: UserBean) {
        userBean = user
    }

    fun setBusiness(business: BusinessInfoBean) {
        businessBean = business
    }

    fun getUser(): UserBean? {
        // The field is only filled when decoding gives an object, so while nothing is stored each
        // call reads preferences again.
        if (userBean == null) {
            userBean = Gson().fromJson(
                SharedPreferencesUtil.getInstance(ctx).getSP("userBean"),
                UserBean::class.java
            )
        }
        return userBean
    }

    fun getBusiness(): BusinessInfoBean? {
        if (businessBean == null) {
            businessBean = Gson().fromJson(
                SharedPreferencesUtil.getInstance(ctx).getSP("businessBean"),
                BusinessInfoBean::class.java
            )
        }
        return businessBean
    }

    var user: UserBean?
        @JvmName("user") get() = getUser()
        /**
         * Setting null clears the cache, so the next read reloads the stored JSON.
         */
        @JvmName("user") set(user) { userBean = user }
    var business: BusinessInfoBean?
        @JvmName("business") get() = getBusiness()
        @JvmName("business") set(business) { businessBean = business }
}
