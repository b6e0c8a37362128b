/*
 * Holds the bill detail filters and fetches one page of details from the API, publishing each
 * response through billList.
 */
package com.obrador.sharepower.activity.bill

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.bean.BillDetailBean
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse
import com.obrador.lib_network.utils.MapToJsonUtils
import com.obrador.lib_network.getApiService

class BillDetailViewModel : BaseViewModel() {

    /**
     * All five filters start empty and are sent as they are until the activity overwrites them.
     */
    var billDate: String = ""
    var orderId: String = ""
    var type: String = ""
    var payDateStart: String = ""
    var payDateEnd: String = ""

    var billList = MutableLiveData<BaseResponse<BaseListResponse<BillDetailBean>>>()

    var map: Map<String, Any> = ArrayMap()

    override fun getNewData() {

        // Rebuilt on each call so every request carries the current page state and filters, then
        // turned into JSON by MapToJsonUtils.
        map = mapOf(
            "page" to pageBean,
            "billDate" to billDate,
            "orderId" to orderId,
            "type" to type,
            "payDateStart" to payDateStart,
            "payDateEnd" to payDateEnd
        )

        launchUI {
            // Assigning value publishes the whole response, so the activity's observer runs once
            // per completed request.
            billList.value = getApiService().selectMyBillDetails(MapToJsonUtils.tobjoJson(map))

        }
    }

}
