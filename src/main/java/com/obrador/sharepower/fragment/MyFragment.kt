/*
 * Profile screen that shows the merchant's business info, a banner ad and entry points to related
 * screens. initData starts the banner load and asks MyViewModel for data. The businessInfoBean
 * observer caches each result in UserManager and in shared preferences, shows or hides the reward
 * row, and ends the pull-to-refresh spinner. Pull-to-refresh and an OK result from the business
 * info screen both call refresh() and depend on that observer to end the animation. The banner
 * goes through three steps: load, then listener binding, then render. Only a successful render
 * adds the ad view to the container.
 */
package com.obrador.sharepower.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obrador.lib_base.basefragment.BaseBindingFragment
import com.obrador.lib_base.utils.ActivityManager
import com.obrador.lib_base.utils.DensityUtil
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.lib_network.bean.BusinessInfoBean
import com.obrador.sharepower.R
import com.obrador.sharepower.TTAdManagerHolder
import com.obrador.sharepower.activity.AboutUsActivity
import com.obrador.sharepower.activity.bill.BillActivity
import com.obrador.sharepower.activity.businessinfo.BusinessInfoActivity
import com.obrador.sharepower.activity.cashout.CashOutRecordActivity
import com.obrador.sharepower.activity.changephone.ChangePhoneActivity
import com.obrador.sharepower.activity.login.LoginActivity
import com.obrador.sharepower.databinding.FragmentMyBinding
import com.obrador.sharepower.manager.UserManager

/**
 * Acts as the click listener for the five navigation views. The logout button and the refresh
 * layout get their own anonymous listeners.
 */
