/*
 * Filter screen for the bill detail list, reusing the order list filter layout with every section
 * hidden except order id, order type and the pay time range. Values arrive as intent extras and
 * are shown in the fields, then edited directly or through a single-choice picker and date
 * pickers. Confirming sends the four field values back with RESULT_OK and closes. Resetting sends
 * four empty strings the same way, so the caller clears its filters and reloads.
 */
package com.obrador.sharepower.activity.bill

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.baseviewmodel.NullViewModel
import com.obrador.lib_base.widget.TitleView
import com.obrador.sharepower.R
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.dialog.SinglePickerDialog
import com.obrador.sharepower.dialog.TimePickerDialog

class BillScreen : BaseActivity<NullViewModel>() , View.OnClickListener{
    override fun getLayoutId(): Int = R.layout.screen_order_list


    override fun initView() {
        // These five sections belong to the shared layout; hiding them leaves only the fields this
        // screen reads back on confirm.
        findViewById<ConstraintLayout>(R.id.screen_store_ll).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.in_device_num_cl).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.screen_active_order_ll).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.screen_refund_ll).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.screen_order_pay_time_ll).visibility=View.GONE

    }
    override fun initData() {
        // The extra names match those BillDetailActivity puts and later reads: orderId, type,
        // payStartTime, payEndTime.
        findViewById<EditText>(R.id.in_order_id).setText(intent.getStringExtra("orderId").toString())

        // The type extra is passed through Convert.billState before display, and the confirm
        // branch passes the label text through Convert.billState again before returning it.
        findViewById<TextView>(R.id.in_order_type).setText(Convert.billState(intent.getStringExtra("type").toString()))
        findViewById<TextView>(R.id.in_order_pay_starttime).setText(intent.getStringExtra("payStartTime").toString())
        findViewById<TextView>(R.id.in_order_pay_endtime).setText(intent.getStringExtra("payEndTime").toString())

    }

    override fun initListener() {
        back(findViewById<TitleView>(R.id.titleView))

        findViewById<ConstraintLayout>(R.id.screen_order_type_ll).setOnClickListener(this)

        findViewById<TextView>(R.id.screen_sure).setOnClickListener(this)
        findViewById<TextView>(R.id.screen_reset).setOnClickListener(this)


        findViewById<TextView>(R.id.in_order_pay_starttime).setOnClickListener(this)
        findViewById<TextView>(R.id.in_order_pay_endtime).setOnClickListener(this)

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Reads the views as they stand at click time, the same views the pickers are handed,
            // so a picker's choice is returned along with typed text.
            R.id.screen_sure -> {
                var intent = Intent()
                intent.putExtra("orderId", findViewById<EditText>(R.id.in_order_id).text.toString())
                intent.putExtra(
                    "type",
                    Convert.billState(findViewById<TextView>(R.id.in_order_type).text.toString())
                )
                intent.putExtra(
                    "payStartTime",
                    findViewById<TextView>(R.id.in_order_pay_starttime).text.toString()
                )
                intent.putExtra(
                    "payEndTime",
                    findViewById<TextView>(R.id.in_order_pay_endtime).text.toString()
                )
                setResult(RESULT_OK,intent)
                finish()
            }
            // Returns RESULT_OK rather than cancelling, so the caller overwrites every filter with
            // an empty string and refreshes.
            R.id.screen_reset -> {

               var intent=Intent()
                intent.putExtra("orderId", "")
                intent.putExtra("type","" )
                intent.putExtra("payStartTime","")
                intent.putExtra("payEndTime","")
                setResult(RESULT_OK,intent)
                finish()
            }

            R.id.screen_order_type_ll -> {
                // The picker offers only these two labels and writes its choice to the
                // in_order_type view, which confirm reads back.
                val datas = ArrayList<String>()
                datas.add("收入")
                datas.add("退款")
                SinglePickerDialog.getInceteance().initPicker(datas, "订单类型",findViewById<TextView>(R.id.in_order_type),this)

            }


            // Start and end times each open the date picker with their own TextView as the target.
            R.id.in_order_pay_starttime -> {

                TimePickerDialog.getInceteance().initDataPicker(
                    this,
                    findViewById<TextView>(R.id.in_order_pay_starttime)
                )
            }
            R.id.in_order_pay_endtime -> {

                TimePickerDialog.getInceteance().initDataPicker(
                    this,
                    findViewById<TextView>(R.id.in_order_pay_endtime)
                )
            }
        }



    }



}
