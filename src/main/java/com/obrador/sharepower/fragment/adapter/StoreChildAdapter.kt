/*
 * Shows one store's devices, binding each item and setting its state label: 0 gives the offline
 * text and 1 the online text.
 */
package com.obrador.sharepower.fragment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obrador.lib_network.bean.StoreChildBean
import com.obrador.sharepower.R
import com.obrador.sharepower.databinding.ItemStoreChildBinding

/**
 * StoreAdapter passes an empty list here, and its setList later replaces the contents.
 */
class StoreChildAdapter(data: MutableList<StoreChildBean>) :
    BaseQuickAdapter<StoreChildBean, BaseDataBindingHolder<ItemStoreChildBinding>>(
        R.layout.item_store_child,
        data
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemStoreChildBinding>, item: StoreChildBean) {
        val binding = holder.dataBinding as ItemStoreChildBinding
        binding.item = item
        binding.executePendingBindings()
        // Any other state leaves the label as it is, so a recycled holder keeps the text from its
        // previous item.
        when (item.state) {
            0 -> {  //离线

                binding.childState.text = "离线"
            }
            1 -> {  //在线
                binding.childState.text = "在线"
            }
        }
    }
}
