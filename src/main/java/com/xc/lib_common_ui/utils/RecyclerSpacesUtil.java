/*
 * Spaces the items of a two-column list. Every item gets a top gap of spece dp. The outer side of
 * each item gets the full gap and the inner side gets half, so the two halves add up to a full gap
 * between neighbouring columns.
 */
package com.xc.lib_common_ui.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrador.lib_base.utils.DensityUtil;

public class RecyclerSpacesUtil extends RecyclerView.ItemDecoration {
    private int spece;
    public RecyclerSpacesUtil(int spece){
        this.spece = spece;
    }
    @Override
    public void getItemOffsets(@NonNull  Rect outRect, @NonNull  View view, @NonNull  RecyclerView parent, @NonNull  RecyclerView.State state) {
        outRect.top = DensityUtil.dp2px(spece);

        int pos = parent.getChildLayoutPosition(view);
        if(pos % 2 == 0){
            outRect.left = DensityUtil.dp2px(spece);
            outRect.right = DensityUtil.dp2px(spece/2);
        }else{
            // The halves use integer division: with spece 5 each half is 2, so the middle gap is 4
            // dp.
            outRect.left=DensityUtil.dp2px(spece/2);
            outRect.right = DensityUtil.dp2px(spece);
        }
    }
}
