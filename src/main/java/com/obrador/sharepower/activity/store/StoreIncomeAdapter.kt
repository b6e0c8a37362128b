/*
 * Binds each StoreIncomeBean to an item_store_income row through data binding, setting the shared
 * Convert object on every row. The first rows come from the response's data.list. A null at any
 * step of that chain passes null as the initial list.
 */
package com.obrador.sharepower.activity.store

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obrador.lib_network.bean.StoreIncomeBean
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse
import com.obrador.sharepower.R
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.databinding.ItemStoreIncomeBinding

class StoreIncomeAdapter(data: BaseResponse<BaseListResponse<StoreIncomeBean>>?) : BaseQuickAdapter<StoreIncomeBean, BaseDataBindingHolder<ItemStoreIncomeBinding>>(R.layout.item_store_income, data?.data?.list),
    LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemStoreIncomeBinding>, item: StoreIncomeBean) {
        val dataBinding = holder.dataBinding as ItemStoreIncomeBinding
        dataBinding.item = item
        dataBinding.convert = Convert
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show its previous item.
        dataBinding.executePendingBindings()
    }
}