class MyFragment :
    BaseBindingFragment<MyViewModel, FragmentMyBinding>() , View.OnClickListener {
    companion object {
        fun newInstance(): MyFragment {
            return MyFragment()
        }

    }
    override fun initView() {
        // Hands the view model to the layout binding so the layout's expressions can read from it.
        mBinding.viewmodel = viewModel
    }
    override fun createObserver() {
        super.createObserver()
        // Every new value ends the refresh animation, whichever path started it: the pull gesture
        // or onActivityResult.
        viewModel.businessInfoBean.observe(this,object : Observer<BusinessInfoBean> {
            @SuppressLint("UseRequireInsteadOfGet")
            override fun onChanged(bean: BusinessInfoBean) {
                // The bean is kept in the user manager singleton and also stored as JSON under the
                // businessBean key, so it can be read later without another request.
                UserManager.getInstance().business =bean
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                SharedPreferencesUtil.getInstance(activity).putSP(
                    "businessBean",
                    Gson().toJson(bean)
                )
                // A showReward of 0 hides the reward row, and any other value, such as 1, shows
                // it.
                if (bean.showReward==0){
                    requireView().findViewById<LinearLayout>(R.id.business_reward).visibility = View.GONE
                }else{
                    requireView().findViewById<LinearLayout>(R.id.business_reward).visibility = View.VISIBLE
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // The ad load starts before the data request. Each one completes asynchronously and on its
        // own.
        initTTSDKConfig()
        viewModel.getNewData()
    }

    /**
     * 穿山甲
     */
    private var mTTAdNative: TTAdNative? = null

    /**
     * Holds the ad that is currently shown, so that onDestroy can release it.
     */
    private var mTTAd: TTNativeExpressAd? = null
    private fun initTTSDKConfig() {
        mTTAdNative = TTAdManagerHolder.getInstance().get().createAdNative(requireActivity())
        TTAdManagerHolder.getInstance().get().requestPermissionIfNecessary(requireActivity())
        // Empties the slot first. A failed or empty load then leaves it blank instead of showing
        // an older banner.
        requireView().findViewById<FrameLayout>(R.id.fl_advertisement).removeAllViews()
        //创建广告请求参数AdSlot

        val mWindowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = mWindowManager.defaultDisplay
        // Width in pixels is the screen width minus 30dp. The height passed below is half of it, a
        // 600:300 ratio. Example: on a 1080px screen, if dp2px(30f) returns 90, the width is 990px
        // and the height 990 * 300 / 600 = 495px, and px2dp converts both.
        val mExpressViewWidth = display.width.toFloat() - DensityUtil.dp2px(30f)
        // Asks for up to three ads, but only the first one that arrives is used.
        val adSlot = AdSlot.Builder()
            //广告位ID
            .setCodeId("949684779")
            //广告数量
            .setAdCount(3)
            //是否支持深度链接   true
            .setSupportDeepLink(true)
            //期望模板广告view的size，单位dp
            .setExpressViewAcceptedSize(
                DensityUtil.px2dp(mExpressViewWidth),
                DensityUtil.px2dp(mExpressViewWidth * 300 / 600)
            )
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        //请求广告，调用loadBannerExpressAd异步请求广告

        mTTAdNative?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onNativeExpressAdLoad(ads: MutableList<out TTNativeExpressAd>) {
                // With no ads returned, or the page already left, the container stays as cleared
                // above.
                if (ads.isEmpty() || view == null) return
                // Any further ads in the list are never bound or rendered.
                mTTAd = ads[0]
                // The banner's slide interval is 30 * 1000 ms, that is 30 seconds.
                mTTAd?.setSlideIntervalTime(30 * 1000)
                bindAdListener(mTTAd)
                // Render reports its result through the interaction listener bound above. That is
                // why binding must come first, since onRenderSuccess is where the view enters the
                // container.
                mTTAd?.render()
                Log.e("TTAdManagerHolder", "load success")
            }

            override fun onError(code: Int, message: String) {
                Log.e("TTAdManagerHolder", "load error : $code, $message")
                // Uses the nullable view, because the error can arrive after the fragment's view
                // is gone, when requireView would throw.
                view?.findViewById<FrameLayout>(R.id.fl_advertisement)?.removeAllViews()

            }
        })
    }

    /**
     * Sets the render, dislike and, for download ads, download callbacks. The click, show and
     * download callbacks are empty.
     */
    private fun bindAdListener(mTTAd: TTNativeExpressAd?) {
        //使用express方式渲染
        mTTAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Log.e("TTAdManagerHolder", "render fail: $msg + code: $code")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                Log.e("TTAdManagerHolder", "render success")
                // The rendered view replaces whatever is in the container, so it holds at most one
                // banner. A page already left has no container to fill.
                this@MyFragment.view?.findViewById<FrameLayout>(R.id.fl_advertisement)?.removeAllViews()
                this@MyFragment.view?.findViewById<FrameLayout>(R.id.fl_advertisement)?.addView(view)
            }
        })
        bindDislike(mTTAd)
        // The download listener is attached only to ads whose interaction type is a download.
        if (mTTAd?.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            mTTAd?.setDownloadListener(object : TTAppDownloadListener {
                override fun onIdle() {
                }

                override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                }

                override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                }

                override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                }

                override fun onInstalled(fileName: String, appName: String) {
                }

                override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                }

            })
        }
    }

    private fun bindDislike(ad: TTNativeExpressAd?) {
        // The dislike dialog is tied to the host activity.
        ad?.setDislikeCallback(requireActivity(), object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}

            // Whichever reason the user picks, the banner is removed from the container.
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                view?.findViewById<FrameLayout>(R.id.fl_advertisement)?.removeAllViews()
                // When enforce is true, the SDK has already closed the view itself. This case is
                // only logged, and the container is cleared in both cases.
                if (enforce) {
                    Log.e(
                        "TTAdManagerHolder",
                        "模版Banner 穿山甲sdk强制将view关闭了"
                    )
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * Releases the current ad when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTTAd?.destroy()

    }
    override fun initListener() {
        super.initListener()
        // Logout removes the saved token, then calls the app manager's exit(), then starts the
        // login screen.
        requireView().findViewById<Button>(R.id.submit)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    SharedPreferencesUtil.getInstance(activity).removeSP("token")
                    ActivityManager.getAppManager().exit()
                    val intent = Intent(activity, LoginActivity::class.java)
                    startActivity(intent)
                }
            })
        // These five views share this fragment's onClick, which picks a screen by view id.
        requireView().findViewById<LinearLayout>(R.id.message).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.cashRecord).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.bill).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.about).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.my_edit).setOnClickListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The spinner started by the gesture is stopped in the businessInfoBean
                    // observer when new data arrives.
                    viewModel.refresh()
                }
            })
    }
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.message ->{
                // Only this screen is opened for a result, with request code 1. Because
                // onActivityResult does not check the code, any RESULT_OK reply triggers a
                // refresh.
                startActivityForResult(Intent(activity, BusinessInfoActivity::class.java), 1)
            }
            R.id.cashRecord ->{
                startActivity(Intent(activity, CashOutRecordActivity::class.java))
            }
            R.id.bill ->{
                startActivity(Intent(activity, BillActivity::class.java))
            }
            R.id.about ->{
                startActivity(Intent(activity, AboutUsActivity::class.java))
            }
            R.id.my_edit ->{
                startActivity(Intent(activity, ChangePhoneActivity::class.java))
            }
        }
    }

    override fun layoutId() = R.layout.fragment_my
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Plays the refresh header animation without calling onRefresh, so refresh() runs
            // once, on the next line, and the observer then ends the animation.
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefreshAnimationOnly()
            viewModel.refresh()
        }
    }
}
