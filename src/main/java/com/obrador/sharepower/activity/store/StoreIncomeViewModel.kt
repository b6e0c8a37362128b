/*
 * Fetches store income for a date range and store name: getNewData packs the current filter fields
 * and page into baseMap, converts it to JSON, and within one launchUI block posts the list
 * response to storeIncomeBean, then posts the dataConvert result of the totals call to
 * storeIncomeStaticBean.
 */
package com.obrador.sharepower.activity.store

import androidx.lifecycle.MutableLiveData
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_base.utils.DateConvertUtils
import com.obrador.lib_network.bean.StoreIncomeBean
import com.obrador.lib_network.bean.StoreIncomeStaticBean
import com.obrador.lib_network.getApiService
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse
import com.obrador.lib_network.utils.MapToJsonUtils

class StoreIncomeViewModel : BaseViewModel() {
    /**
     * Callers change startDate, endDate and storeName before calling getNewData, because baseMap
     * is rebuilt from these fields on each call.
     */
    var startDate: String? = DateConvertUtils.getOldDate(-32)
    var endDate: String? = DateConvertUtils.getOldDate(-1)
    var storeName: String? = ""
    var storeIncomeStaticBean = MutableLiveData<StoreIncomeStaticBean>()
    var storeIncomeBean =
        MutableLiveData<BaseResponse<BaseListResponse<StoreIncomeBean>>>()

    override fun getNewData() {
        super.getNewData()


        baseMap = mapOf(
            "page" to pageBean,
            "startDate" to startDate,
            "endDate" to endDate,
            "storeName" to storeName
        ) as Map<String, Any>
        launchUI {
            storeIncomeBean.setValue(
                getApiService().getStoreIncome(
                    MapToJsonUtils.tobjoJson(
                        baseMap
                    )
                )
            )
            // Both requests reuse the same baseMap, so the totals are fetched with the same
            // filters and page as the list.
            storeIncomeStaticBean.value = dataConvert(
                getApiService().getAllStoreIncome(
                    MapToJsonUtils.tobjoJson(
                        baseMap
                    )
                )
            )
        }
    }
}
