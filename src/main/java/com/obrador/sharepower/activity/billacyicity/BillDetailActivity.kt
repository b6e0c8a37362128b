/*
 * Lists the orders behind one bill, chosen by the billdate extra, and pages them with the page,
 * per_page and swipeRefresh inherited from BaseListViewActivity. getListData sends the user id,
 * billdate and the current orderId and type filters; page 1 replaces the list and later pages
 * extend it. The title's right text opens BillScreenActivity for a result, passing the current
 * filters. On RESULT_OK for request 1, the returned filters are stored and page 1 is reloaded.
 * Tapping a row opens OrderDetailActivity or OrderLineDetailActivity with the row's orderId,
 * depending on DeviceTypeInitialize.isLine.
 */
package com.obrador.sharepower.activity.billacyicity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xc.lib_common_ui.base.BaseListViewActivity
import com.xc.lib_common_ui.initialize.DeviceTypeInitialize
import com.xc.lib_common_ui.managers.UserManager
import com.xc.lib_network.bean.BaseListBean
import com.xc.lib_network.bean.MyBillDetailBean
import com.xc.lib_network.netclient.CusObserver
import com.xc.lib_network.netclient.NetWorkManager
import com.xc.lib_network.netclient.RxHelper
import com.obrador.sharepower.R
import com.obrador.sharepower.activity.orderactivity.OrderDetailActivity
import com.obrador.sharepower.activity.orderactivity.OrderLineDetailActivity

class BillDetailActivity : BaseListViewActivity(){

   /**
    * Filter values sent with every request. Both stay empty until the filter screen returns and
    * are handed back to it each time it opens.
    */
   private var orderId=""
   private var type = ""
    private var myBillDetailBeans: MutableList<MyBillDetailBean> = ArrayList()
    /**
     * The adapter shares myBillDetailBeans, which getListData clears and extends.
     */
    private val myBillDetailAdapter: BillDetailAdapter = BillDetailAdapter(R.layout.item_bill_detail_old, myBillDetailBeans)
    override fun initView() {
        super.initView()
        titleView.midText.text = "账单明细"
        titleView.rightText.text = "筛选"
        titleView.setRightTextVisible(true)
    }

    override fun initData() {
        super.initData()
        // Set before the first request so the response replaces the list.
        page = 1
        getListData()
    }

    override fun bindData() {
        super.bindData()
        setListAdapter(myBillDetailAdapter)
    }

    override fun initListener() {
        super.initListener()
        myBillDetailAdapter.loadMoreModule.setOnLoadMoreListener {
                   // Raised before the request; onFailure lowers it again, so the next load-more
                   // retries the same page.
                   page++
                getListData()
        }
      myBillDetailAdapter.setOnItemClickListener(object :OnItemClickListener{
          override fun onItemClick(adapter: BaseQuickAdapter<*, *>,view: View,position: Int) {
              // Line devices have their own order detail screen
              if (!DeviceTypeInitialize.isLine(myBillDetailBeans[position].deviceType)) {
                  val intent = Intent(this@BillDetailActivity, OrderDetailActivity::class.java)
                  // Both branches use the key "oderId", so both receiving screens must read that
                  // exact key.
                  intent.putExtra("oderId",myBillDetailBeans[position].orderId)
                  startActivity(intent)
              }else{
                  val intent = Intent(this@BillDetailActivity, OrderLineDetailActivity::class.java)
                  intent.putExtra("oderId",myBillDetailBeans[position].orderId)
                  startActivity(intent)

              }
          }
      })
        titleView.setRightTextOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@BillDetailActivity, BillScreenActivity::class.java)
                intent.putExtra("orderId",orderId)
                intent.putExtra("type",type)
                // Request code 1 must match the check in onActivityResult, or the chosen filters
                // are ignored.
                startActivityForResult(intent,1)
            }
        })

    }

    override fun onRefresh() {
        super.onRefresh()
        // Reloads with whatever page value the base refresh leaves, keeping the current filters.
        getListData()
    }

    private fun getListData() {
        NetWorkManager.getApiUrl()
                .pageBillDetails(UserManager.getInstance(this).user.userId,intent.getStringExtra("billdate"),orderId,type,page.toString(), per_page)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : CusObserver<BaseListBean<MyBillDetailBean>>(this, false){
                    override fun onSuccess(bean: BaseListBean<MyBillDetailBean>?) {

                        if (page == 1){
                            myBillDetailBeans.clear()
                       }
                        myBillDetailBeans.addAll(bean!!.list)
                        myBillDetailAdapter.notifyDataSetChanged()
                      swipeRefresh.isRefreshing = false
                      myBillDetailAdapter.loadMoreModule.loadMoreComplete()
                    // Compared as text; appending "" leaves page.toString() unchanged, so page 2
                    // with totalPages "2" ends load-more.
                    if (TextUtils.equals(bean.totalPages, page.toString() + "")) {
                        myBillDetailAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        super.onFailure(e, errorMsg)
                        // A failed load-more gives its page back, so the retry asks for it again.
                        if (page > 1) page--
                        swipeRefresh.isRefreshing = false
                        myBillDetailAdapter.loadMoreModule.loadMoreFail()
                    }
                    })

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the filter screen: reload with the chosen filters
        if (resultCode == Activity.RESULT_OK && requestCode == 1){
            // The returned filters stay in effect for all later requests, including refresh and
            // load-more.
            orderId = data!!.getStringExtra("orderId").toString()
            type= data.getStringExtra("type").toString()
            // Back to page 1 so the filtered results replace the old list instead of being
            // appended.
            page = 1
            getListData()
        }
    }

}
