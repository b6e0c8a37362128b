/*
 * Exercises the bill list reached from the main screen's bill button: the default date range, the
 * per-day rows, paging, pull-to-refresh and opening a day's details. Rows and header totals come
 * from the Harness server's orders. Because of that, the test waits for counts and totals to match
 * rather than sleeping, and calls settle so the RecyclerView lays out its children before they are
 * read. Midway, an order is added to the server data, and the refresh must then show the new
 * totals.
 */
package com.obrador.sharepower.activity.bill

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonParser
import com.obrador.sharepower.Harness
import com.obrador.sharepower.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillActivityTest {
    private lateinit var bill: BillActivity
    /**
     * Both getters look the view and adapter up again on each use, so they always reflect the
     * current activity state.
     */
    private val recycler get() = bill.findViewById<RecyclerView>(R.id.recycler)
    private val adapter get() = recycler.adapter as BillAdapter
    private val today = LocalDate.now()

    @Before fun setUp() {
        Harness.start()
        val main = Harness.startMain("13800000001")
        main.findViewById<TextView>(R.id.main_my_bill).performClick()
        bill = Harness.follow(main, BillActivity::class.java)
    }

    @After fun stop() = Harness.server.stop()

    /**
     * Keeps the texts at even positions 0, 2 and 4 of the header. In every expectation below the
     * first minus the second gives the third, e.g. 53.0 − 6.5 = 46.5.
     */
    private fun header(): List<String> = Harness.texts(bill.findViewById(R.id.linearLayout5)).filterIndexed { i, _ -> i % 2 == 0 }

    @Test
    fun listsTheDayBillsOfAChosenRangeWithTotals() {
        // The default range is the last seven days, as the start field asserted next shows; it
        // yields six day rows.
        Harness.waitFor("last week") { adapter.data.size == 6 && header() == listOf("53.0", "6.5", "46.5") }
        Harness.settle()
        assertEquals(listOf(today.minusDays(7).toString(), today.toString()), listOf(R.id.start_time, R.id.end_time).map { bill.findViewById<TextView>(it).text.toString() })
        // Today's row is not billed yet, so it shows the unbilled text and hides outbilltv.
        // Yesterday's row has income 12.5 minus refund 4.0 = earnings 8.5.
        assertEquals(listOf(today.toString(), "出账日期：", "未出账", "收入：9.0", "退款：0.0", "收益：9.0"), Harness.texts(recycler.getChildAt(0)))
        assertEquals(View.GONE, recycler.getChildAt(0).findViewById<View>(R.id.outbilltv).visibility)
        assertEquals(listOf(today.minusDays(1).toString(), "出账日期：", today.toString(), "收入：12.5", "退款：4.0", "收益：8.5"), Harness.texts(recycler.getChildAt(1)))
        assertEquals(View.VISIBLE, recycler.getChildAt(1).findViewById<View>(R.id.outbilltv).visibility)

        bill.findViewById<View>(R.id.start_time).performClick()
        Harness.pickDate(today.minusDays(59))
        bill.findViewById<View>(R.id.end_time).performClick()
        Harness.pickDate(today.minusDays(1))
        // The search button is found as the fourth child of linearLayout6, so the text assertion
        // guards against that layout changing.
        val search = bill.findViewById<ViewGroup>(R.id.linearLayout6).getChildAt(3) as TextView
        assertEquals("查询", search.text)
        search.performClick()
        // The 59-day range returns ten rows on the first page. Scrolling to the last row triggers
        // load-more, which brings the total to 14 and then reports End.
        Harness.waitFor("first page") { adapter.data.size == 10 && header() == listOf("106.0", "8.5", "97.5") }
        Harness.settle()
        recycler.scrollToPosition(adapter.itemCount - 1)
        Harness.settle()
        Harness.waitFor("second page") { adapter.data.size == 14 }
        assertEquals(today.minusDays(59).toString(), adapter.data.last().billDate)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)

        // A 5.0 order dated four days ago raises income 106.0 → 111.0 and earnings 97.5 → 102.5,
        // while refunds stay 8.5. Refresh reloads only the first page, so the count returns to
        // ten.
        Harness.server.data().getAsJsonArray("orders").add(JsonParser.parseString(
            """{"orderId":"SP3001","storeId":101,"deviceId":"D101001","money":5.0,"type":"1","kind":"device","payDate":"${today.minusDays(4)} 10:00:00"}"""))
        // Scrolling back to the top makes getChildAt(0) below the first row again.
        recycler.scrollToPosition(0)
        Harness.settle()
        bill.findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefresh()
        Harness.settle()
        Harness.waitFor("refreshed") { adapter.data.size == 10 && header() == listOf("111.0", "8.5", "102.5") }
        assertEquals(today.minusDays(4).toString(), adapter.data[3].billDate)
        Harness.settle()
        recycler.getChildAt(0).performClick()
        // The range ends yesterday, so the first row and the detail screen's billDate extra are
        // yesterday's date.
        assertEquals(today.minusDays(1).toString(), Harness.follow(bill, BillDetailActivity::class.java).intent.getStringExtra("billDate"))
    }
}
