/*
 * Reads the installed version name that UpdateHelper compares against.
 */
package com.obrador.lib_update.update.utils

import android.content.Context

object Utils {

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
