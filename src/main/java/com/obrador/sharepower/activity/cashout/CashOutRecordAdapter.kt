/*
 * Binds each CashOutRecordBean to an item_cash_out_record row in one of two layouts chosen by
 * item.type. Type 1 is a cash-out: it shows account, date, amounts formatted by Convert.toYuan, a
 * payment icon, and a state label with its own color. Type 2 is an adjustment: it hides the state,
 * amount and reason rows and shows the check row. Holders are recycled, so each branch sets the
 * visibility of every row the other branch changes. The LoadMoreModule interface gives the adapter
 * the loadMoreModule that the activity registers its load-more listener on.
 */
package com.obrador.sharepower.activity.cashout

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obrador.lib_network.bean.CashOutRecordBean
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse
import com.obrador.sharepower.R
import com.obrador.sharepower.binding.Convert

/**
 * The starting list is data?.data?.list, which is null when any level of the response is null.
 */
class CashOutRecordAdapter(data: BaseResponse<BaseListResponse<CashOutRecordBean>>?) :
    BaseQuickAdapter<CashOutRecordBean, BaseViewHolder>(R.layout.item_cash_out_record,data?.data?.list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CashOutRecordBean) {
        when (item.type) {
            1 -> {
                // Type 2 shows this check row, so a recycled holder must hide it again here.
                holder.getView<LinearLayout>(R.id.cashout_check_ll).visibility = GONE
                holder.setText(R.id.cashout_service_type, item.accountInfo)
                    .setText(R.id.cashout_time,item.applyDate)
                    .setText(R.id.cashout_money, "提现金额：${Convert.toYuan(item.money.toDouble())}")
                    .setText(R.id.cashout_real_money, "实际到账：${Convert.toYuan(item.realMoney.toDouble())}")
                    .setText(R.id.cashout_service_money, "提现手续费：${Convert.toYuan(item.rateMoney.toDouble())}")
                    .setText(R.id.cashout_service, Convert.toYuan(item.serviceMoney.toDouble()))
                    .setText(R.id.cashout_state, states(item.state))
                    .setText(R.id.cashout_reason, item.remarks)
                // Only "1" and "2" have an icon; any other payType clears the one the recycled holder
                // had.
                when (item.payType) {
                    "1" -> { holder.getView<ImageView>(R.id.cashout_paytype).setImageResource(R.mipmap.img_wx)}
                    "2" -> { holder.getView<ImageView>(R.id.cashout_paytype).setImageResource(R.mipmap.img_zfb)}
                    else -> { holder.getView<ImageView>(R.id.cashout_paytype).setImageDrawable(null)}
                }
                // Both images are set on every bind because an adjustment row leaves its own icons
                // in the recycled holder.
                holder.getView<ImageView>(R.id.cashout_type).setImageResource(R.mipmap.icon_cash_out)
                // These two rows are hidden by the type 2 branch and must be made visible again
                // for a cash-out.
                holder.getView<LinearLayout>(R.id.linearLayout).visibility = VISIBLE
                holder.getView<LinearLayout>(R.id.linearLayout_state).visibility = VISIBLE
                // The reason row appears only for state "4", which states maps to the rejection
                // label. With state "1" it is hidden.
                if (item.state == "4") {
                    holder.getView<LinearLayout>(R.id.cashout_reason_ll).visibility = VISIBLE
                } else {
                    holder.getView<LinearLayout>(R.id.cashout_reason_ll).visibility = GONE
                }
                // States "2" and "4" each get their own color, and every other state, including
                // unknown codes, shares a third.
                when (item.state) {
                    "2" -> holder.getView<TextView>(R.id.cashout_state).setTextColor(Color.parseColor("#488EFC"))
                    "4" -> holder.getView<TextView>(R.id.cashout_state).setTextColor(Color.parseColor("#E84F3D"))
                    else -> holder.getView<TextView>(R.id.cashout_state).setTextColor(Color.parseColor("#5C5B63"))
                }
            }
            // An adjustment reuses the cash-out TextViews for other data: cashout_money shows
            // billType and cashout_real_money shows remarks.
            2 -> {
                holder.getView<LinearLayout>(R.id.linearLayout_state).visibility = GONE
                holder.getView<LinearLayout>(R.id.linearLayout).visibility = GONE
                holder.getView<LinearLayout>(R.id.cashout_reason_ll).visibility = GONE
                holder.getView<LinearLayout>(R.id.cashout_check_ll).visibility = VISIBLE
                holder.setText(R.id.cashout_service_type,"调账")
                    .setText(R.id.cashout_time, item.applyDate)
                    .setText(R.id.cashout_money, "调账类型：${item.billType}")
                    .setText(R.id.cashout_real_money, "调账原因：${item.remarks}")
                    .setText(R.id.cashout_check, "调账金额：${Convert.doubleToYuan(item.money.toDouble())}")
                // The payment-type slot always shows the fixed adjustment image, whatever payType
                // holds.
                holder.getView<ImageView>(R.id.cashout_paytype).setImageResource(R.mipmap.img_adjustment)
                holder.getView<ImageView>(R.id.cashout_type).setImageResource(R.mipmap.icon_remove)
            }
        }

    }

    /**
     * Maps state codes "0" to "5" to their labels. Any other code returns an empty string, so the
     * state text is blank. For example, "3" becomes "放款失败".
     */
    private fun states(state: String): String{
        return when (state) {
            "0" -> { "未处理" }
            "1" -> { "待放款" }
            "2" -> { "已放款" }
            "3" -> { "放款失败" }
            "4" -> { "提现拒绝" }
            "5" -> { "放款中" }
            else -> ""
        }
    }

}
