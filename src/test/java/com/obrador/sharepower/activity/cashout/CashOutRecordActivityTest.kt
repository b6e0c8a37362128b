/*
 * Tests the withdrawal records list reached from the main screen. It covers how each record type
 * and state is drawn, paging ten rows at a time, keeping rows when a load-more fails, and
 * filtering through CashOutScreen. Rows are read by scrolling to a position and waiting for its
 * view holder, because RecyclerView binds only rows near the screen. The filter helper builds
 * CashOutScreen from the intent the list asked for, lets the caller fill it in and hands the
 * result back by hand. Records are added to the server data before the list opens so there are
 * enough to page.
 */
package com.obrador.sharepower.activity.cashout

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonObject
import com.obrador.sharepower.Harness
import com.obrador.sharepower.R
import com.obrador.sharepower.screen.CashOutScreen
import java.time.LocalDate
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

@RunWith(RobolectricTestRunner::class)
class CashOutRecordActivityTest {
    @Before fun setUp() { Harness.start() }
    @After fun stop() = Harness.server.stop()

    private fun fromHome(): CashOutRecordActivity {
        val main = Harness.startMain("13800000001")
        main.findViewById<View>(R.id.main_cashout_record).performClick()
        return Harness.follow(main, CashOutRecordActivity::class.java)
    }

    private val CashOutRecordActivity.list get() = findViewById<RecyclerView>(R.id.recycler)
    /**
     * Counts adapter data, not laid-out children, so off-screen rows are included.
     */
    private val CashOutRecordActivity.rows get() = (list.adapter as CashOutRecordAdapter).data.size

