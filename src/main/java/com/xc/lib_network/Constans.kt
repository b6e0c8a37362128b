package com.xc.lib_network

/**
 * The other version's constants. Both versions talk to one server: BASE_URL follows the
 * program's setting (com.obrador.lib_network.Constans.BASE_URL); images come as full URLs.
 */
object Constans {
    @JvmStatic
    val BASE_URL: String get() = com.obrador.lib_network.Constans.BASE_URL

    const val BASE_IMG_URL = ""
    const val WEB_AGREEMENT = com.obrador.lib_network.Constans.WEB_AGREEMENT
    const val WEB_PRIVACY = com.obrador.lib_network.Constans.WEB_PRIVACY
    const val WEB_WITHDRAW = com.obrador.lib_network.Constans.WEB_WITHDRAW

    //银行卡提现说明
    const val WEB_BANK = "${com.obrador.lib_network.Constans.WEB_WITHDRAW}Bank"
}
