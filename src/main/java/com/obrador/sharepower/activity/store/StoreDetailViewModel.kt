/*
 * Loads one store's details, uploads a replacement store picture and saves that picture against
 * the store, publishing each result through its own LiveData. getNewData fetches the store named
 * by storeId into storeBean. uploadPicture sends storeImage and puts the returned value in
 * storeImg. update sends storeId with storeImg's current value and puts the reply's data in
 * updateCode. Set storeId before getNewData or update, and let uploadPicture finish before update
 * so that storeImg holds the new picture.
 */
package com.obrador.sharepower.activity.store

import androidx.lifecycle.MutableLiveData

import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.apiService
import com.obrador.lib_network.bean.StoreDetailBean
import com.obrador.lib_network.utils.MapToJsonUtils

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class StoreDetailViewModel : BaseViewModel() {


    var storeBean: MutableLiveData<StoreDetailBean> = MutableLiveData()

    var storeImg: MutableLiveData<String> = MutableLiveData()

    var updateCode: MutableLiveData<String> = MutableLiveData()

    var storeId: String = ""

    var storeImage: File? = null


    override fun getNewData() {
        super.getNewData()
        launchUI {
            storeBean.value = dataConvert(apiService.getStoreDetail(storeId))
        }
    }

    fun uploadPicture(){
        launchUI {
            // storeImage must be assigned before this runs; its raw bytes go into a multipart part
            // named "file".
            val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), storeImage)
            val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", storeImage?.name, requestBody)
            val result = apiService.pictureUpload(part)
            // The reply's data reaches storeImg only when its code equals "000000"; any other code
            // throws with the reply's msg.
            if (result.code != "000000"){
                throw Exception(result.msg)
            }
            storeImg.value = result.data

        }
    }
    fun update(){
        baseMap = mapOf(
            "storeId" to storeId,
            "storeImage" to storeImg.value
        ) as Map<String, Any>
        launchUI {
            val result = apiService.editBusinessEditStoreInfo(MapToJsonUtils.tobjoJson(baseMap))
            if (result.code != "000000"){
                throw Exception(result.msg)
            }
            updateCode.value = result.data
        }
    }
}
