/*
 * Walks the bill and order screens, each started by an explicit intent, against the Harness
 * server. It covers the bill list with its date range, totals and paging, including a failed
 * load-more that is retried. It also covers an empty range, the bill detail list with its filter
 * screen and the result that comes back, the filter screen's reset, and the two order pages that
 * copy a number to the clipboard. setUp starts the server, logs in the first user and zeroes a
 * static click-time field.
 */
package com.obrador.sharepower.old

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.obrador.lib_base.widget.TitleView
import com.obrador.sharepower.Harness
import com.obrador.sharepower.R
import com.obrador.sharepower.activity.billacyicity.BillActivity
import com.obrador.sharepower.activity.billacyicity.BillAdapter
import com.obrador.sharepower.activity.billacyicity.BillDetailActivity
import com.obrador.sharepower.activity.billacyicity.BillScreenActivity
import com.obrador.sharepower.activity.orderactivity.OrderDetailActivity
import com.obrador.sharepower.activity.orderactivity.OrderLineDetailActivity
import com.xc.lib_common_ui.base.BaseActivity
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The other version's bill list, bill detail with its filter, and order pages, started by explicit intents. */
@RunWith(RobolectricTestRunner::class)
class OldBillScreensTest {
    /**
     * Expected dates are built from this value, so rows are checked relative to the day the test
     * runs.
     */
    private val today = LocalDate.now()

