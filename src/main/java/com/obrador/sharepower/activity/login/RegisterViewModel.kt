/*
 * Registers a new account in two server calls: one sends a verification code to the account, and
 * one submits the registration form. Each call runs inside launchSub. A response code of "000000"
 * is published to the matching LiveData, so an observer learns of success. Any other code throws
 * an Exception carrying the server message, and handling it is left to launchSub.
 */
package com.obrador.sharepower.activity.login

import androidx.lifecycle.MutableLiveData
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.getApiService
import com.obrador.lib_network.utils.MapToJsonUtils

class RegisterViewModel : BaseViewModel() {

    /**
     * Gets the value "000000" only after the send-code call succeeds; no other value is ever
     * posted here.
     */
    var sendCode = MutableLiveData<String>()
    /**
     * Gets the value "000000" only after the register call succeeds.
     */
    var registerCode = MutableLiveData<String>()


    /**
     * 注册发送验证码
     */
    fun loginMsgCode(account: String) {
        launchSub {
            // The second argument is the same "2" that register sends as userType.
            val baseResponse = getApiService().userRegisterSendCode(account, "2")
            when (baseResponse.code) {
                "000000" -> {
                    sendCode.value = "000000"
                }
                else -> {
                    // The failure goes out as an exception instead of through sendCode, so
                    // sendCode never reports failures.
                    throw Exception(baseResponse.msg)
                }
            }
        }
    }

    /**
     * 用户注册
     */
    fun register(name: String, account: String, code: String, password: String) {
        launchSub {
            // The map is stored in the inherited baseMap before it is serialized; confirmPassword
            // reuses password, so the two always match.
            baseMap = (
                mapOf(
                    "name" to name,
                    "account" to account,
                    "code" to code,
                    "password" to password,
                    "confirmPassword" to password,
                    "userType" to "2"
                )
            )
            // The map is turned into JSON by MapToJsonUtils before it is posted.
            val baseResponse = getApiService().userRegister(MapToJsonUtils.tobjoJson(baseMap))
            when (baseResponse.code) {
                "000000" -> {
                    registerCode.value = "000000"
                }
                else -> {
                    throw Exception(baseResponse.msg)
                }
            }
        }
    }


}
