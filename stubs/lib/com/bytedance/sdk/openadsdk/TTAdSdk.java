// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served here): init keeps the config and reports success when it names an app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        if (adConfig.appId == null || adConfig.appId.isEmpty()) {
            callback.fail(4000, "appId is empty");
            return;
        }
        config = adConfig;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
