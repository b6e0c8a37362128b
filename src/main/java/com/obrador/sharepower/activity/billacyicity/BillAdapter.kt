/*
 * Binds each bill row: income, refund and user earnings are formatted with
 * MoneyConvertUtils.toYuan, and createTime and reportTime are shown after fixed label prefixes. It
 * implements LoadMoreModule so BillActivity can page through loadMoreModule. The data list is the
 * one BillActivity passes in and mutates.
 */
package com.obrador.sharepower.activity.billacyicity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xc.lib_common_ui.utils.MoneyConvertUtils
import com.xc.lib_network.bean.MyBillListBean
import com.obrador.sharepower.R

class BillAdapter(layoutId: Int, data: MutableList<MyBillListBean.PageResultBean.ListBean>) :BaseQuickAdapter<MyBillListBean.PageResultBean.ListBean,BaseViewHolder>(layoutId,data), LoadMoreModule{
    override fun convert(helper: BaseViewHolder, item: MyBillListBean.PageResultBean.ListBean) {
        helper.setText(R.id.item_incomeMoney, MoneyConvertUtils.toYuan(item.incomeMoney))
                .setText(R.id.item_refundMoney, MoneyConvertUtils.toYuan(item.refundMoney))
                .setText(R.id.tv_userEarn, MoneyConvertUtils.toYuan(item.userEarn))
                .setText(R.id.tv_out_bill, String.format("出账日期：%s",item.createTime))
                .setText(R.id.bill_month, String.format("账单日期：%s",item.reportTime))

    }

}
