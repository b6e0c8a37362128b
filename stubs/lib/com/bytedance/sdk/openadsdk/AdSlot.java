// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served here): an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int adCount;
    boolean supportDeepLink;
    float expressViewWidth, expressViewHeight;
    TTAdLoadType adLoadType;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setAdCount(int adCount) { slot.adCount = adCount; return this; }
        public Builder setSupportDeepLink(boolean support) { slot.supportDeepLink = support; return this; }

        /** In dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }
        public Builder setAdLoadType(TTAdLoadType type) { slot.adLoadType = type; return this; }
        public AdSlot build() { return slot; }
    }
}
