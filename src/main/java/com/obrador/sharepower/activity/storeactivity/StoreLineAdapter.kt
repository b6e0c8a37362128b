/*
 * Binds each deployed-line record to one item_line row. Through LoadMoreModule the adapter
 * provides the loadMoreModule that StoreLineActivity uses for paging.
 */
package com.obrador.sharepower.activity.storeactivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xc.lib_common_ui.initialize.DeviceTypeInitialize
import com.xc.lib_network.bean.DeploedDetailListBean
import com.obrador.sharepower.R

class StoreLineAdapter(layoutResId: Int, data: MutableList<DeploedDetailListBean>) : BaseQuickAdapter<DeploedDetailListBean,BaseViewHolder>(layoutResId, data), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: DeploedDetailListBean) {
        // The type code is shown as its device name.
        helper.setText(R.id.line_type,DeviceTypeInitialize.deviceName(item.deviceType))
            .setText(R.id.line_num,item.deviceId)
            .setText(R.id.cumulative_orders,"累计成功订单："+item.successOrder)
    }

}
