/*
 * Drives MainActivity under Robolectric against the backend that Harness starts for each test: tab
 * switching, first-password setup, the announcement queue, the update download, home figures and
 * shortcuts, and the return to login on an unknown token. Answers arrive asynchronously, so checks
 * first run the main looper through Harness.waitFor or Harness.settle. Some tests edit
 * server.data() directly to change what the next request returns.
 */
package com.obrador.sharepower

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obrador.sharepower.activity.login.LoginActivity
import com.obrador.sharepower.dialog.NoticeDialog
import com.obrador.sharepower.fragment.MainFragment
import com.obrador.sharepower.fragment.MyFragment
import com.obrador.sharepower.fragment.StoreFragment
import com.xc.lib_update.update.UpdateDialog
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
class MainActivityTest {
    /**
     * A fresh backend per test with consent stored; stopping it afterwards frees its port.
     */
    @Before fun setUp() { Harness.start() }
    @After fun stop() = Harness.server.stop()

    /**
     * Dialogs of one type that Robolectric recorded as shown and that are still showing, so a
     * dismissed notice drops out.
     */
    private inline fun <reified T : Dialog> shown() = ShadowDialog.getShownDialogs().filterIsInstance<T>().filter { it.isShowing }
    /**
     * Reads the password the backend holds for a phone, to check what a request stored on the
     * server side.
     */
    private fun password(phone: String) = Harness.server.data().getAsJsonArray("users").map { it.asJsonObject }.first { it["phone"].asString == phone }["password"].asString

