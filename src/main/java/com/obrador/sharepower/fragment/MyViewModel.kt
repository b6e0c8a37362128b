/*
 * Requests the logged-in user's business info and posts the converted result to businessInfoBean,
 * which MyFragment observes.
 */
package com.obrador.sharepower.fragment

import androidx.lifecycle.MutableLiveData
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.apiService
import com.obrador.lib_network.bean.BusinessInfoBean
import com.obrador.sharepower.manager.UserManager

class MyViewModel : BaseViewModel() {
    var businessInfoBean: MutableLiveData<BusinessInfoBean> = MutableLiveData()
    override fun getNewData() {
        super.getNewData()
        launchUI {
            // When no user is held, the safe call yields null and toString sends the text "null"
            // as the id.
            businessInfoBean.value = dataConvert(apiService.getBusinessInfoByUserId(UserManager.getInstance().user?.userId.toString()))
        }
    }

}
