/*
 * STAND-IN for the X5 browser view (com.tencent.smtt, not served): the platform's WebView with the
 * constructor the layout inflates.
 */
package com.xc.lib_webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
