/*
 * Shows the page given by the "url" extra in a WebView, with the "title" extra in the title bar.
 * initView reads both extras, so it must run before initData, which loads url only when it is
 * non-null. Every link navigation is intercepted: links starting with "alipays" are handed to
 * another app through an Intent, and all others load in the same WebView.
 */
package com.obrador.sharepower.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.baseviewmodel.NullViewModel
import com.obrador.sharepower.R
import kotlinx.android.synthetic.main.activity_webview.*

class WebViewActivity : BaseActivity<NullViewModel>() {


    var url : String ?="";
    var title :String? =""


    override fun getLayoutId() = R.layout.activity_webview

    override fun initData() {
        if (url!=null)webview.loadUrl(url!!)
    }

    override fun initView() {
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
        title_view.midText.text = title
    }



    override fun initListener() {
        back(title_view)
        webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            // This always returns true, so the WebView never navigates on its own, and ordinary
            // links reach the page only through the explicit loadUrl below.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                //处理支付宝支付
                if (url.startsWith("alipays")) {
                    try {
                        //启动支付宝
                        val data = Uri.parse(url)
                        // The URL is parsed as an intent URI and its component is cleared, so the
                        // system picks the target app from the intent's other fields. Any
                        // exception, such as no matching app, is swallowed by the empty catch.
                        var intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.component = null
                        this@WebViewActivity.startActivity(intent)
                        if (data != null) {
                            //读取支付返回参数
                            val dataUrl: String = data.toString()
                            val scheme = data.scheme
                            val host = data.host
                            val port = data.port
                            val path = data.path
                            val pathSegments = data.pathSegments
                            val query = data.query
                            val success = data.getQueryParameter("success")
                        }
                    } catch (ex: Exception) {
                    }

                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }
    }
}