    /**
     * The view itself followed by all its descendants in pre-order.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Scrolls to position i, waits until its holder is bound and returns its view. Later scrolling
     * may recycle that view, so read it before asking for another row.
     */
    private fun CashOutRecordActivity.row(i: Int): View {
        list.scrollToPosition(i)
        Harness.waitFor("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Waits for exactly n rows, then reads each row's amount text in order.
     */
    private fun CashOutRecordActivity.amounts(n: Int): List<String> {
        Harness.waitFor("$n rows") { rows == n }
        return (0 until n).map { row(it).text(R.id.cashout_money) }
    }

    /**
     * The resource id the row's drawable was created from, which Robolectric's shadow records.
     */
    private fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId
    private fun View.stateColor() = findViewById<TextView>(R.id.cashout_state).currentTextColor

    /** Opens 筛选 with the list's filter, lets [choose] fill it in, and hands its answer back. */
    private fun CashOutRecordActivity.filter(choose: CashOutScreen.() -> Unit) {
        findViewById<View>(R.id.title_right_text).performClick()
        // The request intent carries the current filter into the screen, which is why the second
        // filter call finds the earlier choices still set.
        val request = shadowOf(this).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(CashOutScreen::class.java, request.intent).setup().get()
        screen.choose()
        // Both sure and reset must finish the screen before its result is delivered.
        assertTrue(screen.isFinishing)
        shadowOf(this).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun CashOutScreen.pick(row: Int, value: Int) {
        findViewById<View>(row).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // Sets the first NumberPicker in the dialog, then confirms with the button whose text
        // matches.
        picker.all().filterIsInstance<NumberPicker>().first().value = value
        picker.all().first { it is TextView && it.text == "确定" }.performClick()
    }

    private fun CashOutScreen.pickDate(field: Int, date: LocalDate) {
        findViewById<View>(field).performClick()
        Harness.pickDate(date)
        assertEquals(date.toString(), findViewById<TextView>(field).text.toString())
    }

    @Test
    fun recordsShowStatesColoursAndIconsPageByPage() {
        // Eight extra records for user 1001, dated in January 2020 so they sort after the four
        // existing ones. Four plus eight gives 12 rows, a page of ten and then two.
        val older = (1..8).map { i ->
            JsonObject().apply {
                addProperty("id", 100 + i); addProperty("userId", 1001); addProperty("type", 1)
                addProperty("money", 10.0 + i); addProperty("rateMoney", 0.06); addProperty("serviceMoney", 0.06)
                // Record 8 (2020-01-08) has state 5 and lands at row 4, drawn as 放款中. The others
                // have state 3, e.g. row 11 (2020-01-01) drawn as 放款失败.
                addProperty("realMoney", 9.94 + i); addProperty("state", if (i == 8) "5" else "3"); addProperty("payType", "2")
                addProperty("accountInfo", "支付宝(张三)"); addProperty("applyDate", "2020-01-0$i 10:00:00")
                addProperty("billType", "提现"); addProperty("title", "提现"); addProperty("remarks", "")
            }
        }
        older.forEach { Harness.server.data().getAsJsonArray("cashRecords").add(it) }
        val records = fromHome()
        assertEquals("提现记录", records.findViewById<TextView>(R.id.title_mid_text).text.toString())
        assertEquals("筛选", records.findViewById<TextView>(R.id.title_right_text).text.toString())
        Harness.waitFor("first page") { records.rows == 10 }
        Harness.settle()
        // Reaching row 9, the last of the first page, triggers load-more.
        records.row(9)
        Harness.waitFor("second page") { records.rows == 12 }

        val pending = records.row(0)
        // A pending WeChat row: 50.00 − 0.30 = 49.70 arrives.
        assertEquals(listOf("微信(张三)", "提现金额：50.00", "实际到账：49.70", "提现手续费：0.30", "0.30", "未处理"),
            listOf(R.id.cashout_service_type, R.id.cashout_money, R.id.cashout_real_money, R.id.cashout_service_money,
                R.id.cashout_service, R.id.cashout_state).map { pending.text(it) })
        assertEquals(Color.parseColor("#5C5B63"), pending.stateColor())
        assertEquals(R.mipmap.img_wx, pending.icon(R.id.cashout_paytype))
        assertEquals(R.mipmap.icon_cash_out, pending.icon(R.id.cashout_type))
        assertFalse(pending.shows(R.id.cashout_reason_ll))
        // A refused record turns the state red and shows its reason row.
        val refused = records.row(1)
        assertEquals("提现拒绝", refused.text(R.id.cashout_state))
        assertEquals(Color.parseColor("#E84F3D"), refused.stateColor())
        assertTrue(refused.shows(R.id.cashout_reason_ll))
        assertEquals("收款账户信息有误", refused.text(R.id.cashout_reason))
        // An adjustment reuses the amount fields for its type, reason and sum, hides the state row
        // and shows the check row.
        val adjustment = records.row(2)
        assertEquals(listOf("调账", "调账类型：活动奖励", "调账原因：推广奖励", "调账金额：20.0"),
            listOf(R.id.cashout_service_type, R.id.cashout_money, R.id.cashout_real_money, R.id.cashout_check).map { adjustment.text(it) })
        assertFalse(adjustment.shows(R.id.linearLayout_state))
        assertTrue(adjustment.shows(R.id.cashout_check_ll))
        assertEquals(R.mipmap.img_adjustment, adjustment.icon(R.id.cashout_paytype))
        assertEquals(R.mipmap.icon_remove, adjustment.icon(R.id.cashout_type))
        val paid = records.row(3)
        assertEquals("已放款", paid.text(R.id.cashout_state))
        assertEquals(Color.parseColor("#488EFC"), paid.stateColor())
        val lending = records.row(4)
        assertEquals("放款中", lending.text(R.id.cashout_state))
        assertEquals(R.mipmap.img_zfb, lending.icon(R.id.cashout_paytype))
        val last = records.row(11)
        assertEquals("放款失败", last.text(R.id.cashout_state))
        assertEquals("2020-01-01 10:00:00", last.text(R.id.cashout_time))
    }

    @Test
    fun aFailedLoadMoreKeepsTheRowsAndTheRetryAsksForTheSamePage() {
        val cash = Harness.server.data().getAsJsonArray("cashRecords")
        // Eight copies of the first record make 12, so a second page is needed.
        repeat(8) { cash.add(cash[0].deepCopy()) }
        val records = fromHome()
        val more = (records.list.adapter as CashOutRecordAdapter).loadMoreModule
        Harness.waitFor("first page") { records.rows == 10 }
        Harness.settle()
        val token = Harness.sp.getSP("token")
        // A bad token makes the server refuse the next page. The wait accepts either a Fail status
        // or a change in row count so it cannot hang, and the assert then requires the ten rows to
        // remain.
        Harness.sp.putSP("token", "tk-expired")
        records.row(9)
        Harness.waitFor("second page refused") { more.loadMoreStatus == LoadMoreStatus.Fail || records.rows != 10 }
        assertEquals(10, records.rows)

        Harness.sp.putSP("token", token)
        // With the token restored, position 10 is the load-more footer; clicking it retries, and
        // the same second page brings the total to 12.
        records.row(10).performClick()
        Harness.waitFor("retry answered") { more.loadMoreStatus != LoadMoreStatus.Loading }
        assertEquals(12, records.rows)
    }

    @Test
    fun filterByTypeStateAndDatesThenReset() {
        val records = fromHome()
        // Four records before any filter.
        assertEquals(4, records.amounts(4).size)
        val today = LocalDate.now()
        val start = today.minusDays(40)
        val end = today.minusDays(5)

        records.filter {
            assertEquals("全部", findViewById<TextView>(R.id.in_cash_type).text.toString())
            // Position 2 of the type wheel is the withdrawal type.
            pick(R.id.screen_cash_type_ll, 2)
            assertEquals("提现", findViewById<TextView>(R.id.in_cash_type).text.toString())
            pickDate(R.id.in_order_create_starttime, start)
            pickDate(R.id.in_order_create_endtime, end)
            findViewById<View>(R.id.screen_sure).performClick()
        }
        // The type and the range from 40 to 5 days ago keep two withdrawals, 100.00 and 300.00.
        assertEquals(listOf("提现金额：100.00", "提现金额：300.00"), records.amounts(2))

        records.filter {
            assertEquals("提现", findViewById<TextView>(R.id.in_cash_type).text.toString())
            assertEquals(end.toString(), findViewById<TextView>(R.id.in_order_create_endtime).text.toString())
            // Position 4 of the state wheel is the refused state, leaving one row.
            pick(R.id.screen_cash_ll, 4)
            assertEquals("提现拒绝", findViewById<TextView>(R.id.in_cash_state).text.toString())
            findViewById<View>(R.id.screen_sure).performClick()
        }
        assertEquals(listOf("提现金额：100.00"), records.amounts(1))

        // Reset clears every field and brings back all four records.
        records.filter { findViewById<View>(R.id.screen_reset).performClick() }
        assertEquals(4, records.amounts(4).size)
    }
}
