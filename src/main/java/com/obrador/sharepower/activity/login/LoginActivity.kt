/*
 * Runs a phone-number login screen that signs in either by password or by SMS code. The mode comes
 * from the view model's loginType LiveData, where "0" means password and "1" means code. initView
 * first jumps to MainActivity when a token is already stored; otherwise it refills the last phone
 * number. initData fills the regional area-code list and asks the view model to load the other
 * area types. Click handlers check the fields and then call loginMsgCode or loginNet, and the
 * observers in createObserver act on the results: a sent code starts a countdown, and a login
 * result stores the user, token and phone before opening MainActivity.
 */
package com.obrador.sharepower.activity.login

import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.utils.CountDownTimerUtils
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.lib_base.utils.SoftKeyboardUtil
import com.obrador.lib_base.utils.StatusBarUtil
import com.obrador.lib_base.utils.ToastUtil
import com.obrador.lib_base.widget.FlowRadioGroup
import com.obrador.lib_network.bean.UserBean
import com.obrador.lib_update.update.utils.Utils
import com.obrador.sharepower.MainActivity
import com.obrador.sharepower.R
import com.obrador.sharepower.dialog.AreaTypeDialog
import com.obrador.sharepower.dialog.HonKongPickerDialog
import com.obrador.sharepower.manager.UserManager
import com.obrador.sharepower.webview.WebViewActivity

/**
 * Implements the region radio-group listener and both AreaTypeDialog callbacks, so the dialog
 * reports back through the two onClick overloads at the end of the class.
 */
