package com.obrador.lib_authorize

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.AuthTask
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xc.lib_common_ui.CommonConstans
import java.lang.ref.WeakReference
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus

/**
 * resultStatus "9000" is a successful Alipay sign-in.
 */
data class AuthResult(val resultStatus: String, val authCode: String, val alipayOpenId: String)

/**
 * Alipay answers in zfbAuthResult; WeChat answers through WXEntryActivity in wxAuthResult (the code).
 * A granted sign-in is also posted on EventBus as "auth_code=...&user_id=...", for the other
 * version's cash-out screen.
 */
object AuthorizeHelper {

    private var activity: WeakReference<Activity>? = null
    val zfbAuthResult = MutableLiveData<AuthResult?>()
    val wxAuthResult = MutableLiveData<String?>()

    fun init(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun startAuthWx() {
        val api = WXAPIFactory.createWXAPI(activity?.get(), CommonConstans.APP_ID, true)
        api.registerApp(CommonConstans.APP_ID)
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wechat_sdk_demo_test"
        })
    }

    fun startAuthZfb(authInfo: String) {
        val activity = activity?.get() ?: return
        // The auth call blocks until the user answers, so it runs off the main thread.
        thread {
            val answer = AuthTask(activity).authV2(authInfo, true)
            if (answer["resultStatus"] == "9000") EventBus.getDefault().post(answer["result"].orEmpty())
            val result = answer["result"].orEmpty().split("&")
                .associate { it.substringBefore("=") to it.substringAfter("=", "") }
            zfbAuthResult.postValue(
                AuthResult(
                    answer["resultStatus"].orEmpty(), result["auth_code"].orEmpty(),
                    result["alipay_open_id"].orEmpty()
                )
            )
        }
    }

    /** WeChat's granted code, from WXEntryActivity. */
    fun wxAuthorized(code: String?) {
        wxAuthResult.value = code
        EventBus.getDefault().post("auth_code=$code&user_id=")
    }

    fun clearLiveData() {
        zfbAuthResult.value = null
        wxAuthResult.value = null
    }
}
