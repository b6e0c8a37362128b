/*
 * Binds StoreLineBean items into item_line rows. The starting items come from the list inside the
 * response, or are null if the response or any level inside it is null.
 */
package com.obrador.sharepower.activity.store

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obrador.lib_network.bean.StoreLineBean
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse
import com.obrador.sharepower.R

/**
 * LoadMoreModule provides the loadMoreModule that StoreLineActivity attaches its load-more
 * listener to.
 */
class StoreLineAdapter(data: BaseResponse<BaseListResponse<StoreLineBean>>?) :
    BaseQuickAdapter<StoreLineBean, BaseViewHolder>(
        R.layout.item_line,
        data?.data?.list
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: StoreLineBean) {
        holder.setText(R.id.line_type, item.deviceTypeName)
            .setText(R.id.line_num, item.deviceId)
            .setText(R.id.cumulative_orders, "累计成功订单：" + item.successCount)
    }
}
