/*
 * Shows the signed-in user's business verification summary and links to the detail screen for the
 * ID card or the license. initData requests the business info for the businessId held by
 * UserManager. The IO-to-main compose then delivers the result to onSuccess, which fills in the
 * name and type. Both rows open AuthIdCardActivity and differ only in the "name" extra, which that
 * screen uses as its title and to choose its mode.
 */
package com.obrador.sharepower.activity.authactivity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.xc.lib_common_ui.base.BaseActivity
import com.xc.lib_common_ui.managers.UserManager
import com.obrador.lib_base.widget.TitleView
import com.xc.lib_network.bean.BusinessInfoBean
import com.xc.lib_network.netclient.CusObserver
import com.xc.lib_network.netclient.NetWorkManager
import com.xc.lib_network.netclient.RxHelper
import com.obrador.business.R

/**
 * @className: AuthActivity
 * @packageName: com.obrador.sharepower.activity.authactivity
 * @description: 认证情况
 */
class AuthActivity : BaseActivity(), View.OnClickListener {

    override fun initData() {
        getBusiness()
    }

    private fun getBusiness() {
        // The observer is built with false here, while the detail screen passes true; what the
        // flag does is decided inside CusObserver.
        NetWorkManager.getApiUrl().getBusinessInfo(
            UserManager.getInstance(this@AuthActivity).user.businessInfo.businessId
        ).compose(RxHelper.observableIO2Main(this@AuthActivity)).subscribe(object :
            CusObserver<BusinessInfoBean>(this@AuthActivity, false) {
            override fun onSuccess(bean: BusinessInfoBean) {
                findViewById<TextView>(R.id.auth_name).text = bean.getBusinessName()
                // License type "1" shows 个人 (individual). Every other value, null included, shows
                // 企业 (enterprise).
                findViewById<TextView>(R.id.auth_type).text =
                    if ("1" == bean.getLicenseType()) "个人" else "企业"

                // The license row is only ever hidden here, never shown. For other types it keeps
                // the visibility set in the layout.
                if ("1" == bean.getLicenseType()) {
                    findViewById<LinearLayout>(R.id.auth_license).visibility =
                        View.GONE //个人Type下是没有营业执照的
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return com.obrador.sharepower.R.layout.activity_auth
    }

    override fun initView() {

    }

    override fun initListener() {
        back(findViewById<TitleView>(R.id.title_view))
        findViewById<LinearLayout>(R.id.auth_idcard).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.auth_license).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.obrador.sharepower.R.id.auth_idcard -> {
                var intent = Intent(this, AuthIdCardActivity::class.java)
                // This value is not the literal 营业执照, so the detail screen takes its ID card
                // branch. The license row passes that exact literal to get the license branch.
                intent.putExtra("name", "身份证认证")
                startActivity(intent)
            }
            com.obrador.sharepower.R.id.auth_license -> {
                var intent = Intent(this, AuthIdCardActivity::class.java)
                intent.putExtra("name", "营业执照")
                startActivity(intent)
            }
        }
    }
}
