/*
 * Registers a new merchant through RegisterActivity, reached from the login screen in setUp, and
 * checks the submit validations in order. The success path sends a code under the "register"
 * purpose, submits a name, the code and a matching password pair, and then finds the new phone and
 * name in the server's users. The same account then logs in with its password on the login screen
 * that stayed underneath, which gives hasPwd 1.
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private lateinit var login: LoginActivity
    private lateinit var register: RegisterActivity

    @Before fun setUp() {
        Harness.start()
        login = Harness.follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginActivity::class.java)
        login.findViewById<View>(R.id.register).performClick()
        register = Harness.follow(login, RegisterActivity::class.java)
    }
    @After fun stop() = Harness.server.stop()

    private fun type(id: Int, text: String) = register.findViewById<EditText>(id).setText(text)
    /**
     * Returns the latest toast, so each call in the check test reads the message that this submit
     * produced.
     */
    private fun submit(): String? { register.findViewById<View>(R.id.submit).performClick(); return ShadowToast.getTextOfLatestToast() }

    @Test
    fun newMerchantRegistersAndLogsIn() {
        val getCode = register.findViewById<TextView>(R.id.register_get_verify)
        type(R.id.register_phone, "13900000009")
        getCode.performClick()
        Harness.waitFor("code sent") { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        assertTrue(getCode.text.endsWith("秒后重新获取"))
        assertFalse(getCode.isEnabled)
        type(R.id.register_business_name, "王五小卖部")
        type(R.id.register_code, Harness.server.smsCode("13900000009", "register"))
        type(R.id.register_password, "abc123")
        type(R.id.register_sure_password, "abc123")
        // The return value is ignored here, because the success toast comes only after the server
        // replies. The test waits for the activity to finish first.
        submit()
        Harness.waitFor("registered") { register.isFinishing }
        assertEquals("商户注册成功", ShadowToast.getTextOfLatestToast())
        // The user is found by phone rather than by position, because the list also holds the
        // existing users.
        val user = Harness.server.data().getAsJsonArray("users").map { it.asJsonObject }.first { it["phone"].asString == "13900000009" }
        assertEquals("王五小卖部", user["name"].asString)

        // Back on LoginActivity, which stayed open under the register screen: this switches it to
        // password mode.
        login.findViewById<View>(R.id.login_type).performClick()
        login.findViewById<EditText>(R.id.login_phone).setText("13900000009")
        login.findViewById<EditText>(R.id.login_password).setText("abc123")
        login.findViewById<CheckBox>(R.id.login_agree).isChecked = true
        login.findViewById<View>(R.id.login).performClick()
        Harness.waitFor("login") { login.isFinishing }
        val main = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(1, main.getIntExtra("hasPwd", -1))
    }

    @Test
    fun eightChecksComeInOrderWithTheirMessages() {
        // The get-code button checks for a phone before any submit.
        register.findViewById<View>(R.id.register_get_verify).performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // Each step fills the field the last message asked for, so the checks surface one at a
        // time: name, phone, code present, code of 4-6 digits, password, confirmation, password of
        // 6-12 characters, then the match.
        assertEquals("请输入主体名称", submit())
        type(R.id.register_business_name, "王五小卖部")
        assertEquals("请输入手机号", submit())
        type(R.id.register_phone, "13900000009")
        assertEquals("请输入短信验证码", submit())
        type(R.id.register_code, "123")
        assertEquals("请输入4-6位验证码", submit())
        type(R.id.register_code, "1234")
        assertEquals("请输入密码", submit())
        type(R.id.register_password, "12345")
        assertEquals("请输入确认密码", submit())
        type(R.id.register_sure_password, "12345")
        // "12345" in both fields passes the presence checks but fails the 6-12 length rule.
        // Changing one of them to "123456" then reaches the mismatch check.
        assertEquals("密码保持在6-12位", submit())
        type(R.id.register_password, "123456")
        assertEquals("请保持密码输入一致", submit())
        assertFalse(register.isFinishing)
    }
}
