/*
 * Sends and checks SMS codes for the current user's old and new phone numbers through four API
 * calls. Each method puts the phone, optional code, "userType" "2" and the user's id into the
 * inherited baseMap, converts it to JSON with MapToJsonUtils, and calls the matching endpoint
 * inside launchUI. A response code other than "000000" is thrown with the response's msg, so the
 * paired LiveData is set only when that check passes. ChangePhoneActivity observes these four
 * LiveData to move between its steps.
 */
package com.obrador.sharepower.activity.changephone

import androidx.lifecycle.MutableLiveData

import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.getApiService
import com.obrador.lib_network.utils.MapToJsonUtils
import com.obrador.sharepower.manager.UserManager

class ChangePhoneViewModel: BaseViewModel() {

    /**
     * Posted once the old phone's code is verified; it moves the screen to the new-phone step.
     */
    var oldPhoneCode = MutableLiveData<String>()

    var oldCode = MutableLiveData<String>()
    var newPhoneCode = MutableLiveData<String>()
    var newCode = MutableLiveData<String>()

    fun sendVerifyOldPhone(oldPhone: String) {
        var user = UserManager.getInstance().getUser()
        // If no user is stored, userId is null, and the unchecked cast lets that null into the
        // map.
        baseMap = mapOf(
            "oldPhone" to oldPhone,
            "userType" to "2",
            "userId" to user?.userId
        ) as Map<String, Any>
        launchUI {
            var response =
                getApiService().sendMsgToOldPhone(MapToJsonUtils.tobjoJson(baseMap))
            if (response.code != "000000") {
                throw Exception(response.msg)
            }
            // The stored value is just the response code, and the activity's observers ignore it;
            // only the fact that a value arrived matters.
            oldCode.value = response.code

        }
    }

    fun sendVerifyNewPhone(newPhone: String) {
        var user = UserManager.getInstance().getUser()
        baseMap = mapOf(
            "newPhone" to newPhone,
            "userType" to "2",
            "userId" to user?.userId
        ) as Map<String, Any>
        launchUI {
            var response =
                getApiService().sendMsgToNewPhone(MapToJsonUtils.tobjoJson(baseMap))
            if (response.code != "000000") {
                throw Exception(response.msg)
            }
            newCode.value = response.code

        }
    }

    fun verifyOldPhone(oldPhone: String, code: String) {
        var user = UserManager.getInstance().getUser()
        baseMap = mapOf(
            "oldPhone" to oldPhone,
            "code" to code,
            "userType" to "2",
            "userId" to user?.userId
        ) as Map<String, Any>
        launchUI {
            var response =
                getApiService().verifyOldPhone(MapToJsonUtils.tobjoJson(baseMap))
            if (response.code != "000000") {
                throw Exception(response.msg)
            }
            // A thrown exception skips this assignment, so the screen stays on the old-phone step.
            oldPhoneCode.value = response.code

        }

    }

    fun verifyNewPhone(newPhone: String, code: String) {
        var user = UserManager.getInstance().getUser()
        baseMap = mapOf(
            "newPhone" to newPhone,
            "code" to code,
            "userType" to "2",
            "userId" to user?.userId
        ) as Map<String, Any>
        launchUI {
            var response =
                getApiService().verifyNewPhone(MapToJsonUtils.tobjoJson(baseMap))
            if (response.code != "000000") {
                throw Exception(response.msg)
            }
            // Setting this triggers the activity's logout and its restart at login.
            newPhoneCode.value = response.code

        }

    }
}
