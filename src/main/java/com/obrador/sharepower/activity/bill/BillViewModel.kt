/*
 * Loads a bill list and bill statistics for the date range in startDate and endDate, and publishes
 * each result through its own LiveData. Callers set both dates before calling getNewData or
 * getStaticData, because each call reads them when it builds its request map.
 */
package com.obrador.sharepower.activity.bill

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.bean.BillBean
import com.obrador.lib_network.bean.BillStaticBean
import com.obrador.lib_network.getApiService
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse
import com.obrador.lib_network.utils.MapToJsonUtils

class BillViewModel : BaseViewModel() {
    var startDate: String = ""
    var endDate: String = ""
    var billList: MutableLiveData<BaseResponse<BaseListResponse<BillBean>>> = MutableLiveData()
    var billStatic: MutableLiveData<BillStaticBean> = MutableLiveData()
    var map: Map<String, Any> = ArrayMap()
    override fun getNewData() {

        // Rebuilt on every call, so each request carries the current dates and pageBean.
        baseMap = mapOf("page" to pageBean, "startDate" to startDate, "endDate" to endDate)

        launchUI {
            billList.value = getApiService().selectMyBillList(MapToJsonUtils.tobjoJson(baseMap))
        }
    }

    fun getStaticData() {
        map = mapOf("startDate" to startDate, "endDate" to endDate)
        launchUI {
            billStatic.value = dataConvert(getApiService().selectMyBillStatistical(MapToJsonUtils.tobjoJson(map)))
        }
    }
}
