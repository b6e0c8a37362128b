/*
 * Runs a two-stage password reset screen for a phone number. Input is checked locally and passed
 * to ForgetViewModel, whose LiveData results come back through createObserver. A successful code
 * check relabels the next button and shows login_msg_ll, which moves that button's handler into
 * its submit branch. So the code must be verified before any new password can be sent, and a
 * successful reset closes the screen.
 */
package com.obrador.sharepower.activity.login

import android.text.InputType
import android.view.View

import androidx.lifecycle.Observer

import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.utils.CountDownTimerUtils
import com.obrador.lib_base.utils.ToastUtil
import com.obrador.sharepower.R

import kotlinx.android.synthetic.main.activity_forget.*

class ForgetActivity : BaseActivity<ForgetViewModel>() {

    // While true, the next tap on login_ispass_show switches login_password to visible text, and
    // the flag then flips so the following tap masks it again; isPasswordSureShow does the same
    // for comfirm_password.
    private var isPasswordShow = true
    private var isPasswordSureShow = true


    override fun getLayoutId(): Int = R.layout.activity_forget


    override fun initView() {

    }

    override fun initListener() {
        back(titleView)


        login_ispass_show.setOnClickListener {
            if (isPasswordShow) {
                isPasswordShow = false
                login_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                isPasswordShow = true
                login_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        login_ispass_sure_show.setOnClickListener {
            if (isPasswordSureShow) {
                isPasswordSureShow = false
                comfirm_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                isPasswordSureShow = true
                comfirm_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        // The phone is stored on the view model before the call because getVerify reads
        // mViewModel.phone rather than taking it as an argument.
        get_verify.setOnClickListener {
            if (login_phone.text.toString().isEmpty()) {
                ToastUtil.showShortToastCenter(this, "请输入登录手机号")
                return@setOnClickListener
            } else {
                mViewModel.phone = login_phone.text.toString()
                mViewModel.getVerify()
            }
        }

        // The same button first checks the code, then submits the new password
        next.setOnClickListener {
            // The branch is picked by comparing the button label, which createObserver replaces
            // once verVerifyCode fires, so changing either label text must be done in both places.
            if (next.text == "下一步") {
                if (login_phone.text.toString().isEmpty()) {
                    ToastUtil.showShortToastCenter(this, "请输入登录手机号")
                    return@setOnClickListener
                } else {
                    if (verify.text.isNullOrEmpty()) {
                        ToastUtil.showShortToastCenter(this, "请输入验证码")
                        return@setOnClickListener
                    } else {
                        // Only a minimum length is enforced: "123" is rejected, while "1234" or
                        // any longer code is sent unchanged.
                        if (verify.text.length < 4) {
                            ToastUtil.showShortToastCenter(this, "验证码格式错误")
                            return@setOnClickListener
                        }
                        mViewModel.phone = login_phone.text.toString()
                        mViewModel.verify(verify.text.toString())
                    }
                }
            } else {
                // The phone field is not re-read here; the request uses the phone saved during the
                // verify step, so a later edit of login_phone is not sent.
                if (login_password.text.isNullOrEmpty()) {
                    ToastUtil.showShortToastCenter(this, "请输入新密码")
                    return@setOnClickListener
                } else {
                    if (comfirm_password.text.isNullOrEmpty()) {
                        ToastUtil.showShortToastCenter(this, "请输入确认密码")
                        return@setOnClickListener
                    } else {
                        if (login_password.text.toString() != comfirm_password.text.toString()) {
                            ToastUtil.showShortToastCenter(this, "请保持两次密码输入一致")
                            return@setOnClickListener
                        } else {
                            mViewModel.forgetPassword(
                                login_password.text.toString(),
                                comfirm_password.text.toString()
                            )
                        }
                    }
                }
            }

        }
    }

    override fun initData() {
    }

    override fun createObserver() {
        super.createObserver()
        // Fires only after the server accepts the code; it hides verify_1, shows login_msg_ll and
        // copies the entered phone into sure_phone.
        mViewModel.verVerifyCode.observe(this, Observer {
            next.text = "确认"
            sure_phone.text = login_phone.text
            login_msg_ll.visibility = View.VISIBLE
            verify_1.visibility = View.GONE
        })
        mViewModel.verifyResult.observe(this, Observer {
            ToastUtil.showShortToastCenter(this, "验证码发送成功")
            // Runs over get_verify for 60000 ms in 1000 ms steps, that is 60 ticks, and starts
            // only after a successful send.
            CountDownTimerUtils(get_verify, 60000, 1000)
                .start()
        })
        mViewModel.forgetResult.observe(this, Observer {
            ToastUtil.showShortToastCenter(this, "密码修改成功，请重新登录")
            finish()
        })
    }
}
