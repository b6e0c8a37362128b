/*
 * Holds the cash-out screen's state as LiveData and fills it from the API. getNewData loads the
 * index, getService loads the fee for the amount in cashOutMoney, and the send, authorize, save
 * and submit calls each store the server's answer in their own field for the screen to observe.
 * withdrawType is read at the time of each request, so it must be set before authorizing, saving
 * or submitting.
 */
package com.obrador.sharepower.activity.cashout

import androidx.lifecycle.MutableLiveData

import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.bean.CashOutIndexBean
import com.obrador.lib_network.bean.PayTypeBean
import com.obrador.lib_network.bean.ServiceMoneyBean
import com.obrador.lib_network.getApiService
import com.obrador.lib_network.utils.MapToJsonUtils
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.manager.UserManager

/**
 * Cash-out screen: the index (balances, bound accounts), the fee of the typed amount, the phone
 * code and authorization that bind WeChat (withdrawType 1) or Alipay (2), and the application.
 * Amounts are typed in yuan and sent in fen.
 */
class CashOutViewModel : BaseViewModel() {
    /** 提现金额（元），与输入框双向绑定 */
    var cashOutMoney = MutableLiveData<String?>()
    /**
     * Starts at 0.0; it and the m-prefixed balances are public and are never set inside this
     * class.
     */
    var minWithdrawMoney: Double = 0.0
    var cashOutIndexBean = MutableLiveData<CashOutIndexBean>()
    var mCashoutUseable: Double? = null
    var mUnChargeOff: Double? = null
    var mWithdrawAuditMoney: Double? = null
    var mWithdrawMoney: Double? = null
    var mFreezeMoney: Double? = null
    var wxBean = MutableLiveData<PayTypeBean>()
    var zfbBean = MutableLiveData<PayTypeBean>()
    var serviceMoneyBean = MutableLiveData<ServiceMoneyBean>()
    var authParameterCode = MutableLiveData<String>()
    /** 1 微信 2 支付宝 */
    var withdrawType = MutableLiveData(1)
    var saveAuthCode = MutableLiveData<String>()
    var sendCode = MutableLiveData<String>()
    var submitCode = MutableLiveData<String>()
    /**
     * Starts true; isMoneyShow hands out the LiveData itself, so the screen can flip it.
     */
    private val moneyShow = MutableLiveData(true)

    fun isMoneyShow(): MutableLiveData<Boolean> = moneyShow

    override fun getNewData() {
        super.getNewData()
        launchUI {
            cashOutIndexBean.value = dataConvert(getApiService().cashOutIndex())
        }
    }

    fun getService() {
        launchUI {
            // The fee is for the amount typed at the time of the call; with no signed-in user,
            // toString() sends the string "null" as the type.
            serviceMoneyBean.value = dataConvert(
                getApiService().serviceFee(
                    Convert.toFen(cashOutMoney.value),
                    UserManager.getInstance().getUser()?.userType.toString()
                )
            )
        }
    }

    fun sendValidCode() {
        launchSub {
            sendCode.value =
                dataConvert(getApiService().sendValidCode(UserManager.getInstance().getUser()?.phone.toString()))
        }
    }

    fun getAuthParameter(code: String) {
        launchSub {
            // withdrawType goes as text, for example "2" for Alipay.
            authParameterCode.value =
                dataConvert(getApiService().getAuthParameter(withdrawType.value.toString(), code))
        }
    }

    fun saveAuth(code: String?, openId: String?) {
        launchSub {
            // The map becomes the JSON body: payType stays a number, and a null code or openId
            // goes into the map as null.
            saveAuthCode.value = dataConvert(
                getApiService().saveAuth(
                    MapToJsonUtils.tobjoJson(
                        mapOf("authCode" to code, "openId" to openId, "payType" to withdrawType.value)
                    )
                )
            )
        }
    }

    fun submitApply(money: String, payAccountId: String?) {
        launchSub {
            // Only the amount is converted; payAccountId is passed as given and may be null.
            submitCode.value = dataConvert(
                getApiService().submitApply(
                    MapToJsonUtils.tobjoJson(
                        mapOf(
                            "money" to Convert.toFen(money),
                            "payAccountId" to payAccountId,
                            "payType" to withdrawType.value
                        )
                    )
                )
            )
        }
    }
}
