package com.xc.lib_common_ui.base;

import android.view.View;
import android.widget.ImageView;

import com.xc.lib_common_ui.R;
import com.xc.lib_common_ui.utils.StatusBarUtil;
import com.xc.lib_common_ui.view.ZoomImageView;
import com.xc.lib_imageloader.app.ImageLoaderManager;

public class BigImgActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    public void initView() {
        // BaseActivity applies statusBarLightMode after the hooks, so it runs after this call.
        StatusBarUtil.transparencyBar(this);
        close = f(R.id.close);
        img = f(R.id.img);
        // Null when the starting intent has no "zoomImg" extra; the value is still passed to the
        // image loader.
        url = getIntent().getStringExtra("zoomImg");
    }

    @Override
    public void initData() {
        ImageLoaderManager.getInstance().displayImageForView(img, url);
    }

    ImageView close;
    ZoomImageView img;
    private String url;

    @Override
    public void initListener() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
