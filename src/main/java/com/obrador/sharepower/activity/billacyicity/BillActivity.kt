/*
 * Shows a paged list of bills for a date range, with income, refund and earnings totals above the
 * list. getListData reads the start and end dates straight from the two date fields, requests page
 * `page` of size per_page, and on success either replaces (page 1) or extends the `list` that the
 * adapter was built on. Swipe refresh and the screen button reset page to 1. Load-more raises the
 * page before its request, and a failure lowers it again. Tapping a row opens BillDetailActivity
 * with that row's reportTime, but only while the latest response's showBill is "1".
 */
package com.obrador.sharepower.activity.billacyicity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xc.lib_common_ui.base.BaseActivity
import com.obrador.sharepower.dialog.TimePickerDialog
import com.obrador.lib_base.utils.DateConvertUtils
import com.xc.lib_common_ui.utils.MoneyConvertUtils
import com.xc.lib_network.bean.MyBillListBean
import com.xc.lib_network.netclient.CusObserver
import com.xc.lib_network.netclient.NetWorkManager
import com.xc.lib_network.netclient.RxHelper
import com.obrador.sharepower.R

class BillActivity : BaseActivity(), View.OnClickListener {
    /**
     * Page size sent as text, alongside page.toString(), in every getBillList call.
     */
    private var per_page = "10"
    /**
     * One-based page for the next request. It is reset to 1 by refresh and the screen button,
     * raised by load-more before its request, and compared with totalPages to stop load-more.
     */
    private var page:Int = 1
    private var viewStub: ViewStub? = null
    /**
     * Copied from each successful response. It stays empty until the first load succeeds, so row
     * taps do nothing before then.
     */
    private var showBill:String = ""

    override fun getLayoutId(): Int = R.layout.activity_my_bill
    override fun initView() {
        // Empty-state view: hidden on each successful load and shown again when the returned page
        // has no rows.
        viewStub = findViewById(R.id.viewstub)
        findViewById<TextView>(R.id.bill_star_date).setOnClickListener(this)
        findViewById<TextView>(R.id.bill_end_date).setOnClickListener(this)
       findViewById<TextView>(R.id.bill_screen).setOnClickListener(this)

        // Default range: the last seven days up to today
        findViewById<TextView>(R.id.bill_end_date).text = DateConvertUtils.getOldDate(0)
        findViewById<TextView>(R.id.bill_star_date).text = DateConvertUtils.getOldDate(-7)
    }

    override fun initData() {
        // Requests page 1 for whatever dates the two date fields currently show.
        getListData()
    }

    override fun bindData() {
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).isNestedScrollingEnabled = false
        // The adapter holds the same list instance that getListData clears and extends, so
        // notifyDataSetChanged is enough to show new rows.
        findViewById<RecyclerView>(R.id.recycler).adapter = myBillAdapter
    }

    override fun initListener() {
        super.back(findViewById(R.id.titleViews))
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // Restarting at page 1 makes onSuccess clear the list instead of appending to it.
                page = 1
                getListData()
            }

        })
        myBillAdapter.loadMoreModule.setOnLoadMoreListener {
                 // Raised before the request; onFailure undoes it, so a failed page 3 leaves page
                 // at 2 and the next load-more asks for 3 again.
                 page++
                getListData()
        }
        myBillAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>,view: View,position: Int) {
                // Bill details are only available when the server allows it
                if (TextUtils.equals(showBill,"1")) {
                    val intent = Intent(this@BillActivity, BillDetailActivity::class.java)
                    // position indexes `list` directly, since the adapter displays that same list.
                    intent.putExtra("billdate", list[position].reportTime)
                    startActivity(intent)
                }
            }

        })
    }

    /**
     * Property initializers run at construction, so list and adapter exist before any lifecycle
     * callback, even though they are declared below the methods that use them.
     */
    private var list: MutableList<MyBillListBean.PageResultBean.ListBean> = ArrayList()
    private val myBillAdapter: BillAdapter = BillAdapter(R.layout.item_mybill_old, list)

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.bill_star_date ->{
                // Only the field is handed to the picker; nothing reloads here, and getListData
                // later reads whatever text the field holds.
                TimePickerDialog.getInceteance().initDataPicker(this,findViewById(R.id.bill_star_date))
            }
            R.id.bill_end_date ->{
                TimePickerDialog.getInceteance().initDataPicker(this,findViewById(R.id.bill_end_date))
            }
            R.id.bill_screen ->{
                // Runs the query only when isFastClick() is true. The spinner is switched on by
                // hand because this path doesn't come from a swipe.
                if (isFastClick()) {
                page = 1
                findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
                getListData()
                }
            }
        }
    }
    private fun getListData() {
       // The dates go to the server as the displayed text, in whatever format getOldDate or the
       // picker wrote.
       val start =  findViewById<TextView>(R.id.bill_star_date).text.toString()
        val end = findViewById<TextView>(R.id.bill_end_date).text.toString()
        NetWorkManager.getApiUrl()
                .getBillList( start,end,page.toString(), per_page)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : CusObserver<MyBillListBean>(this, false) {
                    override fun onSuccess(bean: MyBillListBean?) {
                        // Hidden first, so a non-empty response that follows an empty one removes
                        // the empty state.
                        viewStub!!.visibility = View.GONE
                        if (page == 1) {
                            list.clear()
                        }
                        val pageResult = bean!!.pageResult
                        // Show the empty-state stub when nothing came back
                        if (pageResult.list.size == 0){
                            viewStub!!.visibility = View.VISIBLE
                        }
                        // The totals are taken from the latest response each time, not added up
                        // across pages.
                        findViewById<TextView>(R.id.tv_incomeMoney).text = MoneyConvertUtils.toYuan(bean.incomeMoney)
                        findViewById<TextView>(R.id.tv_refundMoney).text = MoneyConvertUtils.toYuan(bean.refundMoney)
                        findViewById<TextView>(R.id.tv_earnMoney).text = MoneyConvertUtils.toYuan(bean.earnMoney)
                        showBill = bean.showBill

                        list.addAll(bean.pageResult.list)
                        myBillAdapter.notifyDataSetChanged()
                        myBillAdapter.loadMoreModule.loadMoreComplete()
                        findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                        // Compared as text: with totalPages "3", page 3 ends load-more while page
                        // 2 leaves it open.
                        if (page.toString() == bean.pageResult.totalPages){
                            myBillAdapter.loadMoreModule.loadMoreEnd()
                        }
                      }
                      override fun onFailure(e: Throwable?, errorMsg: String?) {
                          super.onFailure(e, errorMsg)
                          // A failed load-more gives its page back, so the retry asks for it again.
                          if (page > 1) page--
                          findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                          // Puts load-more into its failed state, so the user can trigger it again
                          // for the same page.
                          myBillAdapter.loadMoreModule.loadMoreFail()
                      }
                   })
   }


}
