/*
 * Checks the store income list opened from the home screen's statistics entry: first for the
 * default range, then filtered through IncomeScreen by store name and dates, and finally after a
 * reset. The header in static_ll holds three totals, and each row shows a store's name, phone,
 * income, order count and refund. A filter starts from the title's right text. The test follows
 * the started IncomeScreen, fills it, and then hands its result back with receiveResult.
 */
package com.obrador.sharepower.activity.store

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrador.lib_base.widget.TitleView
import com.obrador.sharepower.Harness
import com.obrador.sharepower.R
import com.obrador.sharepower.screen.IncomeScreen
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreIncomeActivityTest {
    private lateinit var income: StoreIncomeActivity
    /**
     * Read again on each use, so it always gives the current recycler's adapter.
     */
    private val adapter get() = income.findViewById<RecyclerView>(R.id.recycler).adapter as StoreIncomeAdapter

    @Before fun setUp() {
        Harness.start()
        val main = Harness.startMain("13800000001")
        main.findViewById<TextView>(R.id.main_my_statics).performClick()
        income = Harness.follow(main, StoreIncomeActivity::class.java)
    }

    @After fun stop() = Harness.server.stop()

    /** The rows shown once the header shows [totals]. */
    private fun rowsWith(vararg totals: String): List<List<String>> {
        // Keeps the header texts at positions 0, 2 and 4, which are compared against the expected
        // totals.
        val header = { Harness.texts(income.findViewById(R.id.static_ll)).filterIndexed { i, _ -> i % 2 == 0 } }
        Harness.waitFor("totals") { header() == totals.toList() }
        // The totals arrive first, and settle then lets the rows bind before they are read.
        Harness.settle()
        val recycler = income.findViewById<RecyclerView>(R.id.recycler)
        // Reads one child per adapter item, so every row must be on screen.
        return (0 until adapter.data.size).map { Harness.texts(recycler.getChildAt(it)) }
    }

    private fun filter(fill: (IncomeScreen) -> Unit): IncomeScreen {
        income.findViewById<TitleView>(R.id.titleView).rightText.performClick()
        // Peeked, not consumed, so follow can still take the start, and the same request is later
        // paired with the result.
        val request = shadowOf(income).peekNextStartedActivity()
        val screen = Harness.follow(income, IncomeScreen::class.java)
        fill(screen)
        // Feeds IncomeScreen's own result code and intent back to StoreIncomeActivity.
        shadowOf(income).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return screen
    }

    @Test
    fun showsIncomeForTheDefaultRangeThenForAChosenStoreAndRange() {
        // The totals add up the rows: income 40.0 + 20.0 + 19.0 = 79.0, refunds 4.0 + 4.5 + 0.0 =
        // 8.5, orders 5 + 4 + 2 = 11.
        assertEquals(listOf(
            listOf("星光咖啡馆", "13900000101", "收益：40.0", "订单：5", "退款：4.0"),
            listOf("悦来火锅", "13900000102", "收益：20.0", "订单：4", "退款：4.5"),
            listOf("新华书店", "13900000103", "收益：19.0", "订单：2", "退款：0.0")), rowsWith("79.0", "8.5", "11"))

        val today = LocalDate.now()
        filter { screen ->
            assertEquals(listOf("", today.minusDays(32).toString(), today.minusDays(1).toString()),
                listOf(R.id.in_order_store_name, R.id.in_order_create_starttime, R.id.in_order_create_endtime).map { screen.findViewById<TextView>(it).text.toString() })
            screen.findViewById<EditText>(R.id.in_order_store_name).setText("火锅")
            screen.findViewById<View>(R.id.in_order_create_starttime).performClick()
            Harness.pickDate(today.minusDays(7))
            screen.findViewById<View>(R.id.in_order_create_endtime).performClick()
            Harness.pickDate(today.minusDays(2))
            screen.findViewById<View>(R.id.screen_sure).performClick()
        }
        // Only 悦来火锅 matches "火锅". From 7 to 2 days ago it had 9.5 income, 2.5 refund and 2 orders,
        // and the header totals equal that single row.
        assertEquals(listOf(listOf("悦来火锅", "13900000102", "收益：9.5", "订单：2", "退款：2.5")), rowsWith("9.5", "2.5", "2"))

        val reset = filter { it.findViewById<View>(R.id.screen_reset).performClick() }
        // Reset returns empty strings for all three keys rather than leaving the extras out.
        assertEquals(listOf("", "", ""), listOf("storeName", "startDate", "endDate").map { shadowOf(reset).resultIntent.getStringExtra(it) })
        // With no date bounds, more orders count: totals of 115.0 income, 8.5 refund and 17
        // orders, still across three stores.
        assertEquals(3, rowsWith("115.0", "8.5", "17").size)
    }
}
