/*
 * Process-wide startup: onCreate initialises the network client, the update helper and crash
 * reporting in that order, each given this application as its context.
 */
package com.obrador.sharepower;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;
import com.xc.lib_network.netclient.NetWorkManager;
import com.xc.lib_update.app.UpdateHelper;

public class XcshApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化网络
        NetWorkManager.init(this);

        // 初始化更新
        UpdateHelper.init(this);
        // Runs after the network and update setup, so crash reporting is active only from this
        // point of startup on.
        CrashReport.initCrashReport(getApplicationContext());//bugly

    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }
}
