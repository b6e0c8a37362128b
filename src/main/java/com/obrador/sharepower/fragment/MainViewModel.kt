/*
 * Fetches the first-page business data through the shared API service inside launchUI and posts
 * the converted result to the mainBean LiveData.
 */
package com.obrador.sharepower.fragment

import androidx.lifecycle.MutableLiveData
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.apiService
import com.obrador.lib_network.bean.MainBean

class MainViewModel : BaseViewModel() {
    var mainBean: MutableLiveData<MainBean> = MutableLiveData()
    override fun getNewData() {
        super.getNewData()
        launchUI {
            mainBean.value = dataConvert(apiService.selectFirstPageBusiness())
        }
    }

}
