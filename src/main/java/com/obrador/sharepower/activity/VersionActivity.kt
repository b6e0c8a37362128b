/*
 * Shows the app's version name and sends three rows to actions: an update check through
 * UpdateUtils, and the agreement and privacy pages, each opened in WebViewActivity with its URL
 * under the "url" extra. The BaseActivity hooks supply the layout, fill in the version text and
 * register this activity as the single click listener for all three rows. onClick then dispatches
 * on the id of the clicked view.
 */
package com.obrador.sharepower.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.xc.lib_common_ui.base.BaseActivity
import com.obrador.lib_base.utils.AppUtils
import com.obrador.lib_base.widget.TitleView
import com.xc.lib_network.Constans
import com.xc.lib_update.app.UpdateUtils
import com.xc.lib_webview.WebViewActivity
import com.obrador.business.R

/**
 * @className: VersionActivity
 * @packageName: com.obrador.sharepower.activity
 * @description: 版本号
 */
class VersionActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return com.obrador.sharepower.R.layout.activity_versioncode
    }

    override fun initView() {

    }

    override fun initData() {
        // The text comes from AppUtils.getVersionName for this context and is set only here.
        findViewById<TextView>(R.id.version_code).text = AppUtils.getVersionName(this)
    }

    override fun initListener() {
        back(findViewById<TitleView>(R.id.titleView2))
        findViewById<LinearLayout>(R.id.version_update).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.version_agreen).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.version_private_agreen).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // These branches compare against com.obrador.sharepower.R ids, but the listeners were
            // registered using com.obrador.business.R ids. Both must resolve to the same values,
            // or a click matches no branch.
            com.obrador.sharepower.R.id.version_update -> {
                // Each tap passes this activity to the update helper's getUpdate, and nothing here
                // reads a result back.
                UpdateUtils.getInceteance().getUpdate(this)
            }
            com.obrador.sharepower.R.id.version_agreen -> {
                val intent = Intent(this, WebViewActivity::class.java)
                // The two web rows build the same Intent and differ only in which Constans URL
                // goes under the "url" key.
                intent.putExtra("url", Constans.WEB_AGREEMENT)
                startActivity(intent)
            }
            com.obrador.sharepower.R.id.version_private_agreen -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    Constans.WEB_PRIVACY
                )
                startActivity(intent)
            }
        }
    }
}
