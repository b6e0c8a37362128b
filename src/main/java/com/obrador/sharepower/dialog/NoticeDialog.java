/*
 * Shows an announcement dialog whose HTML body is rendered in a WebView and whose size is picked
 * only after the page has loaded. onCreate wraps the given content in a page with a fixed,
 * non-zoomable viewport and loads it. In onPageFinished it sets the window and the inner notice_ll
 * box to one of two sizes, and the button dismisses the dialog. The context must be an Activity,
 * since its display is read through a cast.
 */
package com.obrador.sharepower.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obrador.sharepower.R;
import com.obrador.lib_base.dialog.BaseDialog;
import com.obrador.lib_base.utils.DensityUtil;

/**
 * 公告的Dialog
 */
public class NoticeDialog extends BaseDialog {

    private Button notice_btn;
    private Context context;
    private WebView notice_web;
    private LinearLayout notice_ll;
    private LinearLayout dialog_ll;
    private String cont;


    public NoticeDialog(Context context, String cont) {
        super(context);
        this.context = context;
        this.cont = cont;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_dialog);


        notice_btn = findViewById(R.id.notice_btn);
        notice_web = findViewById(R.id.notice_web);
        notice_ll = findViewById(R.id.notice_ll);
        dialog_ll = findViewById(R.id.dialog_ll);


        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<head>");
        sb.append("<meta name='viewport' content='width=device-width," +
                "initial-scale=1,maximum-scale=1," +
                "minimum-scale=1," +
                "user-scalable=no'>");
        sb.append("</head>");


        sb.append("<body>");
        sb.append(cont);
        sb.append("</body>");
        sb.append("</html>");

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setGravity(Gravity.CENTER);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);



        // These two values are not applied here; they reach the window only through setAttributes
        // in onPageFinished, which overwrites both.
        lp.height = DensityUtil.dp2px(580); // 高度

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        notice_web.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
        notice_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The large layout is used only when both of these hold: the WebView measures at
                // least 490 pixels tall (raw pixels, not dp), and the page string is at least 300
                // characters long. The wrapper itself is 143 characters, so cont needs at least
                // 157. Otherwise the smaller layout is used.
                if (notice_web.getMeasuredHeight()>=490 && sb.toString().length()>=300 ){
                    lp.height = DensityUtil.dp2px(580); // 高度
                    // Width is 95% of the display width, truncated; on a 1080-pixel-wide display
                    // the window is 1026 pixels and the inner box is 918.
                    lp.width = (int) (display.getWidth()*0.95);
                    getWindow().setAttributes(lp);
                    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams((int) (display.getWidth()*0.85), DensityUtil.dp2px(400));
                    notice_ll.setLayoutParams(params);
                }else {
                    lp.height = DensityUtil.dp2px(400); // 高度
                    lp.width = (int) (display.getWidth()*0.95);
                    getWindow().setAttributes(lp);
                    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams((int) (display.getWidth()*0.85), DensityUtil.dp2px(200));
                    notice_ll.setLayoutParams(params);
                }


            }
        });

        notice_btn.setOnClickListener(view -> dismiss());


    }

}
