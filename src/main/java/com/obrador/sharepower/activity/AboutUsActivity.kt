/*
 * Shows the About screen: the installed version name, a row that checks for a newer version, and
 * two rows that open WebViewActivity with an agreement page. Tapping the update row calls
 * getVersionData on AboutUsViewModel. The observer registered in initData receives the result
 * through versionBean, passes it to VersionManager, and shows a centered toast when the server's
 * versionName matches the installed one.
 */
package com.obrador.sharepower.activity

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.utils.ToastUtil
import com.obrador.lib_base.widget.TitleView
import com.obrador.lib_update.update.utils.Utils
import com.obrador.sharepower.R
import com.obrador.sharepower.manager.VersionManager
import com.obrador.sharepower.webview.WebViewActivity

/**
 *  关于我们
 */
class AboutUsActivity: BaseActivity<AboutUsViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initView() {
        //设置版本号
        val version_text = findViewById<TextView>(R.id.version)
        // The label text 当前版本 is followed by a literal v, so a version name of 1.2.0 displays as
        // v1.2.0.
        version_text.text = "当前版本：v"+Utils.getVersionName(this)
    }

    override fun initData() {
        //版本信息
        mViewModel.versionBean.observe(this, Observer {
            // Every emitted bean goes to VersionManager first, whatever the comparison below
            // finds.
            VersionManager.getInstance().getVersion(this,it)
            // This is plain string equality: 1.2.0 against 1.2.0 shows the toast, and any
            // difference, including a lower server version, shows none here.
            if(Utils.getVersionName(this)==it.versionName) {
                ToastUtil.showLongToastCenter(this,"当前已是最新版本")
            }
        })
    }

    override fun initListener() {
        //标题栏
        val titleView= findViewById<TitleView>(R.id.titleView)
        back(titleView)
        //更新
        findViewById<LinearLayout>(R.id.version_update).setOnClickListener {
            // Each tap starts a new request, and the result arrives through the versionBean
            // observer set up in initData.
            mViewModel.getVersionData()
        }
        //跳转协议界面
        findViewById<LinearLayout>(R.id.version_agreen).setOnClickListener {
            var intent = Intent(this,WebViewActivity::class.java)
            // Both agreement rows pass the same two extras, url and title, and differ only in the
            // page and the heading text.
            intent.putExtra("url","https://prod.vendor.example/agreement/#/agreement")
            intent.putExtra("title","用户协议")
            startActivity(intent)
        }
        //跳转隐私协议界面
        findViewById<LinearLayout>(R.id.version_private_agreen).setOnClickListener {
            var intent = Intent(this,WebViewActivity::class.java)
            intent.putExtra("url","https://prod.vendor.example/agreement/#/privacy")
            intent.putExtra("title","用户隐私协议")
            startActivity(intent)
        }
    }

}
