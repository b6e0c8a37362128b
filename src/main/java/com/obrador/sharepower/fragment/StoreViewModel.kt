/*
 * Fetches one page of stores and the store summary counters and publishes them through two
 * LiveData fields the fragment observes. Both requests run in one coroutine, the list first, so
 * the summary is only requested after the list call returns.
 */
package com.obrador.sharepower.fragment

import androidx.lifecycle.MutableLiveData

import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.bean.StoreBean
import com.obrador.lib_network.bean.StoreHomeBean
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse
import com.obrador.lib_network.utils.MapToJsonUtils
import com.obrador.lib_network.apiService

class StoreViewModel : BaseViewModel() {

    var storeList: MutableLiveData<BaseResponse<BaseListResponse<StoreBean>>> = MutableLiveData()

    var storeHome: MutableLiveData<StoreHomeBean> = MutableLiveData()

    override fun getNewData() {
        super.getNewData()
        // Rebuilt on every call so the request body carries the current page and page size from
        // pageBean.
        baseMap = mapOf(
            "page" to pageBean.page,
            "per_page" to pageBean.per_page
        )
        launchUI {
            storeList.value = apiService.storeHomeInfo(MapToJsonUtils.tobjoJson(baseMap))
            storeHome.value = apiService.storeHome().dataConvert()
        }
    }


}
