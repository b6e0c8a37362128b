/*
 * Hands the launching intent to a WeChat API object registered with CommonConstans.APP_ID, which
 * routes it to onReq or onResp. The activity then finishes at once, so no screen of its own stays
 * up.
 */
package com.obrador.sharepower.wxapi

import android.app.Activity
import android.os.Bundle
import com.obrador.lib_authorize.AuthorizeHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xc.lib_common_ui.CommonConstans

/**
 * WeChat starts this activity with its answer; a granted SendAuth code goes to AuthorizeHelper.wxAuthResult.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, CommonConstans.APP_ID, true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Anything but a successful SendAuth response, including a cancel or a denial, is dropped
        // here.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AuthorizeHelper.wxAuthorized(resp.code)
        }
    }
}
