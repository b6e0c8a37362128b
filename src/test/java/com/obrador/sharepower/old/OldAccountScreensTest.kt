/*
 * Walks account screens, each started by an explicit intent, against the Harness server. It covers
 * a password reset by SMS code with an area-code picker, and the two-step phone change and how it
 * affects later logins. It also covers the version page's update check and agreement links, and
 * the certification screen with its licence and ID photo pages. The helpers open an activity,
 * capture the toast a click produces, flatten a view tree, read a user record from the server data
 * and work the picker dialog.
 */
package com.obrador.sharepower.old

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.obrador.lib_base.baseactivity.BigImgActivity
import com.obrador.lib_base.dialog.LoadingDialog
import com.obrador.sharepower.Harness
import com.obrador.sharepower.MainActivity
import com.obrador.sharepower.R
import com.obrador.sharepower.activity.ChangePhoneActivity
import com.obrador.sharepower.activity.VersionActivity
import com.obrador.sharepower.activity.authactivity.AuthActivity
import com.obrador.sharepower.activity.authactivity.AuthIdCardActivity
import com.obrador.sharepower.activity.login.ForgetPasswordActivity
import com.obrador.sharepower.activity.login.LoginActivity
import com.xc.lib_network.Constans
import com.xc.lib_update.update.UpdateDialog
import com.xc.lib_webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The other version's account screens, each started by an explicit intent. */
@RunWith(RobolectricTestRunner::class)
class OldAccountScreensTest {
    @Before fun setUp() { Harness.start() }
    @After fun stop() = Harness.server.stop()

