/*
 * Tests the withdrawal screen end to end against the Harness server. It covers showing and masking
 * balances, SMS verification before binding WeChat or Alipay, the service fee, submitting
 * withdrawals, and the checks that stop a submit. Activities are built through launch, which
 * records each controller in screens so tearDown can pause, stop and destroy them before the
 * server stops. WeChat's reply is simulated by building WXEntryActivity with an intent shaped like
 * WeChat's answer while the cash-out screen is stopped, then restarting that screen. The helpers
 * user, accounts and records read the server data back to confirm what the app sent.
 */
package com.obrador.sharepower.activity.cashout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.obrador.lib_base.widget.ChatView
import com.obrador.sharepower.Harness
import com.obrador.sharepower.R
import com.obrador.sharepower.TTAdManagerHolder
import com.obrador.sharepower.webview.WebViewActivity
import com.obrador.sharepower.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.xc.lib_common_ui.CommonConstans
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

@RunWith(RobolectricTestRunner::class)
class CashOutActivityTest {
    /**
     * Order matters: the WeChat test takes screens.last() as the cash-out controller, so nothing
     * may be launched through launch between the two.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before fun setUp() { Harness.start() }

    @After fun stop() {
        // Each tracked activity is taken down fully before the server stops.
        screens.forEach { it.pause().stop().destroy() }
        Harness.server.stop()
    }

    /**
     * Passing a null intent builds the activity with a default intent.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    private fun fromHome(phone: String): CashOutActivity {
        val main = Harness.startMain(phone)
        // The cash-out button may not exist until the home data loads, hence the safe call; it is
        // clicked only once it is visible.
        Harness.waitFor("home") { main.findViewById<TextView>(R.id.main_goto_cashout)?.visibility == View.VISIBLE }
        main.findViewById<TextView>(R.id.main_goto_cashout).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CashOutActivity::class.java.name, next.component?.className)
        // Robolectric only records the start, so the activity is built from the captured intent.
        return loaded(launch(CashOutActivity::class.java, next))
    }

    private fun open(phone: String): CashOutActivity {
        Harness.loginAs(phone)
        return loaded(launch(CashOutActivity::class.java))
    }

    /**
     * A non-empty available balance means the screen's index call has been answered.
     */
    private fun loaded(a: CashOutActivity) = a.apply { Harness.waitFor("index") { text(R.id.cashout_useable).isNotEmpty() } }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * first throws NoSuchElementException if no user has that phone.
     */
    private fun user(phone: String) = Harness.server.data().getAsJsonArray("users").map { it.asJsonObject }.first { it["phone"].asString == phone }
    private fun accounts(phone: String) = user(phone).getAsJsonObject("wallet").getAsJsonArray("accounts").map { it.asJsonObject }

    /**
     * The tests read user 1001 for 13800000001 and user 1002 for 13800000002.
     */
    private fun records(userId: Int) = Harness.server.data().getAsJsonArray("cashRecords").map { it.asJsonObject }
        .filter { it["userId"].asInt == userId }

    /** Opens 去绑定 of [tv], has the code sent to the phone and confirms it. */
    private fun verifyPhone(a: CashOutActivity, tv: Int, phone: String) {
        a.click(tv)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(phone, dialog.findViewById<TextView>(R.id.dialog_cashout_phone).text.toString())
        assertEquals("去绑定", dialog.findViewById<TextView>(R.id.dialog_cashout_submit).text.toString())
        dialog.findViewById<View>(R.id.dialog_cashout_getvertify).performClick()
        // The code is read from the server's record of codes sent for this phone and the withdraw
        // purpose.
        Harness.waitFor("code") { Harness.server.smsCode(phone, "withdraw") != null }
        // The countdown text shows the send was answered before the code is typed in.
        Harness.waitFor("countdown") { dialog.findViewById<TextView>(R.id.dialog_cashout_getvertify).text.endsWith("秒后重新获取") }
        // The code typed is the one the server actually sent.
        dialog.findViewById<EditText>(R.id.dialog_cashout_vertify).setText(Harness.server.smsCode(phone, "withdraw"))
        dialog.findViewById<View>(R.id.dialog_cashout_submit).performClick()
        // The dialog must close on a valid submit.
        assertFalse(dialog.isShowing)
    }

