/*
 * Asks the server for version data and, in most cases, hands the reply to UpdateHelper. Each
 * successful reply also stores the server's version name, which the network header interceptor
 * sends as appVersion. An empty offered version ends the check silently. If the installed version
 * code already equals the offered one and the caller is the version screen, a short "already
 * latest" toast is shown instead.
 */
package com.xc.lib_update.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.obrador.lib_base.utils.AppUtils;
import com.obrador.lib_base.utils.SharedPreferencesUtil;
import com.obrador.lib_base.utils.ToastUtil;
import com.obrador.lib_network.bean.VersionBean;
import com.obrador.lib_update.app.UpdateHelper;
import com.xc.lib_network.netclient.CusObserver;
import com.xc.lib_network.netclient.NetWorkManager;
import com.xc.lib_network.netclient.RxHelper;

public class UpdateUtils {

    /**
     * The holder class loads on the first getInceteance call, so the instance is created lazily,
     * and JVM class initialization makes its creation thread-safe.
     */
    private static class SingletonHolder {
        private static UpdateUtils instance = new UpdateUtils();
    }

    public static UpdateUtils getInceteance() {
        return SingletonHolder.instance;
    }

    public void getUpdate(final Activity context) {
        NetWorkManager.getApiUrl().update("3")
                .compose(RxHelper.<VersionBean>observableIO2Main(context))
                .subscribe(new CusObserver<VersionBean>(context, false) {
                    @Override
                    public void onSuccess(VersionBean data) {
                        SharedPreferencesUtil.getInstance(context).putSP("app_version",data.getVersionName());
                        if (TextUtils.isEmpty(data.getNewVersion())) {
                            return;
                        }
                        // newVersion is compared as an integer version code. For example, with 12
                        // installed and "12" offered, the version screen shows the toast, while
                        // any other screen still passes the reply to UpdateHelper.
                        if (AppUtils.getVersionCode(context) == Integer.parseInt(data.getNewVersion())
                                && "activity.VersionActivity".equals(getActivityByContext(context).getLocalClassName())) {
                            ToastUtil.showShortToastCenter(context, "当前已是最新版本");
                            return;
                        }
                        UpdateHelper.INSTANCE.checkUpdate(context, data);
                    }

                    @Override
                    public void onFailure(Throwable e, String errMsg) {
                        super.onFailure(e, errMsg);
                    }
                });
    }

    /**
     * Unwraps nested ContextWrappers until an Activity is found. An Activity passed in is returned
     * at once, and a chain without one yields null.
     */
    private Activity getActivityByContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

}
