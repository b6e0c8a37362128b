/*
 * Drives the home screen: it binds MainViewModel and the Convert helper into the layout, loads one
 * banner ad into the fl_advertisement slot, asks the view model for data and reacts to its
 * mainBean. Control runs from initData, which starts the ad request and then
 * viewModel.getNewData(), to the mainBean observer, which ends any pull-to-refresh and shows the
 * cash-out entry only when cashSwitch is 1. The fragment itself is the listener for
 * pull-to-refresh, for six tappable views and for the confirm dialog. The loaded ad is kept in
 * mTTAd until onDestroy releases it.
 */
package com.obrador.sharepower.fragment

import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obrador.lib_base.basefragment.BaseBindingFragment
import com.obrador.lib_base.utils.AppUtils
import com.obrador.lib_base.utils.DensityUtil
import com.obrador.sharepower.R
import com.obrador.sharepower.TTAdManagerHolder
import com.obrador.sharepower.activity.bill.BillActivity
import com.obrador.sharepower.activity.businessinfo.BusinessInfoActivity
import com.obrador.sharepower.activity.cashout.CashOutActivity
import com.obrador.sharepower.activity.cashout.CashOutRecordActivity
import com.obrador.sharepower.activity.store.StoreIncomeActivity
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.databinding.FragmentMainBinding
import com.obrador.sharepower.dialog.CommonDialog

/**
 * Implementing these listeners lets this one object serve as the refresh handler, the click
 * handler for every button and the callback of the call dialog.
 */
class MainFragment :BaseBindingFragment<MainViewModel, FragmentMainBinding>(),OnRefreshListener,View.OnClickListener, CommonDialog.DialogClickListener{

