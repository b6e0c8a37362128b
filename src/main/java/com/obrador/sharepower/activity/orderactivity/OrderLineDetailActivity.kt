/*
 * Shows the details of one order and lets the user copy its order number. The order id comes from
 * the launching intent, and getListData requests the order detail with it. On success, bindDatas
 * fills the text views and saves the order and trade numbers in fields. onClick copies those saved
 * numbers later, so they are null until the response has been bound.
 */
package com.obrador.sharepower.activity.orderactivity

import android.view.View
import android.widget.TextView

import com.xc.lib_common_ui.base.BaseActivity
import com.xc.lib_common_ui.utils.CommonUtils
import com.xc.lib_common_ui.utils.MoneyConvertUtils
import com.obrador.lib_base.widget.TitleView
import com.xc.lib_network.bean.OrderDetailBean
import com.xc.lib_network.netclient.CusObserver
import com.xc.lib_network.netclient.NetWorkManager
import com.xc.lib_network.netclient.RxHelper
import com.obrador.business.R

/**
 * 订单详情
 */
class OrderLineDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Read from the "oderId" intent extra in initView and sent to getOrdersDetail as it is. It is
     * null if the extra is missing or initView has not run.
     */
    private var oderId: String? = null
    /**
     * Set only in bindDatas. A copy click before the response arrives passes null to copyMothod.
     */
    private var orderNum: String? = null
    /**
     * Holds the trade number from the response and is also set only in bindDatas.
     */
    private var payNum: String? = null

    override fun initView() {
        findViewById<TextView>(R.id.order_detail_ordernum).setOnClickListener(this)
        findViewById<TextView>(R.id.copy_order).setOnClickListener(this)
        oderId = intent.getStringExtra("oderId")

    }

    override fun getLayoutId(): Int {
        return com.obrador.sharepower.R.layout.activity_store_line_order_detail
    }

    override fun initData() {
        getListData()
    }

    override fun initListener() {
        back(findViewById<TitleView>(R.id.title_view))
    }

    private fun getListData() {
        NetWorkManager.getApiUrl().getOrdersDetail(oderId)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : CusObserver<OrderDetailBean>(this,true) {
                // Only the success callback is overridden, so views are filled only when a detail
                // bean arrives.
                override fun onSuccess(bean: OrderDetailBean) {
                    bindDatas(bean)
                }

            })


    }

    private fun bindDatas(bean: OrderDetailBean) {
        orderNum = bean.orderid
        payNum = bean.tradeNo
        findViewById<TextView>(R.id.order_detail_ordernum).text =  bean.orderid
        // Any orderPlace other than "1", null included, shows the second payment label.
        findViewById<TextView>(R.id.order_detail_paytype).text =  if ("1" == bean.orderPlace) "微信" else "支付宝"
        findViewById<TextView>(R.id.order_detail_lend_address).text = bean.rentaddress
        findViewById<TextView>(R.id.order_detail_lend_time).text = bean.rentTime
        findViewById<TextView>(R.id.order_detail_lend_name).text = bean.storeName
        findViewById<TextView>(R.id.order_detail_lend_deviceid).text = bean.rentDeviceId

        // Each amount goes through MoneyConvertUtils.toYuan and then gets the "元" suffix.
        findViewById<TextView>(R.id.order_detail_realMoney).text =MoneyConvertUtils.toYuan(bean.realMoney)+"元"
        findViewById<TextView>(R.id.order_detail_refundMoney).text = MoneyConvertUtils.toYuan(bean.refundMoney)+"元"
        findViewById<TextView>(R.id.order_detail_myEarnings).text = MoneyConvertUtils.toYuan(bean.myEarnings)+"元"
        // The creation time field shows rentTime, the same value as the lend time.
        findViewById<TextView>(R.id.order_detail_create_time).text =bean.rentTime
        findViewById<TextView>(R.id.order_detail_pay_time).text = bean.payTime
        findViewById<TextView>(R.id.order_detail_id).text = bean.userId
        findViewById<TextView>(R.id.order_detail_name).text = bean.packageName
        // The codes "0" through "5" and "-1" each get a status label. Any other value, null
        // included, leaves the state view's text unchanged.
        when (bean.orderstate) {
            "0" -> {
                findViewById<TextView>(R.id.order_detail_state).text ="租借中"
            }
            "1" -> {
                findViewById<TextView>(R.id.order_detail_state).text ="未支付"
            }
            "2" -> {
                findViewById<TextView>(R.id.order_detail_state).text ="已支付"
            }
            "3" -> {
                findViewById<TextView>(R.id.order_detail_state).text ="已购买"
            }
            "4" -> {
                findViewById<TextView>(R.id.order_detail_state).text ="暂停订单"
            }
            "5" -> {
                findViewById<TextView>(R.id.order_detail_state).text ="废弃订单"
            }
            "-1" -> {
                findViewById<TextView>(R.id.order_detail_state).text ="订单异常"
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing is copied. Both the order number view and
        // copy_order copy orderNum.
        when(v?.id){
            com.obrador.sharepower.R.id.order_detail_ordernum->{
                CommonUtils.copyMothod(this,orderNum)
            }
            com.obrador.sharepower.R.id.order_detail_payid->{
                CommonUtils.copyMothod(this,payNum)
            }com.obrador.sharepower.R.id.copy_order->{
            CommonUtils.copyMothod(this,orderNum)
        }
        }
    }

}
