/*
 * Drives the withdrawal screen. initData starts a banner ad load and fetches the account figures,
 * and the observers in createObserver turn each view-model result into a UI change or the next
 * request. Picking a payout channel opens a verification dialog. Its code yields an authorization
 * parameter, then an external authorization through AuthorizeHelper, then saveAuth and a fresh
 * getNewData. The next button checks the typed amount against minWithdrawMoney and submits it with
 * the account id of the channel held in withdrawType. The click handler and the observers share
 * the view model's money fields, withdrawType and the two channel beans.
 */
package com.obrador.sharepower.activity.cashout

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.obrador.lib_authorize.AuthorizeHelper
import com.obrador.lib_base.baseactivity.BaseBindingActivity
import com.obrador.lib_base.utils.CountDownTimerUtils
import com.obrador.lib_base.utils.DensityUtil
import com.obrador.lib_base.utils.ToastUtil
import com.obrador.lib_base.widget.ChatView
import com.obrador.lib_network.bean.PayTypeBean
import com.obrador.sharepower.R
import com.obrador.sharepower.TTAdManagerHolder
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.databinding.ActivityCashoutBinding
import com.obrador.sharepower.dialog.DialogCashoutVertify
import com.obrador.sharepower.manager.UserManager
import com.obrador.sharepower.webview.WebViewActivity

