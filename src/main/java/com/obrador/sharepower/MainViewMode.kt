/*
 * Holds four LiveData values that screens observe, and fills each from an apiService request run
 * inside the base class's launchUI or launchSub blocks. getNewData loads the business info for the
 * current user, pushAnnouncement loads the advert list, and getVersionData loads the version data.
 * setPassword differs from the others: it checks the response code itself and throws instead of
 * writing when the code is not the success value.
 */
package com.obrador.sharepower

import androidx.lifecycle.MutableLiveData
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.apiService
import com.obrador.lib_network.bean.AdvertBean
import com.obrador.lib_network.bean.BusinessInfoBean
import com.obrador.lib_network.bean.VersionBean
import com.obrador.lib_network.utils.MapToJsonUtils
import com.obrador.sharepower.manager.UserManager

class MainViewMode : BaseViewModel() {
    var businessInfoBean = MutableLiveData<BusinessInfoBean>()
    var passCode=MutableLiveData<String>()
    var advertBean= MutableLiveData<MutableList<AdvertBean>>()
    var versionBean= MutableLiveData<VersionBean>()
    override fun getNewData() {
        super.getNewData()
        launchUI {
            businessInfoBean.value =
                dataConvert(
                    apiService.getBusinessInfoByUserId(UserManager.instance.user?.userId.toString())
                )
        }
    }
    fun setPassword(phone:String,password:String,userType:String){
        launchSub {
            val bean = apiService.setPassword(phone, password,password,userType)
            // Any code other than "000000" throws with the server's message, so passCode is only
            // ever set to "000000".
            if (bean.code != "000000") {
                throw Exception(bean.msg)
            }
            passCode.value=bean.code
        }
    }

    fun pushAnnouncement(){
        launchUI {
            advertBean.value =
                dataConvert(
                    apiService.pushAnnouncement()
                )
        }
    }

    fun getVersionData(){
        launchUI {

            // The request body is the base class's baseMap serialized to JSON by MapToJsonUtils.
            versionBean.value =
                dataConvert(
                    apiService
                        .getNewVersion(MapToJsonUtils.tobjoJson(baseMap))
                )
        }
    }
}
