/*
 * Shows the stored ID card front, ID card back and business license photos for the current
 * business, and lets each one be opened at full size. initData sets the title and the visible
 * groups from the "name" extra, then fetches the business info. onSuccess stores each photo as
 * BASE_IMG_URL plus its path in one of three fields, and shows a no_img placeholder wherever the
 * path is null or empty. A tap on an image checks its field: a value equal to the bare
 * BASE_IMG_URL counts as no photo and shows a toast, and any other value is opened in
 * BigImgDialog.
 */
package com.obrador.sharepower.activity.authactivity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.xc.lib_common_ui.base.BaseActivity
import com.xc.lib_common_ui.dialog.BigImgDialog
import com.xc.lib_common_ui.managers.UserManager
import com.obrador.lib_base.utils.ToastUtil
import com.obrador.lib_base.widget.TitleView
import com.xc.lib_network.Constans
import com.xc.lib_network.bean.BusinessInfoBean
import com.xc.lib_network.netclient.CusObserver
import com.xc.lib_network.netclient.NetWorkManager
import com.xc.lib_network.netclient.RxHelper
import com.obrador.business.R

/**
 * @className: AuthIdCardActivity
 * @packageName: com.obrador.sharepower.activity.authactivity
 * @description: 身份证认证
 */
class AuthIdCardActivity : BaseActivity(), View.OnClickListener {
    /**
     * Full URL of the card front. It is empty until onSuccess fills it, and onClick treats a value
     * equal to BASE_IMG_URL as missing.
     */
    var cardfront: String = ""
    /**
     * URL of the card back, filled and checked the same way as cardfront.
     */
    var cardreverse: String = ""
    /**
     * URL of the license photo, filled and checked the same way as cardfront.
     */
    var license: String = ""

    override fun getLayoutId(): Int {
        return com.obrador.sharepower.R.layout.activity_auth_img
    }

    override fun initView() {
        // Listeners are attached to all three images in both modes. The mode only changes which
        // groups are visible.
        findViewById<ImageView>(R.id.upload_card_z).setOnClickListener(this)
        findViewById<ImageView>(R.id.upload_card_f).setOnClickListener(this)
        findViewById<ImageView>(R.id.upload_card_license).setOnClickListener(this)
    }

    override fun initData() {
        // The title shows the raw extra, so if the extra is missing the title text is set to null
        // and appears empty.
        findViewById<TitleView>(R.id.title_view).midText.text = (intent.getStringExtra("name"))
        // The "name" extra picks the mode. "营业执照" hides the upload_card_license_ll group. Any
        // other value, or none, hides the license frame and label instead. The shared layout starts
        // with both groups hidden, so the group of the mode is shown.
        if ("营业执照" == intent.getStringExtra("name")) {
            findViewById<LinearLayout>(R.id.upload_card_license_ll).visibility = View.GONE
            findViewById<View>(R.id.upload_card_license_fl).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.upload_card_license_ll).visibility = View.VISIBLE
            findViewById<View>(R.id.upload_card_license_fl).visibility = View.GONE
            findViewById<TextView>(R.id.upload_card_license_tv).visibility = View.GONE
        }
        getBusinessData()
    }

    private fun getBusinessData() {
        // Unlike AuthActivity, this screen builds its observer with true. The effect of that flag
        // lives in CusObserver.
        NetWorkManager.getApiUrl().getBusinessInfo(
            UserManager.getInstance(this@AuthIdCardActivity).user.businessInfo.businessId
        ).compose(RxHelper.observableIO2Main(this@AuthIdCardActivity)).subscribe(object :
            CusObserver<BusinessInfoBean>(this@AuthIdCardActivity, true) {
            override fun onSuccess(bean: BusinessInfoBean) {
                // The URLs are joined before the empty checks, so the fields hold a URL even when
                // a path is empty. For example, path "" or null gives exactly BASE_IMG_URL.
                cardfront = Constans.BASE_IMG_URL + (bean.getCardFront() ?: "")
                cardreverse = Constans.BASE_IMG_URL + (bean.getCardReverse() ?: "")
                license = Constans.BASE_IMG_URL + (bean.getBusinessLicense() ?: "")
                // The placeholder is set only when a path is missing. With a path present, no
                // image is loaded from the URL here, so the ImageView keeps whatever the layout
                // gave it.
                if (bean.getCardFront() == null || bean.getCardFront().isEmpty()) {
                    findViewById<ImageView>(R.id.upload_card_z).setImageResource(com.obrador.sharepower.R.mipmap.no_img)
                }
                if (bean.getCardReverse() == null || bean.getCardReverse().isEmpty()) {
                    findViewById<ImageView>(R.id.upload_card_f).setImageResource(com.obrador.sharepower.R.mipmap.no_img)
                }
                if (bean.getBusinessLicense() == null || bean.getBusinessLicense().isEmpty()) {
                    findViewById<ImageView>(R.id.upload_card_license).setImageResource(com.obrador.sharepower.R.mipmap.no_img)
                }
            }
        })
    }

    override fun initListener() {
        back(findViewById<TitleView>(R.id.title_view))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.obrador.sharepower.R.id.upload_card_z -> {
                //正面
                if (TextUtils.equals(
                        cardfront,
                        Constans.BASE_IMG_URL
                    )
                ) {
                    ToastUtil.showLongToastCenter(
                        this@AuthIdCardActivity,
                        "暂无相关照片"
                    )
                } else {
                    // The dialog receives the full URL that onSuccess built.
                    BigImgDialog.zommimg(this@AuthIdCardActivity, cardfront)
                }
            }
            com.obrador.sharepower.R.id.upload_card_f -> {
                //反面
                if (TextUtils.equals(
                        cardreverse,
                        Constans.BASE_IMG_URL
                    )
                ) {
                    ToastUtil.showLongToastCenter(
                        this@AuthIdCardActivity,
                        "暂无相关照片"
                    )
                } else {
                    BigImgDialog.zommimg(this@AuthIdCardActivity, cardreverse)
                }
            }
            com.obrador.sharepower.R.id.upload_card_license -> {
                //营业执照
                if (TextUtils.equals(
                        license,
                        Constans.BASE_IMG_URL
                    )
                ) {
                    ToastUtil.showLongToastCenter(
                        this@AuthIdCardActivity,
                        "暂无相关照片"
                    )
                } else {
                    BigImgDialog.zommimg(this@AuthIdCardActivity, license)
                }
            }
        }
    }
}
