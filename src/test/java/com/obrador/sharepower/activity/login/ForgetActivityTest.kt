/*
 * Resets a password through ForgetActivity, then shows on the login screen that the old password
 * is refused and the new one works. setUp reaches LoginActivity by starting SplashActivity and
 * following the activity it launches. The forget screen has two steps in one activity: an SMS code
 * sent under the "forget" purpose, then a password pair, after which the activity finishes.
 */
package com.obrador.sharepower.activity.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.obrador.sharepower.Harness
import com.obrador.sharepower.MainActivity
import com.obrador.sharepower.R
import com.obrador.sharepower.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgetActivityTest {
    /**
     * Set in setUp and reused after the reset, because the login screen stays open under
     * ForgetActivity.
     */
    private lateinit var login: LoginActivity

    @Before fun setUp() {
        Harness.start()
        login = Harness.follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginActivity::class.java)
    }
    @After fun stop() = Harness.server.stop()

    /**
     * Fills only the password and taps login. The caller must already have set password mode, the
     * phone and the agreement box.
     */
    private fun loginWith(password: String) {
        login.findViewById<EditText>(R.id.login_password).setText(password)
        login.findViewById<View>(R.id.login).performClick()
    }

    @Test
    fun newPasswordReplacesTheOldOne() {
        login.findViewById<View>(R.id.forget_pass).performClick()
        val forget = Harness.follow(login, ForgetActivity::class.java)
        fun <T : View> v(id: Int): T = forget.findViewById(id)
        v<EditText>(R.id.login_phone).setText("13800000001")
        v<View>(R.id.get_verify).performClick()
        Harness.waitFor("code sent") { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        // The get-code button stays disabled while its resend countdown runs.
        assertFalse(v<TextView>(R.id.get_verify).isEnabled)
        v<EditText>(R.id.verify).setText(Harness.server.smsCode("13800000001", "forget"))
        v<View>(R.id.next).performClick()
        // Passing the code check turns next into 确认, shows the verified phone and the password
        // rows, and hides the code row.
        Harness.waitFor("code verified") { v<TextView>(R.id.next).text == "确认" }
        assertEquals("13800000001", v<TextView>(R.id.sure_phone).text.toString())
        assertEquals(View.VISIBLE, v<View>(R.id.login_msg_ll).visibility)
        assertEquals(View.GONE, v<View>(R.id.verify_1).visibility)
        v<EditText>(R.id.login_password).setText("654321")
        v<EditText>(R.id.comfirm_password).setText("654321")
        v<View>(R.id.next).performClick()
        Harness.waitFor("password changed") { forget.isFinishing }
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast())

        // The login screen opens in code mode, so this tap switches it to password mode.
        login.findViewById<View>(R.id.login_type).performClick()
        login.findViewById<EditText>(R.id.login_phone).setText("13800000001")
        login.findViewById<CheckBox>(R.id.login_agree).isChecked = true
        loginWith("123456")
        // A refused login leaves the activity open, so the test waits on the toast rather than on
        // finishing. assertFalse then confirms the screen stayed.
        Harness.waitFor("old password refused") { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(login.isFinishing)
        loginWith("654321")
        Harness.waitFor("login") { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }
}