class LoginActivity : BaseActivity<LoginViewModel>(), RadioGroup.OnCheckedChangeListener ,
    AreaTypeDialog.OnsureClickListener,
    AreaTypeDialog.OncancelClickListener {

    /**
     * True means the next tap on the eye icon will make the password readable; each tap flips the
     * flag along with the input type and icon.
     */
    private var isPasswordShow = true

    override fun initView() {

        findViewById<FlowRadioGroup>(R.id.login_radio).setOnCheckedChangeListener(this)

        findViewById<TextView>(R.id.login_version).text = "APP版本：v${Utils.getVersionName(this)}"

        StatusBarUtil.transparencyBar(this)

        // Any non-empty stored token counts as logged in. finish() removes this screen, so
        // pressing back from MainActivity does not return here.
        if(!SharedPreferencesUtil.getInstance(this).getSP("token").isNullOrEmpty()){
            var intent  = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        if(!SharedPreferencesUtil.getInstance(this).getSP("phone").isNullOrEmpty()){
            findViewById<EditText>(R.id.login_phone).setText(SharedPreferencesUtil.getInstance(this).getSP("phone").toString())
        }
    }

    override fun initData() {

        // The safe calls do nothing if areaHonKong is null. These three entries are the only
        // options HonKongPickerDialog shows when the regional radio button is checked.
        mViewModel.areaHonKong?.add("+852-中国香港")

        mViewModel.areaHonKong?.add("+853-中国澳门")

        mViewModel.areaHonKong?.add("+886-中国台湾")

        mViewModel.getAreaType(this)
    }

    override fun createObserver() {
        super.createObserver()

        // Only "0" and "1" switch the rows. Any other value leaves both rows and the toggle text
        // as they were.
        mViewModel.loginType.observe(this, Observer {
            when(it){
                "0"->{
                    findViewById<LinearLayout>(R.id.vertify_ll).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.password_ll).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.login_type).text = "验证码登录"
                }
                "1"->{
                    findViewById<LinearLayout>(R.id.password_ll).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.vertify_ll).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.login_type).text = "密码登录"

                }
            }
        })

        // 60000 ms in total with 1000 ms ticks gives a 60-second countdown on get_verify. A new
        // timer is built each time sendCode emits.
        mViewModel.sendCode.observe(this, Observer {
            ToastUtil.showShortToastCenter(this,"验证码已发送")
            CountDownTimerUtils(findViewById(R.id.get_verify),60000,1000).start()
        })

        // The phone saved here is what initView restores on the next launch. The token saved here
        // is what lets initView skip this screen later.
        mViewModel.loginBean.observe(this, Observer<UserBean> {
            UserManager.getInstance().user = it
            SharedPreferencesUtil.getInstance(this).putSP("userBean",Gson().toJson(it))
            SharedPreferencesUtil.getInstance(this).removeSP("token")

            SharedPreferencesUtil.getInstance(this).putSP("token",it.token)
            SharedPreferencesUtil.getInstance(this).putSP("phone",findViewById<EditText>(R.id.login_phone).text.toString())

            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("userId", it.userId)
            intent.putExtra("hasPwd", it.hasPwd)

            startActivity(intent)
            finish()
        })
    }

    override fun initListener() {

        // The picker used depends on the checked region. The regional option writes straight into
        // area_code from the fixed list. Otherwise, each tap builds a new AreaTypeDialog that
        // preselects personOp1 and answers through onClick below.
        findViewById<TextView>(R.id.area_code).setOnClickListener {
            if(findViewById<RadioButton>(R.id.login_honkong).isChecked){
                HonKongPickerDialog.getInceteance().initPicker(mViewModel.areaHonKong,"区号",findViewById(R.id.area_code),this)
            }else{
                areaTypeDialog = AreaTypeDialog(this)
                areaTypeDialog.showStoreType(mViewModel.personOp1)
                areaTypeDialog.setOnsureClickListener(this)
                areaTypeDialog.setOnCancelClickListener(this)
            }
        }

        findViewById<TextView>(R.id.login_type).setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this)
            // Only "0" switches to "1". Any other value, null included, switches back to "0", and
            // the observer then swaps the visible rows.
            when (mViewModel.loginType.value) {
                "0" -> {
                    mViewModel.loginType.value = "1"
                }
                else -> {
                    mViewModel.loginType.value = "0"

                }
            }

        }

        findViewById<TextView>(R.id.get_verify).setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this)

            // The phone must have at least 7 characters. For example, "123456" (6 characters) is
            // rejected with a toast and no code request is sent.
            if(findViewById<EditText>(R.id.login_phone).text.isNullOrEmpty() || findViewById<EditText>(R.id.login_phone).text.length<7){
                ToastUtil.showLongToastCenter(this,"请输入正确登陆账号")
                return@setOnClickListener
            }

            mViewModel.loginMsgCode(findViewById<EditText>(R.id.login_phone).text.toString())
        }
        findViewById<ImageView>(R.id.login_ispass_show).setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this)
            // Because the flag starts true, the first tap shows the password as plain text with
            // the open-eye icon.
            if (isPasswordShow) {
                isPasswordShow = false
                var v = findViewById<EditText>(R.id.login_password)//获取EditText
                v.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD//输入的字符为可见的
                findViewById<ImageView>(R.id.login_ispass_show).setImageResource(R.mipmap.icon_eye_open)
            } else {
                isPasswordShow = true
                var v = findViewById<EditText>(R.id.login_password)//获取EditText
                v.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD//输入的字符为不可见的
                findViewById<ImageView>(R.id.login_ispass_show).setImageResource(R.mipmap.icon_eye_close)
            }
        }
        // The checks run in order: agreement box, phone, then the fields for the current mode. The
        // first failure shows a toast and stops. If loginType is neither "0" nor "1", loginNet is
        // never called.
        findViewById<Button>(R.id.login).setOnClickListener {

            if(!findViewById<CheckBox>(R.id.login_agree).isChecked){
                ToastUtil.showShortToastCenter(this,"请同意用户协议和用户隐私协议")
                return@setOnClickListener
            }

            if (findViewById<EditText>(R.id.login_phone).text.isNullOrEmpty()) {
                ToastUtil.showLongToastCenter(this, "请输入登陆账号")
                return@setOnClickListener
            }

            if (mViewModel.loginType.value == "0") {
                if (findViewById<EditText>(R.id.login_password).text.isNullOrEmpty()) {
                    ToastUtil.showLongToastCenter(this, "请输入登陆密码")
                    return@setOnClickListener
                }
            }

            if (mViewModel.loginType.value == "1") {
                if (findViewById<EditText>(R.id.verify_ed).text.isNullOrEmpty()) {
                    ToastUtil.showLongToastCenter(this, "请输入验证吗")
                    return@setOnClickListener
                }
            }

            if (mViewModel.loginType.value == "1") {
                // A 3-character code such as "123" fails here. There is no upper bound, so
                // "123456" passes.
                if (findViewById<EditText>(R.id.verify_ed).text.length<4) {
                    ToastUtil.showLongToastCenter(this, "验证码格式错误")
                    return@setOnClickListener
                }
            }

            // Password mode sends an empty code and code mode sends an empty password, so each
            // loginNet call carries exactly one filled credential.
            if (mViewModel.loginType.value == "0") {

                mViewModel.loginNet(
                    findViewById<EditText>(R.id.login_phone).text.toString(),
                    findViewById<EditText>(R.id.login_password).text.toString(),
                    ""
                )
            } else if (mViewModel.loginType.value == "1") {

                mViewModel.loginNet(
                    findViewById<EditText>(R.id.login_phone).text.toString(),
                    "",
                    findViewById<EditText>(R.id.verify_ed).text.toString()
                )
            }
        }

        findViewById<TextView>(R.id.forget_pass).setOnClickListener {
            startActivity(Intent(this, ForgetActivity::class.java))
        }

        findViewById<TextView>(R.id.register).setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        findViewById<TextView>(R.id.login_user_agree).setOnClickListener {
            var intent = Intent(this,WebViewActivity::class.java)
            intent.putExtra("url","https://portal.example/agreement/#/agreement")
            intent.putExtra("title","用户协议")
            startActivity(intent)
        }

        findViewById<TextView>(R.id.login_user_private_agree).setOnClickListener {
            var intent = Intent(this,WebViewActivity::class.java)
            intent.putExtra("url","https://portal.example/agreement/#/privacy")
            intent.putExtra("title","用户隐私协议")
            startActivity(intent)
        }
    }

    // 声明AreaTypeDialog对象
    private lateinit var areaTypeDialog: AreaTypeDialog
    override fun getLayoutId(): Int = R.layout.activity_login

    /**
     * Choosing mainland only hides area_code and leaves its old text in place. The other two
     * choices set a default prefix and show the field.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(checkedId){
            R.id.login_mainland->{
                findViewById<TextView>(R.id.area_code).visibility = View.GONE
            }
            R.id.login_honkong->{
                findViewById<TextView>(R.id.area_code).text = "+852"
                findViewById<TextView>(R.id.area_code).visibility = View.VISIBLE

            }
            R.id.login_abroad->{
                findViewById<TextView>(R.id.area_code).text = "+0049"
                findViewById<TextView>(R.id.area_code).visibility = View.VISIBLE

            }
        }
    }



    /**
     * After the normal back handling, System.exit(0) ends the whole process instead of just this
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        System.exit(0)
    }

    /**
     * The body is empty, so this dialog callback changes nothing on the screen.
     */
    override fun onClick() {
    }

    /**
     * Stores the chosen index in personOp1, which the next AreaTypeDialog receives through
     * showStoreType and so opens with that entry selected.
     */
    override fun onClick(strTypeCode: String?, tx: String?, one: Int) {
        findViewById<TextView>(R.id.area_code).text = tx
        mViewModel.personOp1 = one
    }
}
