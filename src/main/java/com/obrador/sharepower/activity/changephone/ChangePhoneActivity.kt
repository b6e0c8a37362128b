/*
 * Runs a two-step screen for changing the current user's phone number. It shows the stored phone,
 * and the first button press checks the code sent to that old number. When the view model posts
 * oldPhoneCode, the screen swaps to the new-phone section and relabels the button, so the next
 * press checks the new number instead. Success on the new number removes the saved token and
 * restarts at LoginActivity in a fresh task. Each send-code tap goes to the view model, and its
 * countdown starts only after the view model reports the send.
 */
package com.obrador.sharepower.activity.changephone

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.utils.CountDownTimerUtils
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.lib_base.utils.ToastUtil
import com.obrador.lib_base.widget.TitleView
import com.obrador.sharepower.R
import com.obrador.sharepower.activity.login.LoginActivity
import com.obrador.sharepower.manager.UserManager

class ChangePhoneActivity : BaseActivity<ChangePhoneViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_change_phone

    override fun initView() {
        val tv = findViewById<TextView>(R.id.old_phone)
        var user = UserManager.getInstance().getUser()
        // If there is no user the field stays empty, and the code-sending and verify calls later
        // read the old phone back from this same TextView.
        tv.text = user?.phone
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.oldPhoneCode.observe(this, Observer {
            // Reached only after the old phone's code passed, so the new-phone inputs become
            // visible and the old ones are hidden.
            findViewById<LinearLayout>(R.id.verify_2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.verify_1).visibility = View.GONE
            // This label is the only record of which step the screen is on, because the click
            // listener compares against it.
            findViewById<Button>(R.id.next).text = "确认"
        })
        mViewModel.newPhoneCode.observe(this, Observer {
            //修改手机号成功
            ToastUtil.showShortToastCenter(this, "手机号修改成功")
            val intent = Intent(this, LoginActivity::class.java)
            // Clearing the task drops this screen and everything behind it, so Back cannot return
            // to the logged-in screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            // The token is removed so the next session has to log in again.
            SharedPreferencesUtil.getInstance(this).removeSP("token")
            finish()
        })
        mViewModel.oldCode.observe(this, Observer {
            // This does not run after a failed send, because the view model throws before it sets
            // oldCode.
            CountDownTimerUtils(findViewById<TextView>(R.id.get_verify), 60000, 1000).start()
        })
        mViewModel.newCode.observe(this, Observer {
            CountDownTimerUtils(findViewById<TextView>(R.id.get_new_verify), 60000, 1000).start()
        })
    }


    override fun initData() {

    }

    override fun initListener() {
        back(findViewById<TitleView>(R.id.titleView))
        findViewById<Button>(R.id.next).setOnClickListener {
            // A label equal to "下一步" means the first step; any other label, such as the "确认" set
            // above, sends the new phone and code.
            if (findViewById<Button>(R.id.next).text == "下一步")
            mViewModel.verifyOldPhone(
                findViewById<TextView>(R.id.old_phone).text.toString(),
                findViewById<EditText>(R.id.verify).text.toString()
            )
            else
                mViewModel.verifyNewPhone(
                findViewById<EditText>(R.id.new_phone).text.toString(),
                findViewById<EditText>(R.id.new_verify).text.toString()
            )

        }
        findViewById<TextView>(R.id.get_verify).setOnClickListener {
            mViewModel.sendVerifyOldPhone(
                findViewById<TextView>(R.id.old_phone).text.toString()
            )

        }

        findViewById<TextView>(R.id.get_new_verify).setOnClickListener {
            mViewModel.sendVerifyNewPhone(
                findViewById<EditText>(R.id.new_phone).text.toString()
            )
        }

    }
}
