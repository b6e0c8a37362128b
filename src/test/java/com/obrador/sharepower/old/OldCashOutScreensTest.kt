/*
 * Drives the cash-out screens of package cashoutactivity under Robolectric against the Harness
 * server: each test logs in, starts a screen by explicit intent through open, acts on its views
 * and checks both the screen and the server's JSON data. open records every controller in screens
 * so stop can tear them all down before the server stops, and next reopens the intent a screen
 * just started, so a flow can move from screen to screen. confirmCode and weChatGrants play the
 * code dialog and the WeChat answer that binding needs. filter and choose drive the filter screen
 * and hand its result back to the records screen by hand.
 */
package com.obrador.sharepower.old

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonObject
import com.obrador.sharepower.Harness
import com.obrador.sharepower.R
import com.obrador.sharepower.activity.cashoutactivity.BankStatusActivity
import com.obrador.sharepower.activity.cashoutactivity.CashOutActivity
import com.obrador.sharepower.activity.cashoutactivity.CashOutRecordActivity
import com.obrador.sharepower.activity.cashoutactivity.CashoutBindBankActivity
import com.obrador.sharepower.activity.cashoutactivity.CashoutRecordAdapter
import com.obrador.sharepower.activity.cashoutactivity.CashoutScreenActivity
import com.obrador.sharepower.activity.cashoutactivity.CashoutSuccesActivity
import com.obrador.sharepower.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.xc.lib_common_ui.CommonConstans
import com.xc.lib_network.Constans
import com.xc.lib_webview.WebViewActivity
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The other version's cash out (package cashoutactivity), each screen started by an explicit intent. */
@RunWith(RobolectricTestRunner::class)
class OldCashOutScreensTest {
    /**
     * Every controller built by open, in start order; stop walks it so each screen is paused,
     * stopped and destroyed before the server goes down.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * Each test starts the Harness before anything opens, since loginAs, cashOut and data all go
     * through Harness.server.
     */
    @Before fun setUp() { Harness.start() }
    @After fun stop() {
        screens.forEach { it.pause().stop().destroy() } // the cash-out screen leaves EventBus when destroyed
        Harness.server.stop()
    }

    /**
     * Builds the activity with the given intent (an explicit one for type by default), registers
     * its controller for teardown and runs setup, which takes it through create, start and resume,
     * then returns the activity.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(Harness.app, type)) =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()
    /**
     * Takes the last intent started by from, asserts it targets type and opens that same intent,
     * so the extras and flags the screen set are kept; the call fails if from started nothing.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>) =
        open(type, shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component?.className) })
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Reads through the decor view, so any view in the window can be found by id.
     */
    private fun Activity.text(id: Int) = window.decorView.text(id)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Resource id that Robolectric's shadow recorded as the source of the image's drawable.
     */
    private fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId
    /**
     * Index 0 of compoundDrawables is the left drawable of the pay type text.
     */
    private fun View.payIcon() = shadowOf(findViewById<TextView>(R.id.cashout_service_type).compoundDrawables[0]).createdFromResId
    /**
     * Text of the latest toast; confirmCode resets it first, so an older toast cannot satisfy a
     * wait.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Calls Harness.server.data() on every access, so each use reads the server's current data.
     */
    private val data get() = Harness.server.data()
    /**
     * Strips thousands separators before parsing: "1,234.50" becomes 1234.5.
     */
    private fun yuan(text: String) = text.replace(",", "").toDouble()

    /**
     * Logs in, opens cash out and waits until the usable balance is filled in, which happens only
     * once the balance answer has arrived.
     */
    private fun cashOut(phone: String) = Harness.loginAs(phone).let { open(CashOutActivity::class.java) }
        .apply { Harness.waitFor("balances") { text(R.id.cashout_useable).isNotEmpty() } }
    /**
     * Finds the user by phone in the server data and returns its wallet accounts in stored order;
     * first throws if no user has that phone.
     */
    private fun accounts(phone: String) = data.getAsJsonArray("users").map { it.asJsonObject }
        .first { it["phone"].asString == phone }.getAsJsonObject("wallet").getAsJsonArray("accounts").map { it.asJsonObject }

