/*
 * Binds each BillBean into an item_mybill data-binding row and offers paging through
 * LoadMoreModule. The constructor takes the whole response and unwraps data.list, so a null at any
 * level passes null as the initial data.
 */
package com.obrador.sharepower.activity.bill

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obrador.lib_network.bean.BillBean
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse
import com.obrador.sharepower.R
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.databinding.ItemMybillBinding

/**
 *  我的账单适配器
 */
class BillAdapter (data: BaseResponse<BaseListResponse<BillBean>>?) :
    BaseQuickAdapter<BillBean, BaseDataBindingHolder<ItemMybillBinding>>(
        R.layout.item_mybill,
        data?.data?.list
    ), LoadMoreModule {


    override fun convert(holder: BaseDataBindingHolder<ItemMybillBinding>, item: BillBean) {
        var binding = holder.dataBinding as ItemMybillBinding
        binding.item = item
        binding.convert = Convert
        // Applies item and convert immediately, so the row shows its values in this pass instead
        // of waiting for the next frame.
        binding.executePendingBindings()
         //未出账时隐藏出账日期标签
        if(item.outBillDate==null||item.outBillDate!!.length==0){
            binding.outbilltv.visibility = View.GONE
            binding.outbill.text = "未出账"
        }else{
            binding.outbilltv.visibility = View.VISIBLE
            binding.outbill.text = item.outBillDate
        }

    }
}
