/*
 * Small helpers that read this app's own package data or open the dialer.
 */
package com.obrador.lib_base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object AppUtils {
    @JvmStatic
    fun getApplicationId(context: Context): String = context.packageName

    /**
     * Both version readers ask the package manager about this app's own package name.
     */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    @JvmStatic
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /**
     * Opens the dialer with the number filled in.
     */
    @JvmStatic
    fun callPhone(activity: Activity, phone: String?) {
        // A null phone yields "tel:null"; ACTION_DIAL only opens the dialer and places no call.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
