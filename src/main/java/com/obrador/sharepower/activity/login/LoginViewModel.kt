/*
 * Holds login-screen state and runs three network calls through launchSub. The login call posts a
 * JSON body and publishes the converted user to loginBean. The SMS-code request signals success
 * through sendCode. The area dictionary is cached into shared preferences.
 */
package com.obrador.sharepower.activity.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.lib_network.bean.DictsBean
import com.obrador.lib_network.bean.UserBean
import com.obrador.lib_network.getApiService
import com.obrador.lib_network.utils.MapToJsonUtils

class LoginViewModel : BaseViewModel() {


    var areaHonKong: MutableList<String>? = ArrayList()
    var areaHonKongCode: MutableList<String>? = ArrayList()

    var areaType: MutableList<DictsBean>? = ArrayList()

    var loginType = MutableLiveData<String>("1")

    var loginBean = MutableLiveData<UserBean>()

    var sendCode = MutableLiveData<String>()
    var personOp1 = 0
    /**
     * Password and code both default to empty, so either may be left out; source and userType are
     * fixed values sent with every call.
     */
    fun loginNet(account: String,password:String="",code:String="") {
        baseMap = mapOf<String, Any>(
            "account"  to account,
            "password"  to password,
            "code"  to code,
            "source" to 2,
            "userType" to "2"
        )
        launchSub({
            loginBean.value = dataConvert(body = getApiService().postLoginByPass(MapToJsonUtils.tobjoJson(baseMap)) )
        })
    }
    fun loginMsgCode(account: String) {
        launchSub({
            val bean = getApiService().loginMsgCode(account)
            // Any code other than "000000" becomes an exception carrying the server message, so
            // sendCode is set only on success.
            if(bean.code !="000000"){
                throw Exception(bean.msg)
            }
            sendCode.value ="000000"
        })
    }



    fun getAreaType(context:Context) {
        launchSub({
            areaType = dataConvert(getApiService().dicts("FOREIGN_MSG_AREA"))
            // Only the first entry's dicts list is serialized with Gson, stored under the same key
            // used for the request.
            SharedPreferencesUtil.getInstance(context).putSP("FOREIGN_MSG_AREA",Gson().toJson(areaType?.get(0)?.dicts))
        })

    }

}
