/*
 * Shows the detail of a single order. The order id comes from the "oderId" intent extra, and the
 * detail is fetched through NetWorkManager, with RxHelper composing the request so that the result
 * arrives on the main thread. On success, bindDatas fills every field and keeps the order number
 * and trade number in fields. onClick copies those numbers with CommonUtils.copyMothod. Until the
 * response is bound, the stored numbers stay null.
 */
package com.obrador.sharepower.activity.orderactivity

import android.view.View
import android.widget.TextView

import com.xc.lib_common_ui.base.BaseActivity
import com.xc.lib_common_ui.utils.CommonUtils
import com.xc.lib_common_ui.utils.MoneyConvertUtils
import com.xc.lib_common_ui.utils.TypeConvertUtils
import com.xc.lib_common_ui.view.TextDrawable
import com.xc.lib_network.bean.OrderDetailBean
import com.xc.lib_network.netclient.CusObserver
import com.xc.lib_network.netclient.NetWorkManager
import com.xc.lib_network.netclient.RxHelper
import com.obrador.business.R

class OrderDetailActivity : BaseActivity(), View.OnClickListener{
    /**
     * Trade number taken from the loaded detail and copied by the pay-id and copy-pay-order views.
     */
    var payNum: String? = null
    /**
     * Order number taken from the loaded detail and copied by the order-number and copy-order
     * views.
     */
    var orderNum: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_store_order_detail
    }

    override fun initView() {
        findViewById<TextView>(R.id.order_detail_ordernum).setOnClickListener(this)
        findViewById<TextDrawable>(R.id.order_detail_payid).setOnClickListener(this)
        findViewById<TextView>(R.id.copy_payorder).setOnClickListener(this)
        findViewById<TextView>(R.id.copy_order).setOnClickListener(this)
        // getListData reads oderId, so this assignment has to happen before initData runs.
        oderId = intent.getStringExtra("oderId")
    }

    /**
     * Order id read from the intent; it is passed straight to the detail request.
     */
    var oderId: String? = null
    override fun initData() {
        getListData()
    }

    override fun initListener() {
        back(findViewById(R.id.title_view))
    }

    private fun getListData(){

        // Only onSuccess is overridden, so the views are filled only when the request succeeds.
        NetWorkManager.getApiUrl().getOrdersDetail(oderId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : CusObserver<OrderDetailBean>(this,true){
                    override fun onSuccess(bean: OrderDetailBean) {
                        bindDatas(bean)
                    }
                })
    }

    private fun bindDatas(bean: OrderDetailBean) {
        // Saved here so that onClick can copy the numbers after the data has loaded.
        orderNum = bean.orderid
        payNum = bean.tradeNo
        findViewById<TextView>(R.id.order_detail_id).text = bean.userId
        // Only orderPlace "1" shows "微信"; every other value, null included, shows "支付宝".
        findViewById<TextView>(R.id.order_detail_paytype).text = if ("1" == bean.orderPlace) "微信" else "支付宝"
        findViewById<TextView>(R.id.order_detail_renttype).text = bean.depositType
        findViewById<TextView>(R.id.order_detail_ordernum).text = bean.orderid
        findViewById<TextDrawable>(R.id.order_detail_payid).text = bean.tradeNo
        findViewById<TextView>(R.id.order_detail_lend_time).text = bean.rentTime
        findViewById<TextView>(R.id.order_detail_return_time).text = bean.overTimeStr
        findViewById<TextView>(R.id.order_detail_lend_address).text = bean.rentaddress
        findViewById<TextView>(R.id.order_detail_return_address).text = bean.returnaddress
        findViewById<TextView>(R.id.order_detail_lend_name).text = bean.storeName
        findViewById<TextView>(R.id.order_detail_return_name).text = bean.returnStoreName
        findViewById<TextView>(R.id.order_detail_lend_deviceid).text = bean.rentDeviceId
        findViewById<TextView>(R.id.order_detail_return_deviceid).text = bean.returnDeviceId
        findViewById<TextView>(R.id.order_detail_lend_houseid).text = bean.rentSlot
        findViewById<TextView>(R.id.order_detail_return_houseid).text = bean.returnSlot
        findViewById<TextView>(R.id.order_detail_charger_id).text = bean.termianid
        findViewById<TextView>(R.id.order_detail_lend_duration).text = bean.rentHour
        //价格
        findViewById<TextView>(R.id.order_detail_realMoney).text = "${MoneyConvertUtils.toYuan(bean.realMoney)}元"
        // Each amount goes through MoneyConvertUtils.toYuan and gets the "元" suffix.
        findViewById<TextView>(R.id.order_detail_discountMoney).text = "${MoneyConvertUtils.toYuan(bean.discountMoney)}元"
        findViewById<TextView>(R.id.order_detail_refundMoney).text = "${MoneyConvertUtils.toYuan(bean.refundMoney)}元"
        findViewById<TextView>(R.id.order_detail_myEarnings).text = "${MoneyConvertUtils.toYuan(bean.myEarnings)}元"
        // The unit price is followed by a per-unit label taken from storePriceType.
        findViewById<TextView>(R.id.order_detail_price).text = "${MoneyConvertUtils.toYuan(bean.storePrice)}元/${TypeConvertUtils.moneyType(bean.storePriceType)}"

        // Creation time shows rentTime, the same value as the lend time above.
        findViewById<TextView>(R.id.order_detail_create_time).text = bean.rentTime
        findViewById<TextView>(R.id.order_detail_pay_time).text = bean.payTime

        // State codes "0" to "5" and "-1" each get a label. Any other code leaves the state view's
        // text unchanged.
        when (bean.orderstate) {
            "0" -> findViewById<TextView>(R.id.order_detail_state).text = "租借中"
            "1" -> findViewById<TextView>(R.id.order_detail_state).text = "未支付"
            "2" -> findViewById<TextView>(R.id.order_detail_state).text = "已支付"
            "3" -> findViewById<TextView>(R.id.order_detail_state).text = "已购买"
            "4" -> findViewById<TextView>(R.id.order_detail_state).text = "暂停订单"
            "5" -> findViewById<TextView>(R.id.order_detail_state).text = "废弃订单"
            "-1" -> findViewById<TextView>(R.id.order_detail_state).text = "订单异常"
        }

    }

    /**
     * The order-number view and copy_order both copy orderNum; the pay-id view and copy_payorder
     * both copy payNum.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.order_detail_ordernum -> {
                CommonUtils.copyMothod(this, orderNum)
            }
            R.id.order_detail_payid -> {
                CommonUtils.copyMothod(this, payNum)
            }
            R.id.copy_payorder -> {
                CommonUtils.copyMothod(this, payNum)
            }
            R.id.copy_order -> {
                CommonUtils.copyMothod(this, orderNum)
            }
        }
    }
}
