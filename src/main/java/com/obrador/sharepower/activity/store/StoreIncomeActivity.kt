/*
 * Shows a store's income records as a paged list with pull-to-refresh, load-more and a filter
 * screen. initView creates the adapter. Each storeIncomeBean emission is handed to loadListData
 * together with the view model's pageBean and loadService, and the refresh and load-more gestures
 * call back into the view model. The store name and date range live in the view model. They are
 * passed out to IncomeScreen and, on a confirmed result, copied back before a refresh reloads the
 * list.
 */
package com.obrador.sharepower.activity.store

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obrador.lib_base.baseactivity.BaseBindingActivity
import com.obrador.lib_base.widget.TitleView
import com.obrador.sharepower.loadListData
import com.obrador.sharepower.R
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.databinding.ActivityStoreIncomeBinding
import com.obrador.sharepower.screen.IncomeScreen

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class StoreIncomeActivity : BaseBindingActivity<StoreIncomeViewModel, ActivityStoreIncomeBinding>() {

    private var storeIncomeAdapter: StoreIncomeAdapter? = null
    override fun initView() {
        mBinding.viewmodel = mViewModel
        mBinding.convert = Convert
        // The adapter starts from whatever storeIncomeBean holds at this moment; later pages reach
        // it only through the observer in createObserver.
        storeIncomeAdapter = StoreIncomeAdapter(mViewModel.storeIncomeBean.value)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = storeIncomeAdapter
        register(findViewById(R.id.smartRefresh))
    }

    override fun getLayoutId(): Int = R.layout.activity_store_income

    override fun createObserver() {
        super.createObserver()
        mViewModel.storeIncomeBean.observe(this, Observer {
            loadListData(it, storeIncomeAdapter, findViewById(R.id.recycler), findViewById(R.id.smartRefresh), mViewModel.pageBean, loadService)
        })
    }

    override fun initData() {
        mViewModel.getNewData()
    }

    override fun initListener() {
        back(findViewById(R.id.titleView))
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener {
            mViewModel.refresh()
        }
        // The adapter implements LoadMoreModule, so this module exists; the safe call only guards
        // the nullable field.
        storeIncomeAdapter?.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.loadMore()
        }
        findViewById<TitleView>(R.id.titleView).setRightTextOnClickListener {
            val intent = Intent(this, IncomeScreen::class.java)
            intent.putExtra("storeName", mViewModel.storeName)
            intent.putExtra("startDate", mViewModel.startDate)
            intent.putExtra("endDate", mViewModel.endDate)
            // The same REQUEST_CODE_SCREEN value is checked in onActivityResult to recognise this
            // screen's reply.
            startActivityForResult(intent, mViewModel.REQUEST_CODE_SCREEN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen, or a reply to another request code, leaves the current filters and
        // list untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == mViewModel.REQUEST_CODE_SCREEN){
            // If no Intent comes back, each of the three filters becomes null.
            mViewModel.storeName = data?.getStringExtra("storeName")
            mViewModel.startDate = data?.getStringExtra("startDate")
            mViewModel.endDate = data?.getStringExtra("endDate")
            mViewModel.refresh()
        }
    }
}
