/*
 * Shows the charging lines of one store as a paged list. initView passes storeId to the view model
 * and wires the adapter and refresh layout, and initData starts the first fetch. Each
 * storeLineBean update goes to loadListData along with the view model's pageBean and loadService.
 * Pull-to-refresh and load-more forward to the view model's refresh and loadMore.
 */
package com.obrador.sharepower.activity.store

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.widget.TitleView
import com.obrador.sharepower.R
import com.obrador.sharepower.loadListData
import kotlinx.android.synthetic.main.activity_list.*

public class StoreLineActivity : BaseActivity<StoreLineViewModel>(), OnRefreshListener,
    OnLoadMoreListener {
    var storeLineAdapter: StoreLineAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_list
    }

    override fun initView() {
        findViewById<TitleView>(R.id.titleView).midText.text = "充电线明细"
        // A missing storeId extra becomes the text "null" through toString, and that text is then
        // sent as the store id.
        mViewModel.storeId = intent.getStringExtra("storeId").toString()
        storeLineAdapter = StoreLineAdapter(mViewModel.storeLineBean.value)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = storeLineAdapter
        smartRefresh.register()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.storeLineBean.observe(this, Observer {
            loadListData(
                it,
                storeLineAdapter,
                recycler,
                smartRefresh,
                mViewModel.pageBean,
                loadService
            )
        })
    }

    override fun initData() {
        mViewModel.getNewData()
    }

    override fun initListener() {
        titleView.back()
        smartRefresh.setOnRefreshListener(this)
        // The ?. call registers nothing if initView has not yet created storeLineAdapter.
        storeLineAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.refresh()
    }

    override fun onLoadMore() {
        mViewModel.loadMore()
    }
}
