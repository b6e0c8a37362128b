/*
 * Shows a paged list of charging-line details for the store whose id comes in the intent extra
 * "storeId". getlineList builds a type filter once in initView, and every page request sends that
 * filter. initData asks for page 1, and the load-more listener raises the shared page counter
 * before calling the same request. Each response replaces the rows (page 1) or appends to
 * storeList, which the adapter holds by reference.
 */
package com.obrador.sharepower.activity.storeactivity

import com.xc.lib_common_ui.base.BaseListViewActivity
import com.xc.lib_common_ui.initialize.DeviceTypeInitialize
import com.xc.lib_network.bean.BaseListBean
import com.xc.lib_network.bean.DeploedDetailListBean
import com.xc.lib_network.netclient.CusObserver
import com.xc.lib_network.netclient.NetWorkManager
import com.xc.lib_network.netclient.RxHelper
import com.obrador.sharepower.R
import java.util.ArrayList

/**
 * 充电线明细
 */
class StoreLineActivity : BaseListViewActivity() {

    /**
     * Filled and emptied in place, never reassigned, because lineAdapter was built around this
     * exact instance.
     */
    private var storeList:MutableList<DeploedDetailListBean> = ArrayList()
    private val lineAdapter = StoreLineAdapter(R.layout.item_line, storeList)
    /**
     * Comma-joined line type codes with a trailing comma, e.g. matching codes 3 and 5 give "3,5,".
     */
    private var deviceType = ""

    override fun initView() {
        super.initView()
        titleView.midText.text = "充电线明细"

        getlineList()
    }

    override fun initData() {
        super.initData()
        // Resetting to 1 makes the response replace the list instead of appending to it.
        page = 1
        getListData()
    }

    override fun initListener() {
        super.initListener()
        lineAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getListData()
        }
    }

    override fun bindData() {
        super.bindData()
        setListAdapter(lineAdapter)
    }

    /**
     * 获取明细列表
     */
    private fun getListData(){
        NetWorkManager.getApiUrl()
            .getDeployedDetailList(intent.getStringExtra("storeId"),deviceType,page.toString()+"",per_page)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : CusObserver<BaseListBean<DeploedDetailListBean>>(this, false) {
                override fun onSuccess(listBean: BaseListBean<DeploedDetailListBean>) {
                    // Page 1 is a first load or a refresh, so old rows are dropped before the new
                    // ones are added.
                    if (page == 1) {
                        storeList.clear()
                    }
                    storeList.addAll(listBean.list)
                    lineAdapter.notifyDataSetChanged()
                    // Stops the pull-to-refresh spinner whether a refresh or a load-more started
                    // this request.
                    swipeRefresh.isRefreshing = false
                    lineAdapter.loadMoreModule.loadMoreComplete()
                    // totalPages is compared as text, so on page 3 with "3" loading stops for
                    // good.
                    if (page.toString() == listBean.totalPages) {
                        lineAdapter.loadMoreModule.loadMoreEnd()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    super.onFailure(e, errorMsg)
                    // A failed load-more gives its page back, so the retry asks for it again.
                    if (page > 1) page--
                    swipeRefresh.isRefreshing = false
                    lineAdapter.loadMoreModule.loadMoreFail()
                }

            })
    }

    /**
     * 所有充电线类型
     */
    private fun getlineList(){
        var deviceBeanList = DeviceTypeInitialize.getDeviceConvertBeanList()

        for (bean in deviceBeanList){
            if(DeviceTypeInitialize.isLine(bean.code)){
                deviceType = deviceType+bean.code+","
            }
        }

    }

}
