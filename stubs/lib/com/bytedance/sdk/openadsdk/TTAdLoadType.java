// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served here): how a request loads.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
