/*
 * Opens BigImgActivity with the image URL in the "zoomImg" extra; the context must be able to
 * start activities.
 */
package com.xc.lib_common_ui.dialog;

import android.content.Context;
import android.content.Intent;

import com.obrador.lib_base.baseactivity.BigImgActivity;

public class BigImgDialog {
    public static void zommimg(Context context,String imgUrl) {
        Intent intent = new Intent(context, BigImgActivity.class);
        intent.putExtra("zoomImg", imgUrl);
        context.startActivity(intent);
    }
}
