// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served here): makes the ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in reads no phone state or location, so it asks for no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
