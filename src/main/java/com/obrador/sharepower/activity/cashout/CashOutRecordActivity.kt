/*
 * Shows a paged, filterable list of cash-out records. initView builds the adapter and list,
 * initData asks the view model for the first page, and the observer hands every response to
 * loadListData with the adapter, list, refresh layout, pageBean and loadService. The title's right
 * text opens CashOutScreen with the four current filter values. When that screen returns
 * RESULT_OK, onActivityResult copies the values back into the view model and refreshes. Clicks on
 * smartRefresh call refresh, and the adapter's load-more callback calls loadMore.
 */
package com.obrador.sharepower.activity.cashout

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.sharepower.R
import com.obrador.sharepower.loadListData
import com.obrador.sharepower.screen.CashOutScreen

import kotlinx.android.synthetic.main.activity_list.*

class CashOutRecordActivity: BaseActivity<CashOutRecordViewModel>(), View.OnClickListener, OnLoadMoreListener {
    private var cashOutRecordAdapter: CashOutRecordAdapter? = null

    override fun initView() {
        titleView.midText.text = "提现记录"
        titleView.rightText.text = "筛选"
        titleView.setRightTextVisible(true)
        // The LiveData holds no value until a response arrives, so the adapter usually starts with
        // a null list and is filled later by the observer.
        cashOutRecordAdapter = CashOutRecordAdapter(mViewModel.cashOutRecordBean.value)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = cashOutRecordAdapter
        register(smartRefresh)
    }

    override fun createObserver() {
        super.createObserver()
        // Every response posted to cashOutRecordBean goes through loadListData, so first loads,
        // refreshes and later pages all take this path.
        mViewModel.cashOutRecordBean.observe(this) { listResponse ->
            loadListData(
                listResponse, cashOutRecordAdapter, recycler, smartRefresh, mViewModel.pageBean,
                loadService
            )
        }
    }

    override fun initData() {
        mViewModel.getNewData()
    }

    override fun initListener() {
        back(titleView)
        titleView.setRightTextOnClickListener {
            val intent = Intent(this, CashOutScreen::class.java).apply {
                putExtra("type", mViewModel.type)
                putExtra("state", mViewModel.state)
                putExtra("applyStart", mViewModel.applyStart)
                putExtra("applyEnd", mViewModel.applyEnd)
            }
            // The same REQUEST_CODE_SCREEN constant is matched in onActivityResult, so the filter
            // result is applied only when both use it.
            startActivityForResult(intent, mViewModel.REQUEST_CODE_SCREEN)
        }
        smartRefresh.setOnClickListener(this)
        // This needs the adapter created in initView; if it were still null, the safe call would
        // register no load-more listener.
        cashOutRecordAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_list
    }

    override fun onClick(v: View?) {
        // The clicked view is ignored; any click reaches refresh.
        mViewModel.refresh()
    }

    override fun onLoadMore() {
        mViewModel.loadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled filter screen leaves the filters and the list unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                mViewModel.REQUEST_CODE_SCREEN -> {
                    // If data is null or an extra is missing, that filter becomes null before
                    // refresh sends it in the next request.
                    mViewModel.type = data?.getStringExtra("type")
                    mViewModel.state = data?.getStringExtra("state")
                    mViewModel.applyStart = data?.getStringExtra("applyStart")
                    mViewModel.applyEnd = data?.getStringExtra("applyEnd")
                    mViewModel.refresh()
                }
                else -> {
                }
            }
        }
    }
}
