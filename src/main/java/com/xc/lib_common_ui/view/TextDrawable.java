/*
 * TextView created from XML. setDrawableLeft shows a drawable resource at its intrinsic size on
 * the left and clears the other three sides, where 0 means none.
 */
package com.xc.lib_common_ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text with a picture on its left. */
public class TextDrawable extends AppCompatTextView {

    public TextDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableLeft(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
