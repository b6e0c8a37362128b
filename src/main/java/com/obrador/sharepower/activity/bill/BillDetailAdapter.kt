/*
 * Binds bill detail beans to item_bill_detail rows through data binding, starting from the list
 * inside a paged response. Implementing LoadMoreModule gives it the loadMoreModule the activity
 * uses for paging.
 */
package com.obrador.sharepower.activity.bill

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obrador.lib_network.bean.BillDetailBean
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse
import com.obrador.sharepower.R
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.databinding.ItemBillDetailBinding

class BillDetailAdapter(data: BaseResponse<BaseListResponse<BillDetailBean>>?) :
    BaseQuickAdapter<BillDetailBean,  BaseDataBindingHolder<ItemBillDetailBinding>>
        (R.layout.item_bill_detail,data?.data?.list),
    LoadMoreModule {

    /**
     * Sets the row's item and the Convert helper, then runs pending bindings so a recycled row
     * shows the new values at once.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemBillDetailBinding>, item: BillDetailBean) {
        (holder.dataBinding as ItemBillDetailBinding).apply{
            this.item=item
            this.convert= Convert
            executePendingBindings()
        }
    }


}
