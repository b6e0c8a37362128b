/*
 * Wraps three password reset API calls and publishes each success through its own LiveData, which
 * ForgetActivity observes. Each call runs inside launchUI. Only a response code equal to the fixed
 * success string posts a value; any other code throws an Exception carrying response.msg inside
 * launchUI.
 */
package com.obrador.sharepower.activity.login

import androidx.lifecycle.MutableLiveData

import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.getApiService
import com.obrador.lib_network.utils.MapToJsonUtils

class ForgetViewModel:BaseViewModel() {
    /**
     * Shared by all three requests: the activity sets it before getVerify and verify, and
     * forgetPassword uses whatever value remains.
     */
    var phone = ""
    var verVerifyCode = MutableLiveData<String>()

    var verifyResult = MutableLiveData<String>()
    var forgetResult = MutableLiveData<String>()

    fun getVerify() {
        launchUI {
            val response = getApiService().sendForgetPasswordCode(phone)
            if (response.code == "000000") {
                verifyResult.value = response.code
            } else {
                throw   Exception(response.msg)
            }
        }
    }

    fun verify(verifyCode:String){
        launchUI {
            val response = getApiService().verifyPasswordCode(phone,verifyCode)
            if (response.code == "000000") {
                verVerifyCode.value = response.code
            } else {
                throw   Exception(response.msg)
            }
        }
    }

    fun forgetPassword(password:String,confirmPassword:String){
        // userType is always sent as "2", and the map is converted with MapToJsonUtils.tobjoJson
        // before the request.
        baseMap = mapOf(Pair("confirmPassword",confirmPassword),Pair("password",password),Pair("phone",phone),Pair("userType","2"))
        launchUI {
            val response = getApiService().forgetPassword(MapToJsonUtils.tobjoJson(baseMap))
            if (response.code == "000000") {
                forgetResult.value = response.code
            } else {
                throw   Exception(response.msg)
            }
        }
    }
}
