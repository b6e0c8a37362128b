/*
 * Holds the cash-out list LiveData and the four search filters that CashOutRecordActivity reads
 * and writes. getNewData calls super first, then builds baseMap from pageBean and the filters,
 * converts it with MapToJsonUtils.tobjoJson, and fetches the list inside launchUI. It stores the
 * response in cashOutRecordBean, where the activity's observer picks it up.
 */
package com.obrador.sharepower.activity.cashout

import androidx.lifecycle.MutableLiveData

import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.bean.CashOutRecordBean
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse
import com.obrador.lib_network.utils.MapToJsonUtils
import com.obrador.lib_network.getApiService

import kotlin.collections.mapOf

class CashOutRecordViewModel : BaseViewModel() {
    var cashOutRecordBean = MutableLiveData<BaseResponse<BaseListResponse<CashOutRecordBean>>>()

    /** 搜索条件 */
    var type: String? = ""
    /**
     * The filters start as empty strings and can become null when the filter screen returns
     * without an extra.
     */
    var state: String? = ""
    var applyStart: String? = ""
    var applyEnd: String? = ""

    override fun getNewData() {
        super.getNewData()
        // baseMap is rebuilt on each call, so every request carries the current pageBean and the
        // latest filter values.
        baseMap = (
            mapOf(
                "page" to pageBean,
                "state" to state,
                "type" to type,
                "applyStart" to applyStart,
                "applyEnd" to applyEnd
            )
        ) as Map<String, Any>
        launchUI {
            // Replacing value fires the activity's observer with the new response.
            cashOutRecordBean.value = getApiService().getWithdrawalRcordList(
                MapToJsonUtils.tobjoJson(baseMap))
        }
    }
}