    /**
     * By default the intent only names the activity type, with no extras.
     */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent = Intent(Harness.app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()
    /**
     * The toast shadow is reset first, so the wait only ends on a toast caused by this click; the
     * text of the latest toast is returned.
     */
    private fun toastAfter(what: String, view: View): String? { ShadowToast.reset(); view.performClick(); Harness.waitFor(what) { ShadowToast.shownToastCount() > 0 }; return ShadowToast.getTextOfLatestToast() }
    /**
     * Walks depth-first and returns the root before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf()
    /**
     * Indexes the server's users array, so 0 is the first user and 1 the second.
     */
    private fun user(id: Int) = Harness.server.data().getAsJsonArray("users")[id].asJsonObject

    /** Picks [row] in the picker on screen and confirms; returns its title and rows. */
    private fun pick(row: String): List<String> {
        // Searches the whole view tree of the latest dialog, because the picker's views are not
        // reachable from the activity.
        val all = views(ShadowDialog.getLatestDialog().window!!.decorView)
        val wheel = all.filterIsInstance<NumberPicker>().first()
        // Sets the wheel to the position of the wanted row among its displayed values.
        wheel.value = wheel.displayedValues.indexOf(row)
        all.filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
        // Relies on the dialog's layout order, taking the second TextView as the title, followed
        // by every row of the wheel.
        return listOf(all.filterIsInstance<TextView>()[1].text.toString()) + wheel.displayedValues
    }

    @Test
    fun forgetPasswordSetsANewPasswordByTheSmsCode() {
        val forget = open(ForgetPasswordActivity::class.java)
        fun <T : View> v(id: Int): T = forget.findViewById(id)
        // With the phone field empty, tapping for a code only gives the prompt toast.
        assertEquals("请输入手机号", toastAfter("empty phone", v(R.id.forget_get_vertify)))

        // The picker rows come from the area dictionary stored as MSG_AREA, so the test waits
        // until it is cached.
        Harness.waitFor("area dictionary") { Harness.sp.getSP("MSG_AREA").isNotEmpty() }
        v<View>(R.id.login_code).performClick()
        assertEquals(listOf("区号选择", "+86-中国大陆", "+852-中国香港", "+853-中国澳门", "+886-中国台湾"), pick("+852-中国香港"))
        assertEquals("+852", v<TextView>(R.id.login_code).text)

        v<EditText>(R.id.forget_phone).setText("13800000001")
        assertEquals("验证码发送成功", toastAfter("code", v(R.id.forget_get_vertify)))
        // smsCode reads the code the server issued for this phone and the "forget" purpose.
        v<EditText>(R.id.forget_vertify).setText(Harness.server.smsCode("13800000001", "forget"))
        v<EditText>(R.id.forget_pass).setText("654321")
        v<EditText>(R.id.forget_sure_pass).setText("654320")
        // A differing confirmation is refused with a toast before the reset is sent.
        assertEquals("请保持两次密码输入一致", toastAfter("mismatch", v(R.id.submit)))
        v<EditText>(R.id.forget_sure_pass).setText("654321")
        v<View>(R.id.submit).performClick()
        Harness.waitFor("reset") { forget.isFinishing }
        assertEquals("新密码设置成功", ShadowToast.getTextOfLatestToast())
        // The server's record for the first user now holds the new password, and a password login
        // with it reaches MainActivity.
        assertEquals("654321", user(0)["password"].asString)
        assertEquals(MainActivity::class.java.name, Harness.loginWithPassword("13800000001", "654321").component?.className)
    }

    @Test
    fun changePhoneChecksTheOldPhoneThenMovesTheLoginToTheNewOne() {
        Harness.loginAs("13800000001")
        val change = open(ChangePhoneActivity::class.java)
        fun <T : View> v(id: Int): T = change.findViewById(id)
        // This same field first shows the logged-in phone and is disabled; after the first step it
        // is cleared and enabled for the new phone.
        val phone = v<EditText>(R.id.add_staff_phone)
        assertEquals("13800000001", phone.text.toString())
        assertFalse(phone.isEnabled)

        assertEquals("验证码发送成功", toastAfter("old phone code", v(R.id.add_staff_verify)))
        // The wrong code "000000" is rejected on the first step.
        v<EditText>(R.id.add_staff_verify_num).setText("000000")
        assertEquals("验证码错误", toastAfter("wrong code", v(R.id.submit)))
        v<EditText>(R.id.add_staff_verify_num).setText(Harness.server.smsCode("13800000001", "oldPhone"))
        v<View>(R.id.submit).performClick()
        // The second step is detected by the submit button's text changing.
        Harness.waitFor("second step") { v<TextView>(R.id.submit).text == "确认修改" }
        assertEquals(listOf("", "请输入新手机号", "true"), listOf(phone.text.toString(), phone.hint.toString(), phone.isEnabled.toString()))
        assertEquals(View.VISIBLE, v<View>(R.id.change_code).visibility)
        assertEquals(true, v<View>(R.id.add_staff_verify).isEnabled)

        phone.setText("13900000009")
        assertEquals("验证码发送成功", toastAfter("new phone code", v(R.id.add_staff_verify)))
        v<EditText>(R.id.add_staff_verify_num).setText(Harness.server.smsCode("13900000009", "newPhone"))
        v<View>(R.id.submit).performClick()
        Harness.waitFor("changed and logged out") { change.isFinishing }
        assertEquals("修改手机号成功，请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(change).nextStartedActivity.component?.className)
        // Changing the phone also clears the token, so the user must log in again.
        assertEquals("", Harness.sp.getSP("token"))
        assertEquals("13900000009", user(0)["phone"].asString)

        val login = open(LoginActivity::class.java)
        // This tap is followed by a password login with the agreement box ticked, using the old
        // phone.
        login.findViewById<View>(R.id.login_type).performClick()
        login.findViewById<EditText>(R.id.login_phone).setText("13800000001")
        login.findViewById<EditText>(R.id.login_password).setText("123456")
        login.findViewById<CheckBox>(R.id.login_agree).isChecked = true
        // The old phone is refused, while the new phone with the same password logs in.
        assertEquals("该账号未注册", toastAfter("old phone refused", login.findViewById(R.id.login)))
        assertEquals(MainActivity::class.java.name, Harness.loginWithPassword("13900000009", "123456").component?.className)
    }

    @Test
    fun versionPageOffersTheUpdateSaysWhenCurrentAndOpensTheAgreements() {
        val version = open(VersionActivity::class.java)
        // The version text shown is 3.1.1.
        assertEquals("3.1.1", version.findViewById<TextView>(R.id.version_code).text)
        version.findViewById<View>(R.id.version_update).performClick()
        Harness.waitFor("update dialog") { ShadowDialog.getShownDialogs().any { it is UpdateDialog } }
        assertEquals("发现新版本：3.2.0", ShadowDialog.getShownDialogs().first { it is UpdateDialog }.findViewById<TextView>(R.id.update_version).text)

        // Setting the server's version to match the shown one turns the same tap into the "up to
        // date" toast. ShadowDialog.reset clears the record of the first dialog, so the next check
        // sees only dialogs shown after this point.
        Harness.server.data().getAsJsonObject("version").apply { addProperty("versionName", "3.1.1"); addProperty("newVersion", "311") }
        ShadowDialog.reset()
        assertEquals("当前已是最新版本", toastAfter("same version", version.findViewById(R.id.version_update)))
        assertFalse(ShadowDialog.getShownDialogs().any { it is UpdateDialog })

        // Each agreement row opens WebViewActivity with the matching Constans URL in its "url"
        // extra.
        for ((row, url) in listOf(R.id.version_agreen to Constans.WEB_AGREEMENT, R.id.version_private_agreen to Constans.WEB_PRIVACY)) {
            version.findViewById<View>(row).performClick()
            assertEquals(url, Harness.follow(version, WebViewActivity::class.java).intent.getStringExtra("url"))
        }
    }

    @Test
    fun certificationShowsTheBusinessAndItsLicenceOpensBig() {
        Harness.loginAs("13800000001")
        val auth = open(AuthActivity::class.java)
        // The business loads asynchronously, so the test waits for its name before reading the
        // type.
        Harness.waitFor("business") { auth.findViewById<TextView>(R.id.auth_name).text == "张三便利店" }
        assertEquals("企业", auth.findViewById<TextView>(R.id.auth_type).text)
        auth.findViewById<View>(R.id.auth_license).performClick()
        val img = Harness.follow(auth, AuthIdCardActivity::class.java)
        assertEquals("营业执照", img.findViewById<TextView>(R.id.title_mid_text).text)
        // In licence mode the upload area (_ll) is GONE and the image frame (_fl) is VISIBLE; the
        // ID-card test below expects the reverse.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.upload_card_license_ll, R.id.upload_card_license_fl).map { img.findViewById<View>(it).visibility })
        // The image field is filled only after the photos load, so the tap waits for it.
        Harness.waitFor("images") { img.license.isNotEmpty() }
        img.findViewById<View>(R.id.upload_card_license).performClick()
        val big = shadowOf(img).nextStartedActivity
        assertEquals(BigImgActivity::class.java.name, big.component?.className)
        // The zoom extra is the server host joined with the file path from the business data.
        assertEquals(Harness.server.host() + "/files/license.png", big.getStringExtra("zoomImg"))
    }

    @Test
    fun personalBusinessHasNoLicenceRowAndMissingPhotosSaySo() {
        Harness.loginAs("13800000002")
        user(1).getAsJsonObject("business").remove("cardReverse") // sent as null
        val auth = open(AuthActivity::class.java)
        Harness.waitFor("business") { auth.findViewById<TextView>(R.id.auth_type).text == "个人" }
        // A personal business has no licence row.
        assertEquals(View.GONE, auth.findViewById<View>(R.id.auth_license).visibility)
        auth.findViewById<View>(R.id.auth_idcard).performClick()
        val img = Harness.follow(auth, AuthIdCardActivity::class.java)
        assertEquals("身份证认证", img.findViewById<TextView>(R.id.title_mid_text).text)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.upload_card_license_ll, R.id.upload_card_license_fl).map { img.findViewById<View>(it).visibility })
        // No LoadingDialog showing means the photo request has finished.
        Harness.waitFor("images") { ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().none { it.isShowing } }
        // A missing photo and a null photo both give the no-photo toast instead of opening the big
        // image.
        assertEquals("暂无相关照片", toastAfter("no photo", img.findViewById(R.id.upload_card_z)))
        assertEquals("暂无相关照片", toastAfter("null photo", img.findViewById(R.id.upload_card_f)))
        // Neither tap started an activity.
        assertEquals(null, shadowOf(img).nextStartedActivity)
    }
}
