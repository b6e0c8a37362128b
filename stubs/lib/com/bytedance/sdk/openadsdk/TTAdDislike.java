// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served here): the user's "not interested" answer.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
