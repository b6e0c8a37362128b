/*
 * Shows a paged list of stores in which each row can expand into a list of that store's devices,
 * fetched only when its expand control is tapped. convert binds the store, gives the row a new
 * empty StoreChildAdapter and closes the child area. A tap on an open row closes it. A tap on a
 * closed row calls getChildData, which runs the request through the view model's launchUI, fills
 * the child adapter and then sets whether the area shows. Nothing is kept between binds, so each
 * reopen requests the devices again.
 */
package com.obrador.sharepower.fragment.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.apiService
import com.obrador.lib_network.bean.StoreBean
import com.obrador.lib_network.bean.StoreChildBean
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse
import com.obrador.sharepower.R
import com.obrador.sharepower.databinding.ItemStoreBinding

/**
 * The first page comes from response?.data?.list. With a null viewModel, getChildData does
 * nothing, so no row can ever open.
 */
class StoreAdapter(response: BaseResponse<BaseListResponse<StoreBean>>?, private var viewModel: BaseViewModel?) :
    BaseQuickAdapter<StoreBean, BaseDataBindingHolder<ItemStoreBinding>>(
        R.layout.item_store,
        response?.data?.list
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemStoreBinding>, item: StoreBean) {
        val binding = holder.dataBinding as ItemStoreBinding
        binding.item = item
        binding.executePendingBindings()

        val childLl = binding.childLl
        // Holders are recycled, so this reset keeps one store's open state from showing on another
        // store's row.
        childLl.visibility = View.GONE
        val storeDown = binding.storeDown

        // A new list and adapter for each bind keep devices loaded for one store out of any other
        // row that reuses this holder.
        val data: MutableList<StoreChildBean> = arrayListOf()
        val childAdapter = StoreChildAdapter(data)
        binding.storeRecycler.layoutManager =
            LinearLayoutManager(context)
        binding.storeRecycler.adapter = childAdapter

        // The toggle follows what is shown: after a rebind, or a request that failed, the child
        // area is closed, so the next tap opens it.
        storeDown.setOnClickListener {
            if (childLl.visibility == View.VISIBLE) {
                childLl.visibility = View.GONE
            } else {
                getChildData(childLl, childAdapter, viewModel, item.storeId.toString())
            }
        }
    }

    fun getChildData(childLl: LinearLayout, childAdapter: StoreChildAdapter,viewModel: BaseViewModel?,storeId: String) {
        viewModel?.launchUI {
            val result = apiService.storeHomeDeviceInfo(storeId)
            // Any code other than "000000" throws before the list or visibility is touched, so a
            // closed area stays closed.
            if (result.code != "000000") {
                throw Exception(result.msg)
            }
            // setList replaces the child adapter's contents, so repeated opens do not append to
            // earlier results.
            childAdapter.setList(result.data)
            // A missing list keeps the child area visible; only an empty one hides it
            if (result.data != null && result.data!!.size == 0) {
                childLl.visibility = View.GONE
            } else {
                childLl.visibility = View.VISIBLE
            }
            childAdapter.notifyDataSetChanged()
        }
    }
}
