/*
 * Holds shared network settings: the API base URL read by the Retrofit builder, status code
 * strings, a 20-second timeout and agreement page URLs built from one root.
 */
package com.obrador.lib_network

object Constans {

    //生产
     var BASE_URL = "https://prod.service.example/app/api/"

     var WEB_HOME = "https://prod.service.example/agreement/#"


    const val REQUEST_SUCCESS = "000000"
    const val REQUEST_FAIL = "999999"
    const val REQUEST_INVALID = "001009"

    //网络请求超时时间
    const val DEFAULT_TIME = 20000L

    //协议页面根地址
    private const val WEB_URL = "https://prod.service.example/agreement/#"

    //用户协议
    const val WEB_AGREEMENT = "$WEB_URL/agreement"

    //隐私策略
    const val WEB_PRIVACY = "$WEB_URL/privacy"

    //商家提现规则
    const val WEB_MERCHANTWITHDRAW = "$WEB_URL/merchantWithdraw"
    const val WEB_WITHDRAW = "$WEB_URL/withdraw"

}
