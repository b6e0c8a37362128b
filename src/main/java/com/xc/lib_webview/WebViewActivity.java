/*
 * Shows, in an X5WebView, the page whose address arrives as the "url" intent extra. Each time a
 * page finishes loading, its title is copied into the title bar. initData attaches the back action
 * to the title bar and starts the load, and initListener adds nothing more.
 */
package com.xc.lib_webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xc.lib_common_ui.base.BaseActivity;
import com.obrador.lib_base.widget.TitleView;

public class WebViewActivity extends BaseActivity {
    TitleView titleView;
    String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5_webview;
    }

    X5WebView webView;

    @Override
    public void initView() {
        webView = f(R.id.webview);
        titleView = f(R.id.title_view);
    }

    @Override
    public void initData() {
        back(titleView);
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page load finishes, so the title bar follows whichever page the
                // view has ended on.
                titleView.setMidText(view.getTitle());
            }
        });

    }

    @Override
    public void initListener() {

    }
}
