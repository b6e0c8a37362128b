/*
 * Shows a fixed status screen using the device-apply status layout. It relabels the layout's next
 * button, and both that button and the title's left image simply finish the activity, so there is
 * no data to load and no view model state.
 */
package com.obrador.sharepower.activity.cashout

import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.baseviewmodel.NullViewModel
import com.obrador.sharepower.R

import kotlinx.android.synthetic.main.fragment_device_apply_status.*

class CashOutStatusActivity : BaseActivity<NullViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_device_apply_status

    override fun initView() {
        next.text = "返回"
        next.setOnClickListener {
            finish()
        }
        titleView.setLeftImageOnClickListener {
            finish()
        }
    }

    override fun initData() {}

    override fun initListener() {}

}
