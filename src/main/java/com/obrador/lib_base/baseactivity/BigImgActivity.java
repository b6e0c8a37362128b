/*
 * Full-screen image viewer: the image address comes from the starting intent's "zoomImg" extra and
 * Glide draws it into the image view. initData and initListener use the views and address that
 * initView stores in the fields, so initView must run first. Pinch gestures rescale the image, and
 * the close button finishes the activity.
 */
package com.obrador.lib_base.baseactivity;

import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obrador.lib_base.R;
import com.obrador.lib_base.baseviewmodel.NullViewModel;
import com.obrador.lib_base.utils.StatusBarUtil;

public class BigImgActivity extends BaseActivity<NullViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    public void initView() {
        StatusBarUtil.transparencyBar(this);
        close = findViewById(R.id.close);
        img = findViewById(R.id.img);
        // Null when the starting intent has no "zoomImg" extra; the value is still passed to the
        // image loader.
        url = getIntent().getStringExtra("zoomImg");
    }

    @Override
    public void initData() {
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(url).into(img);
    }

    ImageView close;
    ImageView img;
    private String url;

    @Override
    public void initListener() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pinch zoom: the image is scaled between 1x and 5x.
        ScaleGestureDetector zoom = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Only scaleX is read as the base because X and Y are always set together; e.g. 4
                // × 1.5 = 6 clamps to 5, and 1.5 × 0.5 = 0.75 clamps to 1.
                float s = Math.max(1f, Math.min(5f, img.getScaleX() * d.getScaleFactor()));
                img.setScaleX(s);
                img.setScaleY(s);
                return true;
            }
        });
        // The listener returns whatever the detector reports for each touch event.
        img.setOnTouchListener((v, e) -> zoom.onTouchEvent(e));
    }


}
