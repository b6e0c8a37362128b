/*
 * Lets the user edit the merchant name and subject type, starting from the business record cached
 * in UserManager. Tapping the type row opens a two-choice picker that writes its label into the
 * business_type view. The save button reads that label and the name field, sends both to the
 * server, and on success returns RESULT_OK and closes.
 */
package com.obrador.sharepower.activity.businessinfo

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.baseviewmodel.NullViewModel
import com.obrador.lib_base.utils.ToastUtil
import com.obrador.lib_base.widget.TitleView
import com.obrador.lib_network.getApiService
import com.obrador.lib_network.utils.MapToJsonUtils
import com.obrador.sharepower.R
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.dialog.SinglePickerDialog
import com.obrador.sharepower.manager.UserManager

class BusinessEditActivity : BaseActivity<NullViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_business_edit
    }

    override fun initData() {

    }

    override fun initView() {
        val businessName = findViewById<EditText>(R.id.business_name)
        businessName.setText(UserManager.getInstance().business?.businessName)
        // The current type's label, so a save without the picker keeps it.
        findViewById<TextView>(R.id.business_type).text = Convert.businessType(UserManager.getInstance().business?.licenseType?.toString())
        val save = findViewById<Button>(R.id.next)
        // The layout's button is relabelled as a save button on this screen.
        save.text = "保存"
    }

    override fun initListener() {
        back(findViewById<TitleView>(R.id.titleView))
        findViewById<LinearLayout>(R.id.business_type_ll).setOnClickListener {
            val list = ArrayList<String>()
            list.add("企业")
            list.add("个人")
            // The picker writes the chosen label into business_type, and sub() later reads it back
            // from there.
            SinglePickerDialog.getInceteance().initPicker(list, "商户主体类型", findViewById<TextView>(R.id.business_type), this)
        }

        findViewById<Button>(R.id.next).setOnClickListener {
            sub()
        }

    }

    private fun sub() {
        val tv_business_type = findViewById<TextView>(R.id.business_type)
        val businessName = findViewById<EditText>(R.id.business_name)

        // Convert.businessType is applied to the displayed label text to build licenseTypeCode,
        // while initView applies it to the stored licenseType to get that label.
        val map = mapOf("licenseTypeCode" to Convert.businessType(tv_business_type.text.toString()), "businessName" to businessName.text.toString())
        mViewModel.launchSub {
            val response = getApiService().editBusinessEditInfo(MapToJsonUtils.tobjoJson(map))
            // Only code "000000" counts as success. Any other response is thrown as an Exception
            // carrying the server's msg, so launchSub's handling takes over.
            if (response.code == "000000") {
                ToastUtil.showLongToastCenter(this@BusinessEditActivity, "修改成功")
                // BusinessInfoActivity starts this screen for a result and closes itself when it
                // gets RESULT_OK.
                setResult(RESULT_OK)
                finish()
            } else {
                throw Exception(response.msg)
            }
        }
    }
}
