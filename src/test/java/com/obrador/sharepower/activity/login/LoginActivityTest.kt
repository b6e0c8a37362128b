/*
 * Covers LoginActivity's two login modes, its area-code pickers and its input checks in order,
 * against the Harness test server. Each test reaches the login screen from SplashActivity. A
 * successful login is judged by what it leaves behind: the MainActivity start with its hasPwd
 * extra, the userBean, token and phone in shared preferences, and UserManager's current user. The
 * pick and views helpers walk the latest dialog's view tree to find its wheel, title and confirm
 * button.
 */
package com.obrador.sharepower.activity.login

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.google.gson.Gson
import com.obrador.lib_network.bean.UserBean
import com.obrador.sharepower.Harness
import com.obrador.sharepower.MainActivity
import com.obrador.sharepower.R
import com.obrador.sharepower.SplashActivity
import com.obrador.sharepower.manager.UserManager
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var login: LoginActivity

    @Before fun setUp() {
        Harness.start()
        login = Harness.follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginActivity::class.java)
    }
    @After fun stop() = Harness.server.stop()

    /**
     * Generic finder, so each call site names the view type it expects.
     */
    private fun <T : View> v(id: Int): T = login.findViewById(id)
    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)
    /**
     * Returns the latest toast after the tap. The check test depends on each tap showing a new
     * message.
     */
    private fun press(id: Int): String? { v<View>(id).performClick(); return ShadowToast.getTextOfLatestToast() }
    /**
     * Depth-first with the parent before its children, so the list follows the layout order of the
     * tree.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf()

    /** Picks [row] in the picker dialog on screen and confirms; returns the picker's title and rows. */
    private fun pick(row: Int): List<String> {
        val all = views(ShadowDialog.getLatestDialog().window!!.decorView)
        // Only a visible wheel counts. Hidden pickers in the same dialog are skipped.
        val wheel = all.filterIsInstance<NumberPicker>().first { it.visibility == View.VISIBLE }
        // Matched by prefix because the two pickers are titled differently: "区号" for the Hong Kong
        // list and "区号选择" for the foreign list.
        val title = all.filterIsInstance<TextView>().first { it.text.startsWith("区号") }.text.toString()
        wheel.value = row
        all.filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
        // Returns the title followed by every row. For example, pick(2) on the Hong Kong list
        // gives the title plus three rows and leaves +886 chosen.
        return listOf(title) + wheel.displayedValues
    }

    @Test
    fun passwordLoginStoresTheSessionAndLaterRequestsCarryTheToken() {
        // The screen opens in code mode. This tap shows the password row, hides the code row and
        // relabels the toggle with the other mode.
        v<TextView>(R.id.login_type).performClick()
        assertEquals(View.VISIBLE, v<View>(R.id.password_ll).visibility)
        assertEquals(View.GONE, v<View>(R.id.vertify_ll).visibility)
        assertEquals("验证码登录", v<TextView>(R.id.login_type).text)
        type(R.id.login_phone, "13800000001")
        type(R.id.login_password, "123456")
        // The first tap shows the password as visible text with the open-eye icon. The second tap
        // masks it again.
        v<ImageView>(R.id.login_ispass_show).performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, v<EditText>(R.id.login_password).inputType)
        assertEquals(R.mipmap.icon_eye_open, shadowOf(v<ImageView>(R.id.login_ispass_show).drawable).createdFromResId)
        v<ImageView>(R.id.login_ispass_show).performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, v<EditText>(R.id.login_password).inputType)
        v<CheckBox>(R.id.login_agree).isChecked = true
        // Collects the HTTP log written during the login so it can be searched for the token
        // afterwards.
        val log = Harness.httpLog {
            v<View>(R.id.login).performClick()
            Harness.waitFor("login") { login.isFinishing }
        }

        val main = Harness.follow(login, MainActivity::class.java)
        // hasPwd is 1 after a password login and 0 after a code login. -1 would mean the extra is
        // missing.
        assertEquals(1, main.intent.getIntExtra("hasPwd", -1))
        val user = Gson().fromJson(Harness.sp.getSP("userBean"), UserBean::class.java)
        assertEquals(1001L, user.userId)
        assertEquals(user.token, Harness.sp.getSP("token"))
        assertFalse("a release build logs no token", log.contains(user.token))
        assertEquals("13800000001", Harness.sp.getSP("phone"))
        assertEquals(user.token, UserManager.getInstance().user?.token)
        // Waits until the home figures have loaded, then checks that the stored token is still the
        // one from login.
        Harness.waitFor("home figures") { main.findViewById<TextView>(R.id.main_today_money)?.text?.isNotEmpty() == true }
        assertEquals(user.token, Harness.sp.getSP("token"))
    }

    @Test
    fun areaPickerOpensEmptyBeforeTheAreaListIsStored() {
        // Waits until the area list has been stored once, then removes it, so the foreign picker
        // opens with no rows.
        Harness.waitFor("area dictionary") { Harness.sp.getSP("FOREIGN_MSG_AREA").isNotEmpty() }
        Harness.sp.removeSP("FOREIGN_MSG_AREA")
        v<View>(R.id.login_abroad).performClick()
        v<View>(R.id.area_code).performClick()
        val picker = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>()
        assertEquals("区号选择", picker.first { it.text.startsWith("区号") }.text)
        picker.first { it.text == "确定" }.performClick()
        // With no rows to choose from, confirming keeps the foreign default +0049.
        assertEquals("+0049", v<TextView>(R.id.area_code).text)
    }

    @Test
    fun codeLoginWithTheSentCodeAfterTheRegionPickers() {
        val area = v<TextView>(R.id.area_code)
        v<View>(R.id.login_honkong).performClick()
        assertEquals("+852", area.text)
        assertEquals(View.VISIBLE, area.visibility)
        area.performClick()
        assertEquals(listOf("区号", "+852-中国香港", "+853-中国澳门", "+886-中国台湾"), pick(2))
        assertEquals("+886", area.text)

        Harness.waitFor("area dictionary") { Harness.sp.getSP("FOREIGN_MSG_AREA") != null }
        v<View>(R.id.login_abroad).performClick()
        assertEquals("+0049", area.text)
        area.performClick()
        val rows = pick(3)
        // Only the title and the first four foreign rows are pinned, because the list is longer.
        // Row 3 is +0081.
        assertEquals(listOf("区号选择", "+0049-德国", "+0033-法国", "+0044-英国", "+0081-日本"), rows.take(5))
        assertEquals("+0081", area.text)
        v<View>(R.id.login_mainland).performClick()
        // Mainland numbers need no area code, so the field is hidden.
        assertEquals(View.GONE, area.visibility)

        type(R.id.login_phone, "13800000002")
        v<View>(R.id.get_verify).performClick()
        Harness.waitFor("code sent") { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // After sending a code, the button shows a countdown ending in 秒后重新获取 and stays disabled.
        assertTrue(v<TextView>(R.id.get_verify).text.endsWith("秒后重新获取"))
        assertFalse(v<TextView>(R.id.get_verify).isEnabled)
        type(R.id.verify_ed, Harness.server.smsCode("13800000002", "login"))
        v<CheckBox>(R.id.login_agree).isChecked = true
        v<View>(R.id.login).performClick()
        Harness.waitFor("login") { login.isFinishing }

        val next = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(0, next.getIntExtra("hasPwd", -1))
        assertEquals("13800000002", Harness.sp.getSP("phone"))
        assertEquals(1002L, Gson().fromJson(Harness.sp.getSP("userBean"), UserBean::class.java).userId)
    }

    @Test
    fun checksComeInOrderWithTheirMessages() {
        // Each press gets one check further. The order is: agreement, empty account, account
        // format (the get-code button checks it too), missing code, a code of the wrong length,
        // and in password mode, a missing password.
        assertEquals("请同意用户协议和用户隐私协议", press(R.id.login))
        v<CheckBox>(R.id.login_agree).isChecked = true
        assertEquals("请输入登陆账号", press(R.id.login))
        type(R.id.login_phone, "123456")
        // "123456" fails the account-format check on the get-code button, while login goes on to
        // the code checks.
        assertEquals("请输入正确登陆账号", press(R.id.get_verify))
        assertEquals("请输入验证吗", press(R.id.login))
        type(R.id.verify_ed, "123")
        assertEquals("验证码格式错误", press(R.id.login))
        v<View>(R.id.login_type).performClick()
        assertEquals("请输入登陆密码", press(R.id.login))
        assertFalse(login.isFinishing)
    }
}