    /** What WeChat does after a granted SendAuth: it starts WXEntryActivity with its answer. */
    private fun weChatGrants(code: String) {
        val bundle = Bundle()
        // errCode 0 is the success code for a SendAuth response; the code field is the value the
        // fake server turns into an openId.
        SendAuth.Resp().apply { errCode = 0; this.code = code; state = "wechat_sdk_demo_test" }.toBundle(bundle)
        val content = "weixin://sendresp?appid=${CommonConstans.APP_ID}"
        val intent = Intent(Harness.app, WXEntryActivity::class.java).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, Build.SDK_INT, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", 1)
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }

    @Test
    fun bindsWeChatThenWithdrawsTheWholeBalance() {
        val cashOut = fromHome("13800000002")
        // Balance of 11.0 before anything happens.
        assertEquals("11.0", cashOut.text(R.id.cashout_useable))
        assertEquals("去绑定", cashOut.text(R.id.wx_tv))
        // The eye toggle masks both balances with asterisks; a second click shows them again.
        cashOut.click(R.id.cashout_isshow)
        assertEquals("****", cashOut.text(R.id.cashout_useable))
        assertEquals("****", cashOut.text(R.id.freezeMoney))
        cashOut.click(R.id.cashout_isshow)
        assertEquals("11.0", cashOut.text(R.id.cashout_useable))

        verifyPhone(cashOut, R.id.wx_tv, "13800000002")
        // The auth parameter appears once verification succeeds, which is when the app goes to
        // WeChat.
        Harness.waitFor("auth parameter") { cashOut.mViewModel.authParameterCode.value != null }
        // Stopping the cash-out screen stands in for the app being left for WeChat. It is
        // restarted and resumed after the reply, then polled for the bound state.
        val screen = screens.last().pause().stop()
        weChatGrants("wx-code-lisi")
        screen.restart().resume()
        Harness.waitFor("bound WeChat") { cashOut.text(R.id.wx_tv) == "更换绑定" }
        assertEquals("李四", cashOut.text(R.id.cashout_wx_name))
        // The fake server derives the openId by prefixing o_wx_ to the code: wx-code-lisi gives
        // o_wx_wx-code-lisi.
        assertEquals("o_wx_wx-code-lisi", accounts("13800000002").single()["openId"].asString)

        cashOut.click(R.id.cashout_all)
        // The whole balance of 11.0 is filled in as 11.
        Harness.waitFor("whole amount") { cashOut.text(R.id.cashout_ed_money) == "11" }
        // Fee 11 × 0.6% = 0.066, shown as 0.07, and 11 − 0.07 = 10.93 arrives.
        Harness.waitFor("fee") { "服务费率0.6%，服务费0.07元，实际到账10.93元" in Harness.texts(cashOut.window.decorView) }
        cashOut.click(R.id.next)
        Harness.waitFor("submit") { cashOut.isFinishing }
        Harness.follow(cashOut, CashOutStatusActivity::class.java)
        // Exactly one record of 11.0 with payType 1, the WeChat account bound above.
        val record = records(1002).single()
        assertEquals(11.0, record["money"].asDouble, 0.0)
        assertEquals("1", record["payType"].asString)
        // A fresh screen shows the balance drained to 0.0.
        assertEquals("0.0", open("13800000002").text(R.id.cashout_useable))
    }

    @Test
    fun bindsAlipayAndWithdrawsToIt() {
        val cashOut = open("13800000001")
        // show_more reveals the Alipay row.
        cashOut.click(R.id.show_more)
        assertEquals(View.VISIBLE, cashOut.findViewById<View>(R.id.cashout_zfb).visibility)
        assertEquals("去绑定", cashOut.text(R.id.zfb_tv))
        verifyPhone(cashOut, R.id.zfb_tv, "13800000001")
        Harness.waitFor("bound Alipay") { cashOut.text(R.id.zfb_tv) == "更换绑定" }
        assertEquals("张三", cashOut.text(R.id.cashout_zfb_name))
        assertEquals("张三", cashOut.text(R.id.cashout_wx_name))
        // This user holds more than one account, so the Alipay one is picked by payType 2.
        val alipay = accounts("13800000001").single { it["payType"].asInt == 2 }

        // Selecting Alipay makes the WeChat mark INVISIBLE, not GONE.
        cashOut.click(R.id.cashout_wx)
        cashOut.click(R.id.cashout_zfb)
        assertEquals(View.VISIBLE, cashOut.findViewById<View>(R.id.zfb_select).visibility)
        assertEquals(View.INVISIBLE, cashOut.findViewById<View>(R.id.wx_select).visibility)
        val before = records(1001).size
        cashOut.findViewById<EditText>(R.id.cashout_ed_money).setText("100")
        // Fee 100 × 0.6% = 0.60, and 99.40 arrives.
        Harness.waitFor("fee") { "服务费率0.6%，服务费0.60元，实际到账99.40元" in Harness.texts(cashOut.window.decorView) }
        cashOut.click(R.id.next)
        Harness.waitFor("submit") { cashOut.isFinishing }
        Harness.follow(cashOut, CashOutStatusActivity::class.java)
        val record = records(1001).last()
        assertEquals(before + 1, records(1001).size)
        // The record goes to the Alipay account, and its account info carries the Alipay label.
        assertEquals(alipay["payAccountId"].asString, record["payAccountId"].asString)
        assertEquals("支付宝(张三)", record["accountInfo"].asString)
    }