    @Test
    fun bottomNavigationSwitchesTabs() {
        val main = Harness.startMain("13800000001")
        val pager = main.findViewById<ViewPager2>(R.id.mainViewpager)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Swipes are ignored, so only the bottom bar changes the page.
        assertFalse(pager.isUserInputEnabled)
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, which is
        // the position here, so f0 is the first page once attached.
        Harness.waitFor("home tab") { main.supportFragmentManager.findFragmentByTag("f0") is MainFragment }

        nav.selectedItemId = R.id.storeFragment
        // The pager moves at once on selection; the fragment itself is awaited after.
        assertEquals(1, pager.currentItem)
        Harness.waitFor("store tab") { main.supportFragmentManager.findFragmentByTag("f1") is StoreFragment }
        nav.selectedItemId = R.id.myFragment
        assertEquals(2, pager.currentItem)
        Harness.waitFor("my tab") { main.supportFragmentManager.findFragmentByTag("f2") is MyFragment }
        nav.selectedItemId = R.id.mainFragment
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun userWithoutPasswordSetsOneThatThenLogsIn() {
        val main = Harness.startMain("13800000002", hasPwd = 0)
        // hasPwd 0 makes MainActivity show its password dialog on start.
        val dialog = main.passwordDialog!!
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.password).setText("654321")
        dialog.findViewById<EditText>(R.id.password_again).setText("654321")
        dialog.findViewById<Button>(R.id.update_btn).performClick()
        // Waits for the backend answer that closes the dialog.
        Harness.waitFor("password set") { !dialog.isShowing }
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast())
        // The backend now holds the new password, and the password login below shows it works end
        // to end.
        assertEquals("654321", password("13800000002"))
        val relogin = Harness.loginWithPassword("13800000002", "654321")
        assertEquals(MainActivity::class.java.name, relogin.component?.className)
        // LoginActivity now forwards hasPwd 1 for this account.
        assertEquals(1, relogin.getIntExtra("hasPwd", 0))
    }

    @Test
    fun passwordDialogRefusesMismatchedPasswords() {
        val main = Harness.startMain("13800000002", hasPwd = 0)
        val dialog = main.passwordDialog!!
        dialog.findViewById<EditText>(R.id.password).setText("654321")
        dialog.findViewById<EditText>(R.id.password_again).setText("654322")
        dialog.findViewById<Button>(R.id.update_btn).performClick()
        // Mismatched inputs are refused on the device: the stored password stays empty and the
        // dialog stays open.
        Harness.settle()
        assertEquals("两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals("", password("13800000002"))
        // With the default hasPwd 1 the dialog object exists but is not shown.
        assertFalse(Harness.startMain("13800000001").passwordDialog!!.isShowing)
    }

    @Test
    fun announcementsShowOneAfterAnother() {
        Harness.startMain("13800000001")
        Harness.waitFor("first announcement") { shown<NoticeDialog>().isNotEmpty() }
        // Each pass reads the single shown notice, taps its button and settles, so the next queued
        // notice can appear.
        val seen = mutableListOf<String>()
        while (shown<NoticeDialog>().isNotEmpty()) {
            val notice = shown<NoticeDialog>().single()
            // Records "level:html", so order and content are checked together.
            seen += "${notice.level}:" + shadowOf(notice.findViewById<WebView>(R.id.notice_web)).lastLoadDataWithBaseURL.data
            notice.findViewById<Button>(R.id.notice_btn).performClick()
            Harness.settle()
        }
        // single() above proves one notice at a time; two entries, level 1 then level 2, prove
        // they came in turn.
        assertEquals(2, seen.size)
        assertTrue(seen[0], seen[0].startsWith("1:") && seen[0].contains("<p>本周日 02:00-04:00 系统升级，期间提现暂停。</p>"))
        assertTrue(seen[1], seen[1].startsWith("2:") && seen[1].contains("<p>自下月起提现手续费调整为0.6%。</p>"))
    }

    @Test
    fun newerVersionIsDownloadedAndInstalled() {
        val main = Harness.startMain("13800000001")
        Harness.waitFor("update dialog") { shown<UpdateDialog>().isNotEmpty() }
        val dialog = shown<UpdateDialog>().single()
        assertEquals("发现新版本：3.2.0", dialog.findViewById<TextView>(R.id.update_version).text.toString())
        assertEquals("1. 新增提现记录筛选\n2. 修复已知问题", dialog.findViewById<TextView>(R.id.update_msg).text.toString())

        shadowOf(Harness.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        dialog.findViewById<Button>(R.id.update_btn).performClick()
        var install: Intent? = null
        // The install intent starts only after the download ends, so its arrival marks the end of
        // the transfer and the bar reads 100.
        Harness.waitFor("install intent") { install = shadowOf(main).nextStartedActivity; install != null }
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.updating_rl).visibility)
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.progress).progress)
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val uri = install!!.data!!
        // The APK is shared through the app's FileProvider authority, not as a file URI.
        assertEquals("content://com.obrador.sharepower.fileprovider", "${uri.scheme}://${uri.authority}")
        assertTrue(uri.path, uri.path!!.endsWith("/xcsh311.apk"))
        // Compares the bytes written with what the backend served; ISO-8859-1 maps each byte to
        // one char, so nothing is altered.
        val apk = java.io.File(Harness.app.getExternalFilesDir(null), "xcsh311.apk").readBytes()
        assertEquals("PK\u0003\u0004 stand-in APK for 3.2.0 (not a real package)", String(apk, Charsets.ISO_8859_1))
    }

    @Test
    fun homeShowsTheFiguresAndRefreshes() {
        val main = Harness.startMain("13800000001")
        // The ?. calls tolerate the view not being inflated yet.
        Harness.waitFor("figures") { main.findViewById<TextView>(R.id.main_all_money)?.text?.isNotEmpty() == true }
        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
        assertEquals("906.5", text(R.id.main_all_money))
        assertEquals("8.5", text(R.id.main_today_money))
        assertEquals("576.5", text(R.id.main_useable_money))
        assertEquals("已提现：350.0", text(R.id.main_cash_money))
        assertEquals("2", text(R.id.main_online))
        assertEquals("2", text(R.id.main_offline))
        // Month income depends on the current date, so only its shape is checked: digits, a point,
        // one digit.
        assertTrue(text(R.id.main_month_money).matches(Regex("\\d+\\.\\d")))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.main_goto_cashout).visibility)

        // Changing the backend's data alters the next answer: after the refresh the total reads
        // 1,006.5, with a thousands separator, and the cash-out shortcut is hidden.
        Harness.server.data().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("business").addProperty("cashSwitch", 0)
        Harness.server.data().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("wallet").addProperty("earnedBefore", 900)
        main.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.swipe).autoRefresh(0)
        // Settles inside the wait so the refresh layout's frames run along with the network
        // callback.
        Harness.waitFor("refreshed figures") { Harness.settle(); text(R.id.main_all_money) == "1,006.5" }
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_goto_cashout).visibility)
    }

    @Test
    fun homeShortcutsOpenTheirScreens() {
        val main = Harness.startMain("13800000001")
        Harness.waitFor("home") { main.findViewById<View>(R.id.main_goto_cashout)?.visibility == View.VISIBLE }
        // Clicks each shortcut in turn; nextStartedActivity consumes one intent per call, so each
        // check sees only its own click.
        mapOf(
            R.id.main_my_bill to "activity.bill.BillActivity",
            R.id.main_cashout_record to "activity.cashout.CashOutRecordActivity",
            R.id.main_my_statics to "activity.store.StoreIncomeActivity",
            R.id.main_message to "activity.businessinfo.BusinessInfoActivity",
            R.id.main_goto_cashout to "activity.cashout.CashOutActivity"
        ).forEach { (id, screen) ->
            main.findViewById<View>(id).performClick()
            assertEquals("com.obrador.sharepower.$screen", shadowOf(main).nextStartedActivity.component?.className)
        }
        // Harness.texts walks the whole frame, so the ad slot must hold that single text and no
        // other.
        assertEquals(listOf("广告"), Harness.texts(main.findViewById(R.id.fl_advertisement)))

        main.findViewById<View>(R.id.main_link).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("是否拨打400-1234-567？", dialog.findViewById<TextView>(R.id.dialog_content).text.toString())
        dialog.findViewById<View>(R.id.dialog_sure).performClick()
        // Confirming the dialog starts ACTION_DIAL with the number shown in its text and closes
        // the dialog.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-1234-567", dial.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun homePageLeftBeforeItsBannerArrivesIsSafe() {
        // Adds and at once removes a second home fragment, then settles so its late answers reach
        // a detached fragment; the test passes if nothing throws.
        val main = Harness.startMain("13800000001")
        val home = MainFragment.newInstance()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        main.supportFragmentManager.beginTransaction().remove(home).commitNow()
        Harness.settle()
    }

    @Test
    fun expiredTokenLeadsBackToLogin() {
        // A valid stored login, then a token the backend does not know, so the first authenticated
        // request is refused.
        Harness.loginAs("13800000001")
        Harness.sp.putSP("token", "tk-unknown-to-the-server")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Harness.app, MainActivity::class.java).putExtra("hasPwd", 1)).setup().get()
        var login: Intent? = null
        Harness.waitFor("login screen") { login = shadowOf(main).nextStartedActivity; login != null }
        // Login is started by an action string, not a component; resolveActivity checks that the
        // manifest maps it to LoginActivity.
        assertEquals("com.obrador.sharepower.activity.login.LoginActivity", login!!.action)
        assertEquals(LoginActivity::class.java.name, Harness.app.packageManager.resolveActivity(login!!, 0)!!.activityInfo.name)
        // The stale token is removed from the prefs.
        assertEquals("", Harness.sp.getSP("token"))
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast())
    }
}
