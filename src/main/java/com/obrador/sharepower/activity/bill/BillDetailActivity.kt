/*
 * Shows a paged list of bill detail rows for one bill date and lets the user narrow it through a
 * filter screen. The incoming billDate goes into the view model, the adapter and refresh layout
 * are set up, and initData starts the first request. Each response posted to billList goes to
 * loadListData with the page state. Pull-to-refresh and load-more call the view model's refresh
 * and loadMore. A result from the filter screen overwrites the four filter fields and then
 * refreshes.
 */
package com.obrador.sharepower.activity.bill

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.widget.TitleView
import com.obrador.sharepower.R
import com.obrador.sharepower.loadListData

class BillDetailActivity  : BaseActivity<BillDetailViewModel>(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Nullable because it is built in initView, and initListener and the observer both reach it
     * through this field.
     */
    var billAdapter: BillDetailAdapter? = null

    override fun getLayoutId() = R.layout.activity_bill_detail
    override fun initView() {
        // Set before any request, since getNewData sends billDate with every page.
        mViewModel.billDate=intent.getStringExtra("billDate").toString()



        // Gets whatever billList holds at this moment, and the adapter takes only data.list from
        // it, null-safely.
        billAdapter= BillDetailAdapter(mViewModel.billList.value)

        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = billAdapter

        register(findViewById<SmartRefreshLayout>(R.id.smartRefresh))
    }

    override fun initData() {
        mViewModel.getNewData()
    }

    override fun initListener() {
        back(findViewById<TitleView>(R.id.titleView))
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener(this)
        // The load-more module is there because BillDetailAdapter implements LoadMoreModule.
        billAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        findViewById<TitleView>(R.id.titleView)
            .setRightTextOnClickListener {
                // Sends the current filters so the filter screen opens with them filled in; its
                // answer comes back through onActivityResult.
                var intent = Intent(this, BillScreen::class.java)
                intent.putExtra("orderId",mViewModel.orderId)
                intent.putExtra("type",mViewModel.type)
                intent.putExtra("payStartTime",mViewModel.payDateStart)
                intent.putExtra("payEndTime",mViewModel.payDateEnd)
                startActivityForResult(intent,mViewModel.REQUEST_CODE_ORDER)
            }
    }

    override fun createObserver() {
        super.createObserver()
        // Every response, first page or later, passes through loadListData with pageBean and
        // loadService, which update the adapter and refresh layout.
        mViewModel.billList.observe(this, Observer { result ->
           loadListData(
               result,
               billAdapter,
               findViewById<RecyclerView>(R.id.recycler),
               findViewById<SmartRefreshLayout>(R.id.smartRefresh),
               mViewModel.pageBean,
               loadService
           )
        })
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.refresh()
    }
    override fun onLoadMore() {
        mViewModel.loadMore()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any OK result replaces all four filters at once, including the all-empty result of the
        // reset button, and then reloads.
        if (resultCode==RESULT_OK){
            mViewModel.orderId=data?.getStringExtra("orderId").toString()
            mViewModel.type=data?.getStringExtra("type").toString()
            mViewModel.payDateStart=data?.getStringExtra("payStartTime").toString()
            mViewModel.payDateEnd=data?.getStringExtra("payEndTime").toString()
            mViewModel.refresh()
        }

    }

}