class CashOutActivity : BaseBindingActivity<CashOutViewModel, ActivityCashoutBinding>(),
    View.OnClickListener {

    /**
     * Both binding variables are set so that layout expressions can reach the view model and
     * Convert, and AuthorizeHelper is initialized here, before the startAuth calls made later from
     * the observers.
     */
    override fun initView() {
        chatView = ChatView(this)
        chatView?.show()
        AuthorizeHelper.init(this)
        mBinding.viewmodel = mViewModel
        mBinding.convert = Convert
    }

    override fun createObserver() {
        super.createObserver()
        // Fires whenever the amount changes, including when cashout_all writes the usable amount.
        // With a minimum of 10, "9.5" only shows a toast, while "10" calls getService.
        mViewModel.cashOutMoney.observe(this, Observer {
            if (it?.toDoubleOrNull() == null) {
                return@Observer
            }
            // Empty text and text that is not a number, such as a lone ".", have returned above.
            if (it.toDouble() < mViewModel.minWithdrawMoney) {
                ToastUtil.showShortToastCenter(this, "不能低于最小提现金额")
                return@Observer
            }

            mViewModel.getService()
        })
        // Copies the index response into the view-model fields that the show/hide observer later
        // formats, and picks the channel beans out of the list.
        mViewModel.cashOutIndexBean.observe(this, Observer {
            it.let { bean ->
                //最大可提现金额
                mViewModel.mCashoutUseable = bean.usableMoney
                //金额（已使用，未核销）
                mViewModel.mUnChargeOff = bean.unChargeOff
                //审核中状态的提现记录所提现的金额（已使用）
                mViewModel.mWithdrawAuditMoney = bean.withdrawAuditMoney
                //提现金额（已使用，已打款）
                mViewModel.mWithdrawMoney = bean.withdrawMoney
                //冻结金额
                mViewModel.mFreezeMoney = bean.freezeMoney
                //最小提现金额
                mViewModel.minWithdrawMoney = bean.minWithdrawMoney
                // payType 1 fills wxBean and payType 2 fills zfbBean, and other types are ignored.
                // If a type appears twice the later entry wins. A type missing from the list
                // leaves the earlier bean value untouched.
                bean.list.forEachIndexed { _, payTypeBean: PayTypeBean ->
                    if (payTypeBean.payType == 1) {
                        mViewModel.wxBean.value = payTypeBean
                    }
                    if (payTypeBean.payType == 2) {
                        mViewModel.zfbBean.value = payTypeBean
                    }
                }
                //是否显示转账按钮 true:显示 false:不显示
                if (bean.submitApplyButtonState) {
                    findViewById<Button>(R.id.next).visibility = View.VISIBLE
                } else {
                    // The hide message from the server is shown as a toast each time the button is
                    // hidden.
                    ToastUtil.showShortToastCenter(this, bean.submitApplyButtonHideMsg)
                    findViewById<Button>(R.id.next).visibility = View.GONE
                }
            }
        })
        //一键授权解析
        mViewModel.authParameterCode.observe(this, Observer {
            // withdrawType 2 starts the zfb flow with the returned parameter. Any other value,
            // including null, starts the wx flow, which takes no parameter.
            when (mViewModel.withdrawType.value) {
                2 -> {
                    //支付宝授权
                    AuthorizeHelper.startAuthZfb(it)
                }
                else -> {
                    //微信授权
                    AuthorizeHelper.startAuthWx()
                }
            }
        })
        //支付宝授权结果
        AuthorizeHelper.zfbAuthResult.observe(this, Observer {
            // Only a resultStatus equal to "9000" reaches saveAuth. Any other status, or a null
            // result, is dropped without feedback.
            it?.let { result ->
                if (result.resultStatus.equals("9000")) {
                    mViewModel.saveAuth(result.authCode, result.alipayOpenId)
                }
            }
        })
        //微信授权结果
        AuthorizeHelper.wxAuthResult.observe(this, Observer {
            // A null or empty code is skipped, and the wx path passes an empty string as the
            // second saveAuth argument.
            if (it.isNullOrEmpty()) {
                return@Observer
            }
            mViewModel.saveAuth(it, "")
        })
        //保存一键授权结果
        mViewModel.saveAuthCode.observe(this, Observer {
            //获取更新数据
            mViewModel.getNewData()
        })
        //发送验证码
        mViewModel.sendCode.observe(this, Observer {
            // codeText is the view handed over by the dialog's verify callback, and without it no
            // countdown starts. The timer runs 60000 ms in 1000 ms steps, which is 60 ticks.
            codeText?.let {
                CountDownTimerUtils(it, 60000, 1000).start()
            }
        })
        //申请提现
        mViewModel.submitCode.observe(this, Observer {
            // A successful apply opens the status screen. finish removes this screen, so Back does
            // not return to the filled form.
            val intent = Intent(this, CashOutStatusActivity::class.java)
            startActivity(intent)
            finish()
        })
        // true writes the five figures formatted by doubleToYuan from the fields copied in the
        // index observer, false masks each one with asterisks, and null changes nothing.
        mViewModel.isMoneyShow().observe(this, Observer {
            if (it == true) {
                findViewById<TextView>(R.id.cashout_useable).text =
                    Convert.doubleToYuan(mViewModel.mCashoutUseable)
                findViewById<TextView>(R.id.unChargeOff).text =
                    Convert.doubleToYuan(mViewModel.mUnChargeOff)
                findViewById<TextView>(R.id.withdrawAuditMoney).text =
                    Convert.doubleToYuan(mViewModel.mWithdrawAuditMoney)
                findViewById<TextView>(R.id.withdrawMoney).text =
                    Convert.doubleToYuan(mViewModel.mWithdrawMoney)
                findViewById<TextView>(R.id.freezeMoney).text =
                    Convert.doubleToYuan(mViewModel.mFreezeMoney)
            } else if (it == false) {
                findViewById<TextView>(R.id.cashout_useable).text = "****"
                findViewById<TextView>(R.id.unChargeOff).text = "****"
                findViewById<TextView>(R.id.withdrawAuditMoney).text = "****"
                findViewById<TextView>(R.id.withdrawMoney).text = "****"
                findViewById<TextView>(R.id.freezeMoney).text = "****"
            }
        })
    }

    override fun initData() {
        // Starts the banner ad request and the first load of the account figures.
        initTTSDKConfig()
        mViewModel.getNewData()
    }

    /**
     * 初始化TT SDK并加载Banner广告
     */
    private fun initTTSDKConfig() {
        // The ad factory is kept in a field for the request below, and
        // requestPermissionIfNecessary is called on the same shared manager.
        mTTAdNative = TTAdManagerHolder.getInstance().get().createAdNative(this)
        TTAdManagerHolder.getInstance().get().requestPermissionIfNecessary(this)
        // Clears any earlier ad view, so the container stays empty until a render succeeds.
        findViewById<FrameLayout>(R.id.fl_advertisement).removeAllViews()
        val wm: WindowManager =
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The ad width is the screen width less 30 dp, and the height is half of it (300/600). On
        // a 1080 px screen where 30 dp is 90 px, width is 990 px and height is 495 px. Both are
        // converted back to dp for the slot.
        val width =
            (wm.defaultDisplay.width - DensityUtil.dp2px(30f)).toFloat()
        val height = (300 * width) /
                600

        // Asks for three ads, but only the first one returned is used.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId("YOUR_BANNER_CODE_ID") //模版广告代码位id
            .setAdCount(3) //请求广告数量为3条
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(
                DensityUtil.px2dp(width),
                DensityUtil.px2dp(height)
            )
            .setAdLoadType(TTAdLoadType.LOAD) //标注此次广告请求的加载类型
            .build()
        mTTAdNative?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            //请求广告失败的回调
            override fun onError(code: Int, message: String) {
                Log.e(
                    "TTAdManagerHolder",
                    "load error : $code, $message"
                )
                // On a failed load the container is emptied again.
                findViewById<FrameLayout>(R.id.fl_advertisement).removeAllViews()
            }

            //请求广告ok的回调
            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty list leaves mTTAd unchanged and nothing is rendered.
                if (ads.isEmpty()) {
                    return
                }
                mTTAd = ads.get(0)
                // 30 * 1000 ms gives a 30-second carousel interval.
                mTTAd?.setSlideIntervalTime(30 * 1000) //设置轮播间隔 ms

                // Listeners are bound before render, so onRenderSuccess, which places the view, is
                // already attached when rendering completes.
                bindAdListener(mTTAd)
                mTTAd?.render() //调用render方法进行渲染广告
                Log.e("TTAdManagerHolder", "load success")
            }
        })
    }

    /**
     * Factory for ad requests, created in initTTSDKConfig.
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * The ad being shown, released in onDestroy.
     */
    private var mTTAd: TTNativeExpressAd? = null
    /**
     * Attaches render, dislike and, for download-type ads, download callbacks. Apart from logging,
     * the only callbacks that act are those that place or remove the ad view.
     */
    private fun bindAdListener(ad: TTNativeExpressAd?) {
        ad?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {


            override fun onAdClicked(view: View?, type: Int) {}
            override fun onAdShow(view: View?, type: Int) {}


            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Log.e("TTAdManagerHolder", "render fail: $msg + code: $code")
            }


            // The rendered view replaces anything already in the container.
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                Log.e("TTAdManagerHolder", "render success")
                findViewById<FrameLayout>(R.id.fl_advertisement).removeAllViews()
                findViewById<FrameLayout>(R.id.fl_advertisement).addView(view)
            }

        })
        bindDislike(ad)
        //下载类广告
        if (ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(object : TTAppDownloadListener {
                override fun onIdle() {}
                override fun onDownloadActive(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String,
                    appName: String
                ) {
                }

                override fun onDownloadPaused(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String,
                    appName: String
                ) {
                }

                override fun onDownloadFailed(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String,
                    appName: String
                ) {
                }

                override fun onInstalled(fileName: String, appName: String) {}
                override fun onDownloadFinished(
                    totalBytes: Long,
                    fileName: String,
                    appName: String
                ) {
                }
            })
        }

    }

    /**
     * Choosing a dislike reason removes the ad view. enforce only adds a log line.
     */
    private fun bindDislike(ad: TTNativeExpressAd?) {
        ad?.setDislikeCallback(this, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(
                position: Int,
                value: String,
                enforce: Boolean
            ) {
                findViewById<FrameLayout>(R.id.fl_advertisement).removeAllViews()
                if (enforce) {
                    Log.e(
                        "TTAdManagerHolder",
                        "模版Banner 穿山甲sdk强制将view关闭了"
                    )
                }
            }

            override fun onCancel() {}
            override fun onShow() {}
        })
    }

    override fun onClick(v: View?) {
        // Dispatches every click registered in initListener by view id.
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            // Reveals the cashout_zfb row and hides show_more, so the second channel row appears
            // only after this tap.
            R.id.show_more -> {
                findViewById<ConstraintLayout>(R.id.cashout_zfb).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.show_more).visibility = View.GONE
            }
            // The dialog is shown first and withdrawType is set right after. The type is read
            // later, when authParameterCode arrives or next is tapped, so it is set by then.
            R.id.wx_tv -> {
                showBindPhoneDialog()
                mViewModel.withdrawType.value = 1
            }
            R.id.zfb_tv -> {
                showBindPhoneDialog()
                mViewModel.withdrawType.value = 2
            }
            R.id.goto_web_withdraw -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://prod.service.example/agreement/#/merchantWithdraw")
                intent.putExtra("title", "提现服务规则")
                startActivity(intent)
            }
            // Selecting a channel row only changes withdrawType, which decides which account next
            // submits with.
            R.id.cashout_wx -> {
                mViewModel.withdrawType.value = 1
            }
            R.id.cashout_zfb -> {
                mViewModel.withdrawType.value = 2
            }
            // Writes the usable amount into cashOutMoney, which triggers the amount observer. If
            // the index bean has not arrived yet, the value written is null.
            R.id.cashout_all -> {
                mViewModel.cashOutMoney.value =
                    mViewModel.cashOutIndexBean.value?.let { Convert.toIntYuan(it.usableMoney) }
            }
            R.id.cashout_isshow -> {
                // Flips the visibility flag, which the isMoneyShow observer turns into formatted
                // figures or asterisks.
                mViewModel.isMoneyShow().value = !mViewModel.isMoneyShow().value!!
            }
            R.id.cashout_record -> {
                val intent = Intent(this, CashOutRecordActivity::class.java)
                startActivity(intent)
            }
            R.id.next -> {
                // The amount observer's two checks are repeated on the text field itself. An empty
                // or non-numeric entry asks for an amount, and one below minWithdrawMoney is
                // refused.
                if (findViewById<EditText>(R.id.cashout_ed_money).text.toString().toDoubleOrNull() == null) {
                    ToastUtil.showShortToastCenter(this, "请输入提现金额")
                    return
                }
                if (findViewById<EditText>(R.id.cashout_ed_money).text.toString().toDouble() < mViewModel.minWithdrawMoney) {
                    ToastUtil.showShortToastCenter(this, "不能低于最小提现金额")
                    return
                }
                // withdrawType 2 submits with the zfbBean account id, and any other value,
                // including no selection, uses the wxBean account id.
                when (mViewModel.withdrawType.value) {
                    2 -> {
                        mViewModel.submitApply(
                            findViewById<EditText>(R.id.cashout_ed_money).text.toString(),
                            mViewModel.zfbBean.value?.payAccountId
                        )
                    }
                    else -> {
                        mViewModel.submitApply(
                            findViewById<EditText>(R.id.cashout_ed_money).text.toString(),
                            mViewModel.wxBean.value?.payAccountId
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds the text view from the latest dialog so the sendCode observer can run the countdown on
     * it.
     */
    private var codeText: TextView? = null
    /**
     * Builds a fresh verification dialog on each call, filled with the current user's phone.
     * Verify requests a code and keeps the tapped view, and confirm turns a non-empty code into an
     * authorization-parameter request.
     */
    private fun showBindPhoneDialog() {
        val dialog = DialogCashoutVertify(this)
        dialog.setPhone(UserManager.getInstance().getUser()?.phone, "去绑定")
        dialog.setvertifyListener(object : DialogCashoutVertify.OnVertifyListener {
            override fun onVertifyListener(view: TextView?) {
                codeText = view
                mViewModel.sendValidCode()
            }

        })
        dialog.setConfirm(object: DialogCashoutVertify.OnConfirmListener{
            override fun onConfirm(code: String?) {
                if (code.isNullOrEmpty()) {
                    ToastUtil.showShortToastCenter(this@CashOutActivity, "请输入验证码")
                    return
                }
                mViewModel.getAuthParameter(code)
            }
        })
        dialog.show()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.show_more).setOnClickListener(this)
        findViewById<TextView>(R.id.zfb_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.wx_tv).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cashout_wx).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cashout_zfb).setOnClickListener(this)
        findViewById<TextView>(R.id.cashout_all).setOnClickListener(this)
        findViewById<TextView>(R.id.goto_web_withdraw).setOnClickListener(this)
        findViewById<ImageView>(R.id.cashout_isshow).setOnClickListener(this)
        findViewById<TextView>(R.id.cashout_record).setOnClickListener(this)
        findViewById<Button>(R.id.next).setOnClickListener(this)

        // Tapping the chat view opens the withdrawal help page in the web view.
        chatView?.setOnItemClickListener(object : ChatView.OnItemClickListener {
            override fun onClick() {
                val intent = Intent(this@CashOutActivity, WebViewActivity::class.java)
                intent.putExtra("url", "https://prod.service.example/agreement/#/withdraw")
                intent.putExtra("title", "提现")
                startActivity(intent)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cashout
    }

    /**
     * Created in initView, then shown in onResume, hidden in onPause and destroyed in onDestroy.
     */
    var chatView: ChatView? = null
    override fun onResume() {
        super.onResume()
        chatView?.show()
    }

    override fun onPause() {
        super.onPause()
        // AuthorizeHelper's live data is cleared on each pause and again on destroy.
        AuthorizeHelper.clearLiveData()
        chatView?.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        AuthorizeHelper.clearLiveData()
        chatView?.destory()
        // Releases the ad held in mTTAd, and does nothing if no ad was loaded.
        mTTAd?.destroy()
    }
}
