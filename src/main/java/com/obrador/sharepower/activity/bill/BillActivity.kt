/*
 * Shows the electronic bill list for a date range, with pull-to-refresh, paging and a detail
 * screen per bill. initView seeds the range, writes both dates into the start and end labels, and
 * binds the view model, the activity and Convert into the layout. Refresh, load-more and search
 * each call a paging method on BillViewModel and then getStaticData. Every billList update goes
 * through loadListData together with the adapter, the list, the refresh layout and pageBean.
 * Search reads the range back from the labels, so the date pickers only need to write into those
 * TextViews.
 */
package com.obrador.sharepower.activity.bill

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obrador.lib_base.baseactivity.BaseBindingActivity
import com.obrador.lib_base.utils.DateConvertUtils
import com.obrador.lib_network.bean.BillBean
import com.obrador.sharepower.R
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.databinding.ActivityBillBinding
import com.obrador.sharepower.dialog.TimePickerDialog
import com.obrador.sharepower.loadListData

/**
 *   电子账单
 */
class BillActivity : BaseBindingActivity<BillViewModel, ActivityBillBinding>(),OnItemClickListener, OnLoadMoreListener,OnRefreshListener {

    var billAdapter: BillAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_bill

    override fun initView() {
        // Seeds the default query range with offsets -7 and 0. The same strings are shown in the
        // labels, so search() reads these values back until a picker changes them.
        mViewModel.startDate = DateConvertUtils.getOldDate(-7)
        mViewModel.endDate = DateConvertUtils.getOldDate(0)
        findViewById<TextView>(R.id.start_time).text = mViewModel.startDate
        findViewById<TextView>(R.id.end_time).text = mViewModel.endDate
        mBinding.viewmodel = mViewModel
        mBinding.activity = this
        mBinding.convert = Convert
        // The adapter receives billList's value at this moment; later pages reach it through the
        // observer in createObserver rather than through this constructor argument.
        billAdapter = BillAdapter(mViewModel.billList.value)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = billAdapter
    }

    override fun initData() {
        mViewModel.getNewData()
        mViewModel.getStaticData()
    }

    override fun initListener() {
        billAdapter?.setOnItemClickListener(this)
        billAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener(this)
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Every billList emission, whether it comes from refresh, load-more or search, is handed
        // with pageBean to loadListData along with the adapter, the list and the refresh layout it
        // should update.
        mViewModel.billList.observe(this,   {
                loadListData(
                    mViewModel.billList.value,
                    billAdapter,
                    findViewById(R.id.recycler),
                    findViewById(R.id.smartRefresh),
                    mViewModel.pageBean
                )
            } )
    }
    //item 跳转
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
         val bean  = adapter.data[position] as BillBean
        // Only bills whose showBill equals 1 open the detail screen, so any other value makes the
        // tap do nothing; billDate is the only extra passed.
        if(bean.showBill==1) {
            startActivity(
                Intent(this, BillDetailActivity::class.java)
                    .putExtra("billDate", bean.billDate)
            )
        }
    }
    //加载更多
    override fun onLoadMore() {
        mViewModel.loadMore()
        // As in onRefresh and search, getStaticData is requested again after each list request.
        mViewModel.getStaticData()
    }

    //刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.refresh()
        mViewModel.getStaticData()
    }

    //查询
    fun search(){
        // The labels hold the range: whatever text the pickers last wrote is copied into the view
        // model before the reload.
        mViewModel.startDate = findViewById<TextView>(R.id.start_time).text.toString()
        mViewModel.endDate = findViewById<TextView>(R.id.end_time).text.toString()
        // autoRefreshAnimationOnly plays the refresh header animation without calling onRefresh,
        // so the reload is requested explicitly below and runs only once.
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefreshAnimationOnly()
        mViewModel.refresh()
        mViewModel.getStaticData()
    }
    fun startDate(){
        // The picker is given the start label to write into, and search() later reads the date
        // from that label.
        TimePickerDialog.getInceteance().initDataPicker(this,findViewById(R.id.start_time))
    }
    fun endDate(){
        TimePickerDialog.getInceteance().initDataPicker(this,findViewById(R.id.end_time))
    }

}