    @Before fun setUp() {
        Harness.start()
        Harness.loginAs("13800000001")
        // the 查询 guard keeps its last click time in a static field across tests
        BaseActivity::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    @After fun stop() = Harness.server.stop()

    /**
     * Every extra is passed as a String.
     */
    private fun <T : Activity> start(type: Class<T>, vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(type, Intent(Harness.app, type).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /**
     * Waits for exactly count rows, settles so they are laid out, then reads each child's texts by
     * position, so all count rows must be on screen.
     */
    private fun rows(activity: Activity, count: Int): List<List<String>> {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        Harness.waitFor("$count rows") { (recycler.adapter as BaseQuickAdapter<*, *>).data.size == count }
        Harness.settle()
        return (0 until count).map { Harness.texts(recycler.getChildAt(it)) }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * Reads the text of the first item of the primary clip.
     */
    private fun clip() = (Harness.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun billListShowsTheRangeTotalsAndDaysLoadsMoreAndOpensADay() {
        val bill = start(BillActivity::class.java)
        val adapter = bill.findViewById<RecyclerView>(R.id.recycler).adapter as BillAdapter
        // Row 1 is the first bill row, for yesterday with today as its posting date. Its net is
        // 12.5 − 4.0 = 8.5, and the default range holds six rows.
        assertEquals(listOf("账单日期：${today.minusDays(1)}", "出账日期：$today", "12.5", "4.0", "8.5", "收入(元)", "退款(元)", "收益(元)"), rows(bill, 6)[1])
        // The totals obey the same rule: 53.0 − 6.5 = 46.5.
        assertEquals(listOf("53.0", "6.5", "46.5"), listOf(R.id.tv_incomeMoney, R.id.tv_refundMoney, R.id.tv_earnMoney).map { text(bill, it) })

        bill.findViewById<View>(R.id.bill_star_date).performClick()
        // The new range runs from 59 days ago to yesterday.
        Harness.pickDate(today.minusDays(59))
        bill.findViewById<View>(R.id.bill_end_date).performClick()
        Harness.pickDate(today.minusDays(1))
        bill.findViewById<View>(R.id.bill_screen).performClick()
        // The income total of 106.0 shows the answer is for the new range, not the earlier list,
        // which also had data.
        Harness.waitFor("first page") { adapter.data.size == 10 && text(bill, R.id.tv_incomeMoney) == "106.0" }
        Harness.settle()
        Harness.server.stop() // the load-more fails; its retry (the tap on the failed footer) gets the second page
        // Scrolling to the end triggers load-more, which fails while the server is down.
        bill.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(adapter.itemCount - 1)
        Harness.settle()
        Harness.waitFor("failed") { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        Harness.restart()
        // loadMoreToLoading asks for the same page again, now that the server is back.
        adapter.loadMoreModule.loadMoreToLoading()
        Harness.waitFor("second page") { adapter.data.size == 14 }
        // The last of the 14 rows is the start of the range, so paging covers the whole range from
        // newest to oldest.
        assertEquals(today.minusDays(59).toString(), adapter.data.last().reportTime)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)

        bill.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(0)
        Harness.settle()
        bill.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        // Clicking a bill day opens its detail with that day in the "billdate" extra.
        assertEquals(today.minusDays(1).toString(), Harness.follow(bill, BillDetailActivity::class.java).intent.getStringExtra("billdate"))
    }

    @Test
    fun billListShowsTheEmptyViewForARangeWithNoBills() {
        val bill = start(BillActivity::class.java)
        // Waiting for the first six rows keeps the initial load from overlapping the range query.
        rows(bill, 6)
        Harness.settle()
        bill.findViewById<View>(R.id.bill_star_date).performClick()
        Harness.pickDate(today.minusDays(100))
        bill.findViewById<View>(R.id.bill_end_date).performClick()
        Harness.pickDate(today.minusDays(90))
        bill.findViewById<View>(R.id.bill_screen).performClick()
        // The total falling to 0.0 marks the empty answer.
        Harness.waitFor("no bills") { text(bill, R.id.tv_incomeMoney) == "0.0" }
        assertEquals(0, (bill.findViewById<RecyclerView>(R.id.recycler).adapter as BillAdapter).data.size)
        assertTrue(Harness.texts(bill.window.decorView).contains("暂无数据"))
    }

    @Test
    fun billDetailListsTheDaysOrdersFiltersThemAndOpensTheirPages() {
        val detail = start(BillDetailActivity::class.java, "billdate" to today.toString())
        val title = detail.findViewById<TitleView>(R.id.title_view)
        assertEquals("账单明细" to "筛选", title.midText.text.toString() to title.rightText.text.toString())
        // Orders are listed newest first.
        assertEquals(listOf(listOf("SP1002", "收入", "$today 11:40:00", "￥3.0"), listOf("SP1001", "收入", "$today 09:15:00", "￥6.0")), rows(detail, 2))
        // SP1002 is a charging line (三合一充电线, code 1 in DEVICE_NAME): its own order page
        Harness.waitFor("device dictionary") { Harness.sp.getSP("DEVICE_NAME").isNotEmpty() }
        // After the device dictionary is cached, SP1002, a line order, opens the line order page
        // with its id in "oderId".
        detail.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        assertEquals("SP1002", Harness.follow(detail, OrderLineDetailActivity::class.java).intent.getStringExtra("oderId"))

        title.rightText.performClick()
        // peek leaves the intent in the queue, so follow can still start the screen; the same
        // intent is needed later to deliver the result.
        val request = shadowOf(detail).peekNextStartedActivity()
        val screen = Harness.follow(detail, BillScreenActivity::class.java)
        assertEquals("全部", text(screen, R.id.bill_type))
        screen.findViewById<EditText>(R.id.bill_oderid).setText("SP1001")
        screen.findViewById<View>(R.id.bill_type).performClick()
        Harness.settle()
        // Item 1 in the type dialog comes back as type "1", since item 0 is the "all" entry.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_listview).getChildAt(1).performClick()
        screen.findViewById<View>(R.id.screen_sure).performClick()
        assertEquals("SP1001" to "1", shadowOf(screen).resultIntent.let { it.getStringExtra("orderId") to it.getStringExtra("type") })
        // receiveResult hands the filter screen's result back to the detail as an activity result,
        // which reloads it with the filter.
        shadowOf(detail).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        Harness.waitFor("filtered") { (detail.findViewById<RecyclerView>(R.id.recycler).adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        Harness.settle()
        // The single remaining order, SP1001, opens the device order page instead of the line
        // page.
        detail.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        assertEquals("SP1001", Harness.follow(detail, OrderDetailActivity::class.java).intent.getStringExtra("oderId"))
    }

    @Test
    fun billFilterShowsTheTypeItWasGivenAndResetsToAll() {
        // Type code "2" is shown as the refund label, the same mapping Convert.billState uses.
        val screen = start(BillScreenActivity::class.java, "orderId" to "SP1004", "type" to "2")
        assertEquals("SP1004" to "退款", text(screen, R.id.bill_oderid) to text(screen, R.id.bill_type))
        // Reset returns RESULT_OK with an empty order id and type, then finishes.
        screen.findViewById<View>(R.id.screen_reset).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("" to "", shadowOf(screen).resultIntent.let { it.getStringExtra("orderId") to it.getStringExtra("type") })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun orderDetailShowsTheOrderAndCopiesItsTradeNumber() {
        // The expected trade number is read from the server data rather than written into the
        // test.
        val more = Harness.server.data().getAsJsonObject("orderDetails").getAsJsonObject("SP1001")
        val page = start(OrderDetailActivity::class.java, "oderId" to "SP1001")
        Harness.waitFor("order") { text(page, R.id.order_detail_ordernum) == "SP1001" }
        assertEquals(more["tradeNo"].asString, text(page, R.id.order_detail_payid))
        assertEquals(listOf("微信", "已支付", "1小时35分钟", "6.0元", "6.0元", "2.0元/1小时", "星光咖啡馆", "D101001", "$today 09:15:00", "$today 07:40:00"),
            listOf(R.id.order_detail_paytype, R.id.order_detail_state, R.id.order_detail_lend_duration, R.id.order_detail_realMoney, R.id.order_detail_myEarnings, R.id.order_detail_price,
                R.id.order_detail_lend_name, R.id.order_detail_lend_deviceid, R.id.order_detail_pay_time, R.id.order_detail_lend_time).map { text(page, it) })
        // Copy puts the trade number on the clipboard; the line order page copies the order number
        // instead.
        page.findViewById<View>(R.id.copy_payorder).performClick()
        assertEquals(more["tradeNo"].asString, clip())
    }

    @Test
    fun lineOrderDetailShowsThePackageAndCopiesTheOrderNumber() {
        val page = start(OrderLineDetailActivity::class.java, "oderId" to "SP1002")
        Harness.waitFor("order") { text(page, R.id.order_detail_ordernum) == "SP1002" }
        assertEquals(listOf("支付宝", "三合一充电线套餐", "3.0元", "0.0元", "3.0元", "L101001", "$today 11:40:00"),
            listOf(R.id.order_detail_paytype, R.id.order_detail_name, R.id.order_detail_realMoney, R.id.order_detail_refundMoney,
                R.id.order_detail_myEarnings, R.id.order_detail_lend_deviceid, R.id.order_detail_pay_time).map { text(page, it) })
        page.findViewById<View>(R.id.copy_order).performClick()
        assertEquals("SP1002", clip())
    }
}
