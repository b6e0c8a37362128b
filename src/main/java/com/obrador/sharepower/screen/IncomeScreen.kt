/*
 * Collects income-record filters (a store name and a start and end date) and hands them back to
 * the caller as an activity result. initData pre-fills the fields from the extras "storeName",
 * "startDate" and "endDate". The date fields open TimePickerDialog, which is given the clicked
 * text view to write into. Confirm returns the current field text under the same keys, while reset
 * returns all three as empty strings, still with RESULT_OK.
 */
package com.obrador.sharepower.screen

import android.app.Activity
import android.content.Intent
import android.view.View
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.baseviewmodel.NullViewModel
import com.obrador.sharepower.R
import com.obrador.sharepower.dialog.TimePickerDialog
import kotlinx.android.synthetic.main.screen_income.*

//收益记录筛选
class IncomeScreen:BaseActivity<NullViewModel>(),View.OnClickListener {
    override fun initView() {
        order_time_tv.text = "时间段"
    }

    override fun initData() {
        in_order_store_name.setText(intent.getStringExtra("storeName").toString())
        in_order_create_starttime.text = intent.getStringExtra("startDate").toString()
        in_order_create_endtime.text = intent.getStringExtra("endDate").toString()
    }

    override fun initListener() {
        back(titleView)
        in_order_create_starttime.setOnClickListener(this)
        in_order_create_endtime.setOnClickListener(this)
        screen_sure.setOnClickListener(this)
        screen_reset.setOnClickListener(this)
    }

    override fun getLayoutId()=R.layout.screen_income

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.in_order_create_starttime->{
                TimePickerDialog.getInceteance().initDataPicker(this,in_order_create_starttime)
            }
            R.id.in_order_create_endtime->{
                TimePickerDialog.getInceteance().initDataPicker(this,in_order_create_endtime)
            }
            R.id.screen_sure->{
                val intent = Intent()
                // Unlike CashOutScreen, the values go back raw with no Convert step, so the caller
                // gets exactly the text shown.
                intent.putExtra("storeName",in_order_store_name.text.toString())
                intent.putExtra("startDate",in_order_create_starttime.text.toString())
                intent.putExtra("endDate",in_order_create_endtime.text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            // Empty strings sent with RESULT_OK tell the caller to clear all three filters, not to
            // keep the old ones.
            R.id.screen_reset->{
                val intent = Intent()
                intent.putExtra("storeName","")
                intent.putExtra("startDate","")
                intent.putExtra("endDate","")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
