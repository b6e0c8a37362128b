/*
 * Shows stored merchant document images in one of two modes, chosen by the "type" extra: the
 * identity card sides or the business license. initView reveals only the container for the chosen
 * mode. Each image tap opens BigImgActivity and passes the matching field of the cached business
 * record under "zoomImg".
 */
package com.obrador.sharepower.activity.businessinfo

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.baseactivity.BigImgActivity
import com.obrador.lib_base.baseviewmodel.NullViewModel
import com.obrador.lib_base.widget.TitleView
import com.obrador.sharepower.R
import com.obrador.sharepower.manager.UserManager

class BusinessImgActivity : BaseActivity<NullViewModel>() {
   var type =""
    override fun getLayoutId(): Int {
        return R.layout.activity_auth_img
    }

    override fun initData() {
    }

    override fun initView() {
        // A missing extra comes back as null, and toString() turns it into the string "null", so
        // it falls through to the license branch.
        type = intent.getStringExtra("type").toString()
        // Only "card" shows the card container. Any other value, including the "license" sent by
        // BusinessInfoActivity, shows the license container.
        if (type == "card") {
            findViewById<LinearLayout>(R.id.upload_card_license_ll).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.upload_card_license_fl).visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        back(findViewById<TitleView>(R.id.title_view))
        findViewById<ImageView>(R.id.upload_card_z).setOnClickListener  {
            val intent = Intent(this, BigImgActivity::class.java)
            // The value passed is null when no business record is cached or the field is empty.
            intent.putExtra("zoomImg", UserManager.getInstance().business?.cardFront)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.upload_card_f).setOnClickListener  {
            val intent = Intent(this, BigImgActivity::class.java)
            intent.putExtra("zoomImg",UserManager.getInstance().business?.cardReverse)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.upload_card_license).setOnClickListener  {
            val intent = Intent(this, BigImgActivity::class.java)
            intent.putExtra("zoomImg", UserManager.getInstance().business?.businessLicense)
            startActivity(intent)
        }
    }
}
