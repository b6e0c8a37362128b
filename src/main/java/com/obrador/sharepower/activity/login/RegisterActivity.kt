/*
 * Drives the merchant registration screen. Clicks on the verify-code view and the submit button go
 * through onClick, which validates the input fields before calling the view model. Two LiveData
 * observers set up in initData react to the results. sendCode starts a 60-second countdown on the
 * verify view. registerCode shows a success toast and closes the screen. The countdown is
 * cancelled in onDestroy.
 */
package com.obrador.sharepower.activity.login

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.utils.CountDownTimerUtils
import com.obrador.lib_base.utils.ToastUtil
import com.obrador.lib_base.widget.TitleView
import com.obrador.sharepower.R

class RegisterActivity : BaseActivity<RegisterViewModel>(), View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_register
    override fun initView() {

    }

    /**
     * Registers this activity as the click listener for both the verify-code view and the submit
     * button; onClick tells them apart by view id.
     */
    override fun initListener() {
        var titleView = findViewById<TitleView>(R.id.title_view)
        back(titleView)
        var registerGetVerify = findViewById<TextView>(R.id.register_get_verify)
        registerGetVerify.setOnClickListener(this)
        var registerSubmit = findViewById<Button>(R.id.submit)
        registerSubmit.setOnClickListener(this)
    }

    // The running countdown, cancelled when the screen is destroyed.
    private var mTimeUtil: CountDownTimerUtils? = null

    override fun initData() {
        mViewModel.sendCode.observe(this, Observer {
            ToastUtil.showShortToastCenter(this, "验证码已发送")
            // A new 60,000 ms timer ticking every 1,000 ms is created on each send; the field
            // keeps only the latest one, which onDestroy cancels.
            mTimeUtil =
                CountDownTimerUtils(findViewById<TextView>(R.id.register_get_verify), 60 * 1000, 1000)
            mTimeUtil?.start()

        })
        mViewModel.registerCode.observe(this, Observer {
            ToastUtil.showShortToastCenter(this, "商户注册成功")
            finish()
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        mTimeUtil?.cancel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.register_get_verify -> {
                var registerPhone = findViewById<EditText>(R.id.register_phone)
                // Only an empty phone field is rejected here; the number's format is not checked
                // before the code request.
                if (registerPhone.text.toString().length == 0) {
                    ToastUtil.showLongToastCenter(this, "请输入手机号")
                    return
                }
                mViewModel.loginMsgCode(registerPhone.text.toString())

            }
            // Checks run top to bottom and stop at the first failure, each with its own toast, so
            // at most one message appears per click.
            R.id.submit -> {
                var registerBusinessName = findViewById<EditText>(R.id.register_business_name)
                if (registerBusinessName.text.toString().length == 0) {
                    ToastUtil.showLongToastCenter(this, "请输入主体名称")
                    return
                }
                var registerPhone = findViewById<EditText>(R.id.register_phone)
                if (registerPhone.text.toString().length == 0) {
                    ToastUtil.showLongToastCenter(this, "请输入手机号")
                    return
                }
                var registerCode = findViewById<EditText>(R.id.register_code)
                if (registerCode.text.toString().length == 0) {
                    ToastUtil.showLongToastCenter(this, "请输入短信验证码")
                    return
                }
                // Length must be 4 to 6 inclusive: 3 characters is rejected, 4 and 6 pass, 7 is
                // rejected.
                if (registerCode.text.toString().length < 4 || registerCode.text.toString().length > 6) {
                    ToastUtil.showLongToastCenter(this, "请输入4-6位验证码")
                    return
                }
                var registerPassword = findViewById<EditText>(R.id.register_password)
                if (registerPassword.text.toString().length == 0) {
                    ToastUtil.showLongToastCenter(this, "请输入密码")
                    return
                }
                var registerSurePassword = findViewById<EditText>(R.id.register_sure_password)
                if (registerSurePassword.text.toString().length == 0) {
                    ToastUtil.showLongToastCenter(this, "请输入确认密码")
                    return
                }
                // 6 to 12 characters; this check follows both empty checks so the empty-field
                // messages show first.
                if (registerPassword.text.toString().length < 6 || registerPassword.text.toString().length > 12) {
                    ToastUtil.showLongToastCenter(this, "密码保持在6-12位")
                    return
                }
                // Compared only after the length check, so a mismatched pair whose password is 5
                // characters reports the length message first.
                if (registerSurePassword.text.toString() != registerPassword.text.toString()) {
                    ToastUtil.showLongToastCenter(this, "请保持密码输入一致")
                    return
                }
                // Reached only when every check above passes; the phone is read again from the
                // field rather than reused from the code request.
                mViewModel.register(registerBusinessName.text.toString(),registerPhone.text.toString(),registerCode.text.toString(),registerPassword.text.toString())

            }
        }
    }
}
