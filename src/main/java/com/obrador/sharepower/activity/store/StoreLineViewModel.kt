/*
 * Loads one page of a store's charging lines: getNewData sends storeId and pageBean as JSON to
 * storeHomeLineInfo and posts the response to storeLineBean, which StoreLineActivity observes.
 */
package com.obrador.sharepower.activity.store

import androidx.lifecycle.MutableLiveData
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.bean.StoreLineBean
import com.obrador.lib_network.getApiService
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse
import com.obrador.lib_network.utils.MapToJsonUtils

public class StoreLineViewModel : BaseViewModel() {
    /**
     * Must be set before getNewData, since the request map is built from it at call time.
     */
    var storeId: String = ""
    var storeLineBean = MutableLiveData<BaseResponse<BaseListResponse<StoreLineBean>>>()
    override fun getNewData() {
        super.getNewData()

        baseMap = mapOf(
            "storeId" to storeId,
            "page" to pageBean
        )
        launchUI {
            storeLineBean.value = getApiService().storeHomeLineInfo(MapToJsonUtils.tobjoJson(baseMap))
        }
    }
}
