/*
 * Fetches the latest version info for the About screen: getVersionData serializes baseMap to JSON,
 * calls getNewVersion inside launchSub, converts the response with dataConvert and publishes it on
 * versionBean.
 */
package com.obrador.sharepower.activity

import androidx.lifecycle.MutableLiveData
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.bean.VersionBean
import com.obrador.lib_network.getApiService
import com.obrador.lib_network.utils.MapToJsonUtils

/**
 * 关于我们界面
 */
class AboutUsViewModel : BaseViewModel() {

    var versionBean = MutableLiveData<VersionBean>()


    fun getVersionData(){
        launchSub(
            {
                versionBean.value = dataConvert(getApiService().getNewVersion(MapToJsonUtils.tobjoJson(baseMap)))
            }
        )

    }

}
