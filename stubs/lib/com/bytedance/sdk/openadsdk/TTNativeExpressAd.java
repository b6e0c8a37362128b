// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served here): a banner whose render() gives a plain grey "广告" view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot adSlot;
    private View adView;
    private ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    /** A single placeholder has nothing to rotate. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /**
     * This stub always gives the browser type; the SDK reports the type of the ad it served, such
     * as download.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /** Click reports onAdClicked; long click is the dislike (reason 0, "不感兴趣"). */
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(adSlot.expressViewWidth * density),
                Math.round(adSlot.expressViewHeight * density)));
        view.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClicked(v, getInteractionType());
        });
        view.setOnLongClickListener(v -> {
            if (dislikeCallback == null) return false;
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "不感兴趣", false);
            return true;
        });
        adView = view;
        // This stub never calls onAdShow, while the SDK calls it when the ad is shown.
        if (interactionListener != null) interactionListener.onRenderSuccess(view, adSlot.expressViewWidth, adSlot.expressViewHeight);
    }

    public void destroy() {
        if (adView != null && adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        adView = null;
        interactionListener = null;
        dislikeCallback = null;
        downloadListener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
