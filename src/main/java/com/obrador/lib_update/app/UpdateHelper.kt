package com.obrador.lib_update.app

import android.app.Activity
import android.app.Application
import com.obrador.lib_network.bean.VersionBean
import com.obrador.lib_update.update.utils.Utils
import com.xc.lib_update.update.UpdateDialog

object UpdateHelper {

    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    /**
     * Shows the update dialog (download, then install) when the bean's version name is newer than the
     * installed one, compared number by number ("3.1.10" > "3.1.9").
     */
    fun checkUpdate(activity: Activity, versionBean: VersionBean) {
        val remote = versionBean.versionName.split(".").map { it.toIntOrNull() ?: 0 }
        val local = Utils.getVersionName(application).split(".").map { it.toIntOrNull() ?: 0 }
        val diff = (0 until maxOf(remote.size, local.size))
            .map { remote.getOrElse(it) { 0 } - local.getOrElse(it) { 0 } }.firstOrNull { it != 0 } ?: 0
        if (diff > 0) {
            UpdateDialog(activity, versionBean.url, versionBean).show()
        }
    }
}
