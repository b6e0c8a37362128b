/*
 * Shows a paged list of stores with pull-to-refresh and load-more, with four order and refund
 * counters above it. initView builds the adapter and list, createObserver binds the view model's
 * LiveData to the views, initListener wires refresh, click and load-more, and initData asks for
 * the first page. Each list response goes to loadListData together with the view model's shared
 * pageBean and loadService. Tapping a row opens the store detail screen.
 */
package com.obrador.sharepower.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obrador.lib_base.basefragment.BaseFragment
import com.obrador.lib_network.bean.StoreBean
import com.obrador.sharepower.R
import com.obrador.sharepower.activity.store.StoreDetailActivity
import com.obrador.sharepower.fragment.adapter.StoreAdapter
import com.obrador.sharepower.loadListData

class StoreFragment : BaseFragment<StoreViewModel>(), OnRefreshListener, OnItemClickListener,
    OnLoadMoreListener {

    /**
     * Stays null until initView runs; initListener uses safe calls, so its listeners are not
     * attached if it runs before then.
     */
    var storeAdapter: StoreAdapter? = null

    companion object {
        fun newInstance(): StoreFragment {
            return StoreFragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_store
    }

    override fun initView() {
        // The adapter is seeded with whatever storeList holds at this moment, which can be empty
        // before the first fetch; later pages reach it through the storeList observer.
        storeAdapter = StoreAdapter(viewModel.storeList.value, viewModel)
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = storeAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).register()

    }

    override fun createObserver() {
        super.createObserver()
        // Each counter from the summary is shown through toString, so a numeric value is shown as
        // its plain number.
        viewModel.storeHome.observe(this, { data ->
            requireView().findViewById<TextView>(R.id.device_order).text = data.deviceOrderNum.toString()
            requireView().findViewById<TextView>(R.id.device_refund).text = data.deviceRefundOrderNum.toString()
            requireView().findViewById<TextView>(R.id.line_order).text = data.lineOrderNum.toString()
            requireView().findViewById<TextView>(R.id.line_refund).text = data.lineRefundOrderNum.toString()
        })
        viewModel.storeList.observe(this, {
            // Hands the response, adapter, list, refresh layout, paging state and load service to
            // the shared list loader.
            it.loadListData(
                storeAdapter,
                requireView().findViewById<RecyclerView>(R.id.recycler),
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh),
                viewModel.pageBean,
                loadService
            )
        })
        // Ends the refresh spinner each time the view model posts to finally.
        viewModel.finally.observe(this,{
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
        })
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener(this)
        storeAdapter?.setOnItemClickListener(this)
        storeAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a StoreBean.
        var storeBean = adapter.data.get(position) as StoreBean
        var intent = Intent(requireActivity(), StoreDetailActivity::class.java)
        // storeId is sent as a String, so the detail screen must read it as a string extra.
        intent.putExtra("storeId", storeBean.storeId.toString())
        startActivity(intent)
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }


}