    @Test
    fun checksStopWithTheirMessages() {
        val cashOut = open("13800000002")
        // An empty amount is refused on submit.
        cashOut.click(R.id.next)
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast())
        // A lone dot is refused like an empty amount.
        cashOut.findViewById<EditText>(R.id.cashout_ed_money).setText(".")
        // Resetting ShadowToast makes the next read show only a toast raised after this point.
        ShadowToast.reset()
        cashOut.click(R.id.next)
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast())
        cashOut.findViewById<EditText>(R.id.cashout_ed_money).setText("5")
        // Typing 5 raises the minimum-amount toast at once, before any submit.
        assertEquals("不能低于最小提现金额", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        cashOut.click(R.id.next)
        assertEquals("不能低于最小提现金额", ShadowToast.getTextOfLatestToast())

        cashOut.click(R.id.wx_tv)
        // Submitting the verify dialog without a code is stopped locally and requests no auth
        // parameter.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_cashout_submit).performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        assertNull(cashOut.mViewModel.authParameterCode.value)

        cashOut.click(R.id.wx_tv)
        ShadowDialog.getLatestDialog().apply {
            // The server rejects this code, so again no auth parameter is set.
            findViewById<EditText>(R.id.dialog_cashout_vertify).setText("000000")
            findViewById<View>(R.id.dialog_cashout_submit).performClick()
        }
        Harness.waitFor("wrong code") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(cashOut.mViewModel.authParameterCode.value)

        cashOut.findViewById<EditText>(R.id.cashout_ed_money).setText("10")
        // 10 × 0.6% = 0.06, and 9.94 arrives.
        Harness.waitFor("fee at the minimum") { "服务费率0.6%，服务费0.06元，实际到账9.94元" in Harness.texts(cashOut.window.decorView) }
        cashOut.click(R.id.next)
        // With no bound account the submit stops with a toast, starts no activity and leaves no
        // record.
        Harness.waitFor("no account") { ShadowToast.getTextOfLatestToast() == "请先绑定提现账户" }
        assertNull(shadowOf(cashOut).nextStartedActivity)
        assertTrue(records(1002).isEmpty())
    }

    @Test
    fun closedWithdrawalHidesTheSubmitButtonWithTheServerMessage() {
        // cashSwitch 0 is set before the screen opens, so the screen's first load sees it.
        user("13800000001").getAsJsonObject("business").addProperty("cashSwitch", 0)
        val cashOut = open("13800000001")
        assertEquals(View.GONE, cashOut.findViewById<View>(R.id.next).visibility)
        assertEquals("提现功能暂未开放", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rulesChatRecordsAndBanner() {
        // The ad manager is initialised first so the banner checked at the end can load.
        TTAdManagerHolder.getInstance().init(Harness.app)
        val cashOut = open("13800000001")
        cashOut.click(R.id.goto_web_withdraw)
        var web = shadowOf(cashOut).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://prod.service.example/agreement/#/merchantWithdraw", web.getStringExtra("url"))
        assertEquals("提现服务规则", web.getStringExtra("title"))
        // The ChatView is a direct child of the content frame and is found by type; single()
        // requires exactly one.
        cashOut.findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
            .filterIsInstance<ChatView>().single().performClick()
        web = shadowOf(cashOut).nextStartedActivity
        assertEquals("https://prod.service.example/agreement/#/withdraw", web.getStringExtra("url"))
        assertEquals("提现", web.getStringExtra("title"))
        cashOut.click(R.id.cashout_record)
        assertEquals(CashOutRecordActivity::class.java.name, shadowOf(cashOut).nextStartedActivity.component?.className)
        Harness.waitFor("banner") { Harness.texts(cashOut.findViewById(R.id.fl_advertisement)) == listOf("广告") }
    }
}
