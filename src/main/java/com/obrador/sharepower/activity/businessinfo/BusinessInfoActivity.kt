/*
 * Displays the business record cached in UserManager: its type label, its name, and rows for the
 * identity card and business license images. A row with no stored images shows a placeholder and
 * ignores taps; otherwise a tap opens BusinessImgActivity in card or license mode. Tapping the
 * title view starts BusinessEditActivity for a result, and a successful edit makes this screen
 * return RESULT_OK and close in turn.
 */
package com.obrador.sharepower.activity.businessinfo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.baseviewmodel.NullViewModel
import com.obrador.lib_base.widget.TitleView
import com.obrador.sharepower.R
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.manager.UserManager

class BusinessInfoActivity : BaseActivity<NullViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_auth
    }

    override fun initData() {
    }

    override fun initView() {
        // Here toString() sits outside the safe call, so a missing business or licenseType reaches
        // Convert as "null". The edit screen passes null instead.
        findViewById<TextView>(R.id.auth_type).text = Convert.businessType(UserManager.getInstance().business?.licenseType.toString())
        findViewById<TextView>(R.id.auth_name).text = UserManager.getInstance().business?.businessName
        // The placeholder is set only when both card sides are empty. If either side is stored,
        // the row keeps the layout's text.
        if (UserManager.getInstance().business?.cardFront.isNullOrEmpty()    &&  UserManager.getInstance().business?.cardReverse.isNullOrEmpty() ) {
            findViewById<TextView>(R.id.card).text = "暂无"
        }
        if (UserManager.getInstance().business?.businessLicense.isNullOrEmpty()     ) {
            findViewById<TextView>(R.id.license).text = "暂无"
        }
      // A licenseType of 1 hides the license row entirely, so its tap handler cannot be reached.
      if (UserManager.getInstance().business?.licenseType ==1   ){
          findViewById<LinearLayout>(R.id.auth_license).visibility = View.GONE
      }
    }

    override fun initListener() {
        back(findViewById<TitleView>(R.id.title_view))

        findViewById<LinearLayout>(R.id.auth_idcard).setOnClickListener {
            // This uses the same both-empty test as initView, so a card row that shows the
            // placeholder does nothing when tapped.
            if (UserManager.getInstance().business?.cardFront.isNullOrEmpty()   &&  UserManager.getInstance().business?.cardReverse.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val intent = Intent(this, BusinessImgActivity::class.java)
            intent.putExtra("type", "card")
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.auth_license).setOnClickListener {
            if (UserManager.getInstance().business?.businessLicense.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val intent = Intent(this, BusinessImgActivity::class.java)
            intent.putExtra("type", "license")
            startActivity(intent)
        }

        findViewById<TitleView>(R.id.title_view).setOnClickListener {
            val intent = Intent(this, BusinessEditActivity::class.java)
            // onActivityResult checks only the result code, not this request code.
            startActivityForResult(intent, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The edit screen saved changes: pass the result on and close
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }

    }
}
