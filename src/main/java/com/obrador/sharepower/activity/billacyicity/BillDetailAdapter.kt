/*
 * Binds each bill detail row: the order id, the reward amount after a yuan sign, the reward time,
 * and a type label that reads 收入 when type is "1" and 退款 for any other value. LoadMoreModule gives
 * BillDetailActivity its loadMoreModule for paging.
 */
package com.obrador.sharepower.activity.billacyicity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xc.lib_common_ui.utils.MoneyConvertUtils
import com.xc.lib_network.bean.MyBillDetailBean
import com.obrador.sharepower.R

class BillDetailAdapter(layoutId: Int, data: MutableList<MyBillDetailBean>):BaseQuickAdapter<MyBillDetailBean,BaseViewHolder>(layoutId,data), LoadMoreModule{
    override fun convert(helper: BaseViewHolder, item: MyBillDetailBean) {

        helper.setText(R.id.bill_id,item.orderId)
                .setText(R.id.bill_price,"￥"+MoneyConvertUtils.toYuan(item.userRewardMoney))
                .setText(R.id.bill_time,item.rewardTime)
                .setText(R.id.bill_type,if("1" == item.type) "收入" else "退款")
    }
}
