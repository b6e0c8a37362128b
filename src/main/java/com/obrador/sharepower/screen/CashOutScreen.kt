/*
 * Lets the user pick cash-out filters (type, state, and apply start and end time) and returns them
 * to the calling screen as an activity result. initData fills the fields from the incoming extras
 * "type", "state", "applyStart" and "applyEnd". The pickers in onClick edit those same text views,
 * and confirm reads them back into a result Intent under the same keys. Reset instead returns
 * every key as an empty string, also with RESULT_OK, so the caller sees a cleared filter rather
 * than a cancel.
 */
package com.obrador.sharepower.screen

import android.app.Activity
import android.content.Intent
import android.view.View
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.baseviewmodel.NullViewModel
import com.obrador.sharepower.R
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.dialog.SinglePickerDialog
import com.obrador.sharepower.dialog.TimePickerDialog
import kotlinx.android.synthetic.main.screen_cash_record.*

//提现
class CashOutScreen:BaseActivity<NullViewModel>(),View.OnClickListener {
    override fun initView() {
        order_time_tv.text = "时间段"
    }

    override fun initData() {
        // Type and state arrive in the caller's form and pass through Convert before they are
        // shown. screen_sure passes the shown text through Convert again on the way back.
        in_cash_type.text= Convert.cashOutType(intent.getStringExtra("type").toString())
        in_cash_state.text= Convert.cashOutState(intent.getStringExtra("state").toString())
        in_order_create_starttime.text=intent.getStringExtra("applyStart").toString()
        in_order_create_endtime.text=intent.getStringExtra("applyEnd").toString()
    }

    override fun initListener() {
        back(titleView)
        screen_cash_ll.setOnClickListener(this)
        screen_cash_type_ll.setOnClickListener(this)
        in_order_create_starttime.setOnClickListener(this)
        in_order_create_endtime.setOnClickListener(this)
        screen_sure.setOnClickListener(this)
        screen_reset.setOnClickListener(this)
    }

    override fun getLayoutId()= R.layout.screen_cash_record

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.screen_cash_type_ll->{
                // The picker writes the chosen entry into in_cash_type, so these labels are what
                // screen_sure later hands to Convert.cashOutType.
                val mylist = java.util.ArrayList<String>()
                mylist.add("全部")
                mylist.add("调账")
                mylist.add("提现")
                SinglePickerDialog.getInceteance().initPicker(mylist,"类型",in_cash_type,this)
            }
            R.id.screen_cash_ll->{
                // This works like the type picker: six state labels, and the choice lands in
                // in_cash_state for Convert.cashOutState to read on confirm.
                var mList = java.util.ArrayList<String>()
                mList.add("未处理")
                mList.add("已审批")
                mList.add("已放款")
                mList.add("放款失败")
                mList.add("提现拒绝")
                mList.add("放款中")
                SinglePickerDialog.getInceteance().initPicker(mList, "审核状态",in_cash_state ,this)
            }
            R.id.in_order_create_starttime->{
                TimePickerDialog.getInceteance().initDataPicker(this,in_order_create_starttime)
            }
            R.id.in_order_create_endtime->{
                TimePickerDialog.getInceteance().initDataPicker(this,in_order_create_endtime)
            }
            R.id.screen_sure->{
                val intent = Intent()
                // The keys match those read in initData, so the caller can pass this result
                // straight back in when it reopens the screen.
                intent.putExtra("type",Convert.cashOutType(in_cash_type.text.toString()))
                intent.putExtra("state",Convert.cashOutState(in_cash_state.text.toString()))
                intent.putExtra("applyStart",in_order_create_starttime.text.toString())
                intent.putExtra("applyEnd",in_order_create_endtime.text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            R.id.screen_reset->{
                val intent = Intent()
                intent.putExtra("type","")
                intent.putExtra("state","")
                intent.putExtra("applyStart","")
                intent.putExtra("applyEnd","")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
