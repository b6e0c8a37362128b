/*
 * Keeps the Pangle ad SDK (TTAdSdk) setup behind one lazily created singleton. init passes
 * straight to doInit, which builds a TTAdConfig and calls TTAdSdk.init only while sInit is false.
 * The init callback only logs the outcome. get hands back the SDK's own ad manager. Callers reach
 * the holder through instance, or through instanceOf() from Java.
 */
package com.obrador.sharepower

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.obrador.lib_network.Constans

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
class TTAdManagerHolder private constructor() {
    /**
     * This is set right after TTAdSdk.init is called, not inside the callback. It therefore
     * becomes true even when the SDK later reports fail, and later init calls will not retry.
     */
    private var sInit: Boolean = false
    private val TAG: String="TTAdManagerHolder"

    fun get(): TTAdManager {
        return TTAdSdk.getAdManager()
    }

    fun init(context: Context) {
        doInit(context)
    }

    //接入网盟广告sdk的初始化操作
    private fun doInit(context: Context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context),object :TTAdSdk.InitCallback{
                override fun success() {

                    Log.e(TAG,"success: "+TTAdSdk.isInitSuccess())

                }

                override fun fail(code: Int, msg: String) {
                    Log.e(TAG,"fail:  code = $code msg = $msg")
                }


            })
            sInit = true
        }
    }

    private fun buildConfig(context: Context): TTAdConfig {
        // Debug logging is on for any BASE_URL without "prod" in it. For example, a URL containing
        // "test" gives isDebug = true.
        val isDebug= !Constans.BASE_URL.contains("prod")
        return TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID")
            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .appName("示例商户端")
            .titleBarTheme(1)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .debug(isDebug) //非prod环境时开启，可以通过日志排查问题
            .directDownloadNetworkType(4) //允许直接下载的网络状态集合
            .supportMultiProcess(false) //是否支持多进程
            .build()
    }

    companion object {


        /**
         * SYNCHRONIZED lazy builds exactly one holder even if several threads touch instance first
         * at the same moment.
         */
        val instance: TTAdManagerHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { TTAdManagerHolder() }
        /**
         * The property instance already generates a JVM getter named getInstance(), so this
         * function is renamed to instanceOf to avoid a signature clash.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }
}