    companion object{
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    /**
     * Holds the most recently loaded ad so that onDestroy can release it; each successful load
     * replaces it.
     */
    private var mTTAd:TTNativeExpressAd?=null
    private var mTTAdNative:TTAdNative?=null

    override fun initView() {
        mBinding.viewmodel = viewModel
        mBinding.convert = Convert
        // Html.fromHtml renders the font tag, so only the words after the number are drawn in that
        // colour.
        val plainText = "客服电话：400-1234-567<font color='#E84F3D'>   联系客服</font>"
        var textLink = requireView().findViewById<TextView>(R.id.main_link)
        textLink.setText(Html.fromHtml(plainText));
    }

    override fun createObserver() {
        super.createObserver()
        // Every new mainBean value ends the refresh spinner, whether it came from the first load
        // or a pull-to-refresh. A cashSwitch other than 1, or a null bean, hides the cash-out
        // entry.
        viewModel.mainBean.observe(this, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.swipe).finishRefresh()
            if(viewModel.mainBean.value?.cashSwitch == 1) {
                requireView().findViewById<TextView>(R.id.main_goto_cashout).visibility = View.VISIBLE
            }else{
                requireView().findViewById<TextView>(R.id.main_goto_cashout).visibility = View.GONE
            }
        })
    }

    /**
     * The ad is released when the fragment is destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != mTTAd) {
            mTTAd!!.destroy()
        }
    }

    override fun initData() {
        super.initData()
        initTTSDKConfig()
        // The ad request is started before the page data is requested.
        viewModel.getNewData()
    }

    private fun initTTSDKConfig() {
        //step1:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.getInstance().get().createAdNative(requireActivity())
        TTAdManagerHolder.getInstance().get().requestPermissionIfNecessary(this.requireActivity())

        // Clearing the slot first means no earlier ad view stays on screen while the new one
        // loads.
        requireView().findViewById<FrameLayout>(R.id.fl_advertisement).removeAllViews()

        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The ad width is the display width less 36dp, and the requested height is half of it
        // (300/600). For example, a 1080px display where 36dp is 108px gives 972px by 486px, which
        // is 324dp by 162dp when the density is 3.
        val width = wm.defaultDisplay.width.toFloat() - DensityUtil.dp2px(36f)

        //step2:创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId("949684777") //广告位id
            .setAdCount(1) //请求广告数量为1条
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(
                DensityUtil.px2dp(width),
                DensityUtil.px2dp((300 * width / 600))
            ) //期望模板广告view的大小,单位dp
            .setAdLoadType(TTAdLoadType.LOAD) //标注此次的广告请求为实时加载
            .build()
        //step3:调用loadBannerExpressAd请求广告
        if (null != mTTAdNative) {
            // The callbacks arrive later, when the page may have been left and the fragment view
            // be gone; then they leave the ad slot alone.
            mTTAdNative!!.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                // On failure the error is logged and the slot is emptied. view? skips this when
                // the fragment view is already gone.
                override fun onError(code: Int, message: String) {
                    Log.e(
                        "TTAdManagerHolder",
                        "load error : $code, $message"
                    )

                    view?.findViewById<FrameLayout>(R.id.fl_advertisement)?.removeAllViews()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // An empty result, or a page already left, leaves the current state as it is.
                    // Only the first ad is used, matching setAdCount(1).
                    if (ads.isEmpty() || view == null) {
                        return
                    }
                    mTTAd = ads[0]
                    mTTAd?.setSlideIntervalTime(30 * 1000)
                    // Listeners are bound before render() so that the render result reaches
                    // onRenderSuccess or onRenderFail.
                    bindAdListener(mTTAd)
                    mTTAd?.render()
                    Log.e("TTAdManagerHolder","load success")
                }
            })
        }
    }

    /**
     * With a null ad no listener of any kind is set; bindDislike makes its own null check.
     */
    private fun bindAdListener(mTTAd: TTNativeExpressAd?) {
        if (mTTAd != null) {
            mTTAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                }

                override fun onAdShow(view: View?, type: Int) {
                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    Log.e("TTAdManagerHolder","render fail: $msg + code: $code")
                }

                override fun onRenderSuccess(
                    view: View?,
                    width: Float,
                    height: Float
                ) {
                    Log.e("TTAdManagerHolder","render success")
                    this@MainFragment.view?.findViewById<FrameLayout>(R.id.fl_advertisement)?.removeAllViews()
                    this@MainFragment.view?.findViewById<FrameLayout>(R.id.fl_advertisement)?.addView(view)
                }
            })
        }

        bindDislike(mTTAd)
        // Only download-type ads get a download listener, and each of its callbacks is empty, so
        // download progress is never shown.
        if (mTTAd != null && mTTAd!!.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            mTTAd!!.setDownloadListener(object : TTAppDownloadListener {
                override fun onIdle() {
                }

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

                override fun onDownloadFinished(
                    totalBytes: Long,
                    fileName: String,
                    appName: String
                ) {
                }

                override fun onInstalled(fileName: String, appName: String) {
                }
            })
        }
    }

    /**
     * 设置广告的不喜欢回调
     * @param ad
     */
    private fun bindDislike(ad: TTNativeExpressAd?) {
        // Choosing a dislike reason empties the slot. When enforce is true the SDK has already
        // closed the view itself, and this is only logged.
        if (ad != null) {
            ad.setDislikeCallback(requireActivity(), object : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    view?.findViewById<FrameLayout>(R.id.fl_advertisement)?.removeAllViews()
                    if (enforce) {
                        Log.e(
                            "TTAdManagerHolder",
                            "模版Banner 穿山甲sdk强制将view关闭了"
                        )
                    }
                }

                override fun onCancel() {
                }

                override fun onShow() {}
            })
        }
    }



    /**
     * Each call uses requireView(), which throws if the view has not been created yet.
     */
    override fun initListener() {
        super.initListener()
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe).setOnRefreshListener(this)
        requireView().findViewById<TextView>(R.id.main_my_bill).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.main_cashout_record).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.main_my_statics).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.main_message).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.main_link).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.main_goto_cashout).setOnClickListener(this)
    }


    /**
     * The spinner is stopped by the mainBean observer, not here, so it keeps spinning until the
     * view model emits a new value.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }


    override fun layoutId(): Int = R.layout.fragment_main

    /**
     * A null view or an id not listed here does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.main_my_bill ->{
                startActivity(Intent(activity, BillActivity::class.java))
            }
            R.id.main_cashout_record ->{
                startActivity(Intent(activity, CashOutRecordActivity::class.java))
            }
            R.id.main_my_statics ->{
                startActivity(Intent(activity, StoreIncomeActivity::class.java))
            }
            R.id.main_message ->{
                startActivity(Intent(activity, BusinessInfoActivity::class.java))
            }
            R.id.main_link ->{
                // Passing this as the listener means confirming the dialog leads to onDialogClick.
                val commonDialog = CommonDialog(activity," ","是否拨打400-1234-567？","确认","取消",this)
                commonDialog.show()
            }
            R.id.main_goto_cashout ->{
                startActivity(Intent(activity, CashOutActivity::class.java))
            }
        }
    }

    override fun onDialogClick() {
        // If the fragment is no longer attached, activity is null and no call is placed.
        activity?.let { AppUtils.callPhone(it,"400-1234-567") }
    }

}
