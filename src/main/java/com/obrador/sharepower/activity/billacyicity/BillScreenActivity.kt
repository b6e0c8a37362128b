/*
 * Filter screen for a bill list that lets the user set an order id and a bill type (all, income or
 * refund), then hands both back to the caller. The caller's "orderId" and "type" extras fill the
 * form. Type codes are shown as labels through typeConvert, and the picked label is turned back
 * into a code on confirm. Both buttons return RESULT_OK and finish.
 */
package com.obrador.sharepower.activity.billacyicity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.xc.lib_common_ui.base.BaseActivity
import com.obrador.lib_base.dialog.BottomListDialog
import com.obrador.business.R

/**
 * 筛选
 */
class BillScreenActivity : BaseActivity(), View.OnClickListener {
    override fun initView() {
        findViewById<TextView>(R.id.screen_reset).setOnClickListener(this)
        findViewById<TextView>(R.id.screen_sure).setOnClickListener(this)
    }

    override fun initData() {
        findViewById<EditText>(R.id.bill_oderid).setText(intent.getStringExtra("orderId"))
        // The caller must supply a "type" extra, because of the non-null assertion; a code such as
        // "2" is shown as its label "退款".
        findViewById<TextView>(R.id.bill_type).setText(typeConvert(intent.getStringExtra("type")!!))
    }

    /**
     * Maps both ways between codes and labels. "1"↔"收入" and "2"↔"退款"; the empty string and "全部"
     * map to each other, and anything else gives "".
     */
    private fun typeConvert(codeOrLabel: String): String {
        return when (codeOrLabel) {
            "1" -> "收入"
            "收入" -> "1"
            "" -> "全部"
            "全部" -> ""
            "2" -> "退款"
            "退款" -> "2"
            else -> ""
        }
    }

    private fun orderstateDialog() {
        // The list order fixes the positions the dialog reports: 0 is all, 1 is income and 2 is
        // refund.
        val orderstateData = ArrayList<String>()
        orderstateData.add("全部")
        orderstateData.add("收入")
        orderstateData.add("退款")

        val bottomListDialog = BottomListDialog(this, orderstateData)
        bottomListDialog.showBottomDialog()
        bottomListDialog.setOnItemClickListener(object : BottomListDialog.OnItemClickListener{
            override fun onItemClick(position: Int) {
                // Stores the label, not the code; onClick converts it back when confirming.
                findViewById<TextView>(R.id.bill_type).text = orderstateData[position]
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_bill_screen
    }

    override fun initListener() {
        back(findViewById(R.id.title_view))
        findViewById<TextView>(R.id.bill_type).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                orderstateDialog()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Reset returns empty strings, which the caller gets as "no order id" and the "全部"
            // type.
            R.id.screen_reset -> {
                val resultIntent = Intent()
                resultIntent.putExtra("orderId", "")
                resultIntent.putExtra("type", "")
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            R.id.screen_sure -> {

                val resultIntent = Intent()
                resultIntent.putExtra("orderId", findViewById<EditText>(R.id.bill_oderid).text.toString())
                // A shown label of "收入" goes back as "1", and "全部" goes back as "".
                resultIntent.putExtra("type", typeConvert(findViewById<TextView>(R.id.bill_type).text.toString()))

                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }
}
