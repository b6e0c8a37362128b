/*
 * Gives a single shared entry point for update checks. It forwards the activity and version info
 * to UpdateHelper.checkUpdate and keeps no state of its own.
 */
package com.obrador.sharepower.manager

import android.app.Activity
import com.obrador.lib_network.bean.VersionBean
import com.obrador.lib_update.app.UpdateHelper

class VersionManager private constructor() {
    //无参构造
    companion object {
        val instance: VersionManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            VersionManager()
        }
        @JvmName("instanceOf") fun getInstance() = instance
    }

    fun getVersion(context: Activity,versionBean: VersionBean){
        UpdateHelper.checkUpdate(context,versionBean)
    }
}