    /** Taps [tv], has the stand-in send its code to [phone] and confirms the dialog with it. */
    private fun confirmCode(a: Activity, tv: Int, phone: String) {
        // Cleared so the wait below sees only the toast caused by this send.
        ShadowToast.reset()
        a.click(tv)
        val dialog = ShadowDialog.getLatestDialog()
        // Asks for a code; the code typed below is read back from Harness.server for the
        // "withdraw" purpose.
        dialog.findViewById<View>(R.id.dialog_cashout_getvertify).performClick()
        Harness.waitFor("code") { toast() == "发送验证码成功" }
        dialog.findViewById<EditText>(R.id.dialog_cashout_vertify).setText(Harness.server.smsCode(phone, "withdraw"))
        dialog.findViewById<View>(R.id.dialog_cashout_submit).performClick()
    }

    /** What WeChat does after a granted SendAuth: it starts the program's WXEntryActivity with its answer. */
    private fun weChatGrants(code: String) {
        // SendAuth.Resp writes its fields into the bundle; errCode 0 is the granted case, and code
        // is what the entry activity receives.
        val bundle = Bundle()
        SendAuth.Resp().apply { errCode = 0; this.code = code; state = "wechat_sdk_demo_test" }.toBundle(bundle)
        // The _mmessage extras name the WeChat package and the SDK version, and WxChecksum.a is
        // computed over the same content, version and package, so all three values agree with the
        // checksum sent.
        val content = "weixin://sendresp?appid=${CommonConstans.APP_ID}"
        open(WXEntryActivity::class.java, Intent(Harness.app, WXEntryActivity::class.java).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, Build.SDK_INT, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", 1))
    }

    @Test
    fun cashOutBindsWeChatAndAlipayWithTheCodeFromTheStandIn() {
        val a = cashOut("13800000002")
        assertEquals(View.GONE, a.findViewById<View>(R.id.cashout_bank).visibility)
        // Cleared so the wait below can tell when the WeChat tap has set the API object again.
        CommonConstans.api = null
        confirmCode(a, R.id.wx_tv, "13800000002")
        Harness.waitFor("WeChat asked") { CommonConstans.api != null }
        // The code handed in comes back in the bound account: its openId is "o_wx_" followed by
        // the code, as the check on openId shows.
        weChatGrants("wx-old")
        Harness.waitFor("WeChat bound") { a.text(R.id.wx_tv) == "更换绑定" }
        assertEquals("李四", a.text(R.id.cashout_wx_name))

        // The Alipay row stays hidden until the other-ways toggle is tapped.
        a.click(R.id.show_other_way)
        assertTrue(a.window.decorView.shown(R.id.cashout_zfb))
        confirmCode(a, R.id.zfb_tv, "13800000002")
        Harness.waitFor("Alipay bound") { a.text(R.id.zfb_tv) == "更换绑定" }
        // The destructuring relies on account order: WeChat was bound first and Alipay second;
        // payType 2 marks the Alipay account, whose openId starts with 2088.
        val (wx, ali) = accounts("13800000002")
        assertEquals("o_wx_wx-old", wx["openId"].asString)
        assertEquals(2, ali["payType"].asInt)
        assertTrue(ali["openId"].asString.startsWith("2088"))
    }

    @Test
    fun cashOutShowsYuanChecksTheAmountAndSubmitLowersTheBalance() {
        val a = cashOut("13800000001")
        val before = a.text(R.id.cashout_useable)
        assertEquals("提现服务费按照0.6%收取", a.text(R.id.cashout_serviceValue))
        // cashout_isshow toggles masking: the first tap shows "****" and the second restores
        // exactly the earlier text.
        a.click(R.id.cashout_isshow)
        assertEquals("****", a.text(R.id.cashout_useable))
        a.click(R.id.cashout_isshow)
        assertEquals(before, a.text(R.id.cashout_useable))
        a.click(R.id.xieyi)
        // The agreement link opens the web screen with Constans.WEB_BANK as its url extra.
        assertEquals(Constans.WEB_BANK, next(a, WebViewActivity::class.java).intent.getStringExtra("url"))

        // An empty amount is refused with a toast and starts no screen.
        a.click(R.id.cashout_submit)
        assertEquals("请输入提现金额", toast())
        assertNull(shadowOf(a).nextStartedActivity)
        // "All" fills in the integer part of the balance without separators: a balance of
        // "1,234.56" fills "1234".
        a.click(R.id.cashout_all)
        assertEquals(before.replace(",", "").substringBefore("."), a.text(R.id.cashout_ed_money))
        // The fee line fills in asynchronously, so the test waits for it before replacing the
        // amount.
        Harness.waitFor("fee of all") { a.text(R.id.cashout_service).isNotEmpty() }
        a.findViewById<EditText>(R.id.cashout_ed_money).setText("100")
        // Fee at 0.6%: 100 × 0.006 = 0.60 yuan, so 100 − 0.60 = 99.40 arrives.
        Harness.waitFor("fee") { a.text(R.id.cashout_service) == "实际到账金额：99.40元，提现服务费0.60元" }
        a.click(R.id.cashout_submit)
        // Submitting finishes the screen and starts the success screen; the newest server record
        // carries money "100.0" and payAccountId "PA1".
        Harness.waitFor("submitted") { a.isFinishing }
        val done = next(a, CashoutSuccesActivity::class.java)
        val record = data.getAsJsonArray("cashRecords").last().asJsonObject
        assertEquals(listOf("100.0", "PA1"), listOf("money", "payAccountId").map { record[it].asString })
        // A freshly opened cash-out screen shows the balance lowered by exactly the 100 withdrawn,
        // within 0.001.
        assertEquals(yuan(before) - 100, yuan(cashOut("13800000001").text(R.id.cashout_useable)), 0.001)

        assertEquals(listOf("提现成功", "提现申请成功，请耐心等待", "返回"), listOf(R.id.title_mid_text, R.id.textView3, R.id.submit).map { done.text(it) })
        done.click(R.id.submit)
        // The success screen's button returns to cash out with FLAG_ACTIVITY_CLEAR_TOP set and
        // finishes itself.
        assertTrue(next(done, CashOutActivity::class.java).intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(done.isFinishing)
    }

    @Test
    fun bankFormChecksInOrderBindsTheCardAndTheStatusPageLeadsBack() {
        Harness.loginAs("13800000001")
        val form = open(CashoutBindBankActivity::class.java)
        val fields = listOf(R.id.bank_name to "张三", R.id.bank_idcard to "440305199001011234", R.id.bank_phone to "13800000001",
            R.id.bank_num to "6222020200001234567")
        // Submit is tapped before each field is filled, so each toast names the first empty field
        // in the order name, ID number, phone, card number; every pass fills one more field.
        listOf("请输入姓名", "请输入身份证号", "请输入手机号码", "请输入银行卡号").zip(fields).forEach { (message, field) ->
            form.click(R.id.submit)
            assertEquals(message, toast())
            form.findViewById<EditText>(field.first).setText(field.second)
        }
        // With all four fields filled the form binds and finishes, and the server then holds
        // exactly one payType 3 account, with the card number as openId and the name as nickName.
        form.click(R.id.submit)
        Harness.waitFor("bound") { form.isFinishing }
        val card = accounts("13800000001").single { it["payType"].asInt == 3 }
        assertEquals(listOf("6222020200001234567", "张三"), listOf(card["openId"].asString, card["nickName"].asString))

        val bound = next(form, BankStatusActivity::class.java)
        assertEquals(listOf("绑定成功", "银行卡绑定成功"), listOf(bound.text(R.id.title_mid_text), bound.text(R.id.success_cont)))
        assertEquals(R.mipmap.bank_bind_success, bound.window.decorView.icon(R.id.imageView2))
        // Exit leads back to cash out, which masks the card to its last four digits, "4567".
        bound.click(R.id.exit)
        val cashOut = next(bound, CashOutActivity::class.java)
        Harness.waitFor("card") { cashOut.text(R.id.cashout_bank_name) == "**** **** **** 4567" }
        assertEquals("更多", cashOut.text(R.id.bank_tv))
        // the bound card is offered for change and takes the withdrawal
        cashOut.click(R.id.bank_tv)
        Harness.settle()
        assertEquals(listOf("更换绑定", "解除绑定"), Harness.texts(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview)))
        // A withdrawal after binding is recorded against the card's payAccountId.
        cashOut.findViewById<EditText>(R.id.cashout_ed_money).setText("10")
        cashOut.click(R.id.cashout_submit)
        Harness.waitFor("submitted") { cashOut.isFinishing }
        assertEquals(card["payAccountId"].asString, data.getAsJsonArray("cashRecords").last().asJsonObject["payAccountId"].asString)
    }

    private val CashOutRecordActivity.list get() = findViewById<RecyclerView>(R.id.recycler)
    /**
     * Waits until the adapter holds exactly n records, counting every loaded page.
     */
    private fun CashOutRecordActivity.rows(n: Int) = Harness.waitFor("$n rows") { (list.adapter as CashoutRecordAdapter).data.size == n }
    private fun CashOutRecordActivity.row(i: Int): View {
        // RecyclerView binds holders only for laid-out positions, so the list scrolls first and
        // then waits until position i has a holder.
        list.scrollToPosition(i)
        Harness.waitFor("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun recordsShowFenAsYuanWithStatesAndIconsPageByPage() {
        (1..8).forEach { i ->
            data.getAsJsonArray("cashRecords").add(JsonObject().apply {
                // These eight records for user 1001, added to the four the server already returns
                // for this login, make twelve: page one shows 10 and page two the other 2.
                mapOf("userId" to "1001", "type" to "1", "money" to "10", "state" to "2", "payType" to "3", "applyDate" to "2020-01-0$i")
                    .forEach { (k, v) -> addProperty(k, v) }
            })
        }
        Harness.loginAs("13800000001")
        val records = open(CashOutRecordActivity::class.java)
        assertEquals(listOf("提现记录", "筛选"), listOf(records.text(R.id.title_mid_text), records.text(R.id.title_right_text)))
        records.rows(10)
        Harness.settle()
        Harness.server.stop() // the load-more fails; its retry (the tap on the failed footer) gets page 2
        // Scrolling to position 10, the load-more footer, starts the load that fails while the
        // server is down.
        records.row(10)
        val more = (records.list.adapter as CashoutRecordAdapter).loadMoreModule
        Harness.waitFor("failed") { more.loadMoreStatus == LoadMoreStatus.Fail }
        Harness.restart()
        // Retried after Harness.restart; the second page brings the total to 12.
        more.loadMoreToLoading()
        records.rows(12)

        // Row 0 is a pending withdrawal of 50.0 with a fee of 0.3 (0.6% of 50), so 49.7 arrives,
        // and it shows no reason row.
        val pending = records.row(0)
        assertEquals(listOf("微信(张三)", "提现金额:50.0", "服务费:0.3", "实际到账：49.7", "提现状态：待审核"), listOf(R.id.cashout_service_type,
            R.id.cashout_money, R.id.cashout_service_money, R.id.cashout_real_money, R.id.cashout_state).map { pending.text(it) })
        assertEquals(R.mipmap.cashout_1, pending.icon(R.id.cashout_type))
        assertEquals(R.mipmap.cashout_wx, pending.payIcon())
        assertTrue(!pending.shown(R.id.cashout_reason))
        // Row 2 is an adjustment: the three money rows show its type, reason and amount, while the
        // amount block and the state are hidden.
        val adjustment = records.row(2)
        assertEquals(listOf("调账类型：活动奖励", "调账原因：推广奖励", "调账金额：20.0"),
            listOf(R.id.cashout_money, R.id.cashout_service_money, R.id.cashout_real_money).map { adjustment.text(it) })
        assertEquals(R.mipmap.cashout_2, adjustment.icon(R.id.cashout_type))
        assertTrue(!adjustment.shown(R.id.cashout_ll) && !adjustment.shown(R.id.cashout_state))
        // Row 11 is on the second page and carries the bank pay icon.
        val bank = records.row(11)
        assertEquals(R.mipmap.cashout_bank, bank.payIcon())
        // a filter after load-more asks for its first page
        filter(records) { choose(R.id.screen_cashout_state, 5); click(R.id.screen_sure) }
        // Only one record matches, and it replaces the twelve loaded rows.
        records.rows(1)
    }

    /** Taps [field] of the filter screen and the [item] of its bottom list. */
    private fun CashoutScreenActivity.choose(field: Int, item: Int) {
        click(field)
        Harness.waitFor("list") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // item is a child index, so it must be among the children the dialog list has laid out.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_listview).getChildAt(item).performClick()
    }

    /** Opens 筛选 of [records], lets [fill] set it and hands its answer back. */
    private fun filter(records: CashOutRecordActivity, fill: CashoutScreenActivity.() -> Unit) {
        // The filter screen is started for a result; Robolectric does not run started activities,
        // so the request intent is opened as a real screen.
        records.click(R.id.title_right_text)
        val request = shadowOf(records).nextStartedActivityForResult
        val screen = open(CashoutScreenActivity::class.java, request.intent).apply(fill)
        // fill must end with sure or reset, which finishes the screen; its result is then
        // delivered to records through receiveResult.
        assertTrue(screen.isFinishing)
        shadowOf(records).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun filterPicksTypeStateAndDatesAndTheRecordsReload() {
        Harness.loginAs("13800000001")
        val records = open(CashOutRecordActivity::class.java)
        records.rows(4)
        // The range runs from 20 days back to today.
        val start = LocalDate.now().minusDays(20)
        filter(records) {
            assertEquals("全部", text(R.id.screen_cashout_type))
            choose(R.id.screen_cashout_type, 1)
            choose(R.id.screen_cashout_state, 5)
            click(R.id.screen_cashout_stardate)
            Harness.pickDate(start)
            click(R.id.screen_cashout_enddate)
            Harness.pickDate(LocalDate.now())
            click(R.id.screen_sure)
            // Type item 1 sends "1", state item 5 sends "4", and the start date goes out in
            // yyyy-MM-dd form.
            assertEquals(listOf("4", "1", start.toString()), listOf("state", "type", "applyStart").map { shadowOf(this).resultIntent.getStringExtra(it) })
        }
        records.rows(1)
        // The single match is a refused record and shows its refusal reason.
        assertEquals("拒绝原因:收款账户信息有误", records.row(0).text(R.id.cashout_reason))
        // The reopened filter shows the earlier picks; reset brings back all four records.
        filter(records) {
            assertEquals(listOf("提现", "已拒绝"), listOf(text(R.id.screen_cashout_type), text(R.id.screen_cashout_state)))
            click(R.id.screen_reset)
        }
        records.rows(4)
        // a state picked before switching to 调账 (whose state row is hidden) filters nothing
        filter(records) { choose(R.id.screen_cashout_state, 5); choose(R.id.screen_cashout_type, 2); click(R.id.screen_sure) }
        // Only the adjustment record is left.
        records.rows(1)
        assertEquals("调账类型：活动奖励", records.row(0).text(R.id.cashout_money))
    }
}
