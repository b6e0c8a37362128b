/*
 * Shows a small, centered loading dialog that plays an animated GIF with Glide and is set not to
 * close on outside touches. The context given to the constructor must be an Activity, since
 * onCreate casts it. Glide requests are resumed in onStart and paused in onStop.
 */
package com.obrador.lib_base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obrador.lib_base.R;
import com.obrador.lib_base.utils.DensityUtil;

public class LoadingDialog extends Dialog {
    private Context context;
    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loadings);


        // If the Activity is missing, finishing or destroyed, setup stops right after
        // setContentView: no GIF load starts, and the window size and outside-touch setting are
        // left at their defaults.
        if (isDestroy((Activity) context)) {
            return;
        }

        ImageView bg = findViewById(R.id.img);
        Glide.with(context)
                .asGif()
                .load(R.mipmap.loadinggif)
                .into(bg);

        getWindow().setGravity(Gravity.CENTER);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Size is given in dp, so it scales with screen density rather than with screen width.
        lp.width = DensityUtil.dp2px(200); // 宽度
        lp.height = DensityUtil.dp2px(150); // 高度
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }
    private static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        Glide.with(this.getContext()).resumeRequests();

    }

    @Override
    protected void onStop() {
        super.onStop();
        Glide.with(this.getContext()).pauseRequests();
    }
}
