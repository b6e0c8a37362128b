/*
 * Sets up process-wide services in onCreate, before any activity runs. It stores itself in the
 * companion, configures AutoSize, and initializes both network managers, UserManager and
 * UpdateHelper. It also registers LoadSir's loading, error and empty page states, with success as
 * the default. The ad SDK starts here only if the user agreed in SplashActivity's dialog on an
 * earlier launch; otherwise SplashActivity starts it after agreement.
 */
package com.obrador.sharepower

import android.app.Application
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.obrador.lib_base.emptyui.EmptyCallback
import com.obrador.lib_base.emptyui.ErrorCallback
import com.obrador.lib_base.emptyui.LoadingCallback
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.lib_network.NetWorkManager
import com.obrador.lib_update.app.UpdateHelper
import com.obrador.sharepower.manager.UserManager
import kotlin.properties.Delegates
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

class XcApplication : Application() {

    companion object {
        /**
         * Reading this before onCreate assigns it throws IllegalStateException, because
         * Delegates.notNull has no initial value.
         */
        private var instance: XcApplication by Delegates.notNull()

        fun instance(): XcApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        // This is assigned first so that anything initialized below can already call instance().
        instance = this
        initAutoSize()
        NetWorkManager.INSTANCE.initContext(applicationContext)
        com.xc.lib_network.netclient.NetWorkManager.init(applicationContext)
        UserManager.instance.init(applicationContext)
        UpdateHelper.init(this)
        LoadSir.beginBuilder()
            //添加页面状态
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)//设置默认的页面
            .commit()

        // On first install the flag is absent, so this is skipped and the SDK waits for the
        // permission dialog.
        if (SharedPreferencesUtil.getInstance(this@XcApplication)
                .getSP("isReadPermission").equals("true")){
            TTAdManagerHolder.instance.init(applicationContext)
        }
    }

    /**
     * 初始化配置
     */
    private fun initAutoSize(){
        // Adaptation is based on screen width, with dp and sp scaling turned off, so only MM
        // subunits are adapted.
        AutoSizeConfig.getInstance().setBaseOnWidth(true).unitsManager.setSupportDP(false)
            .setSupportSP(false).setSupportSubunits(Subunits.MM)
    }
}
