/*
 * Starts BillDetailActivity directly, after logging in, with a billDate extra for yesterday. It
 * then checks the day's orders and the order-type filter. The filter helper runs a round trip
 * through BillScreen: click the title's right text, follow the started activity, let the caller
 * fill it in, then deliver the screen's result back to the detail activity by hand. Robolectric
 * does not pass results between activities on its own. A reset through the same helper must bring
 * back every order.
 */
package com.obrador.sharepower.activity.bill

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrador.lib_base.widget.TitleView
import com.obrador.sharepower.Harness
import com.obrador.sharepower.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BillDetailActivityTest {
    private lateinit var detail: BillDetailActivity
    private val day = LocalDate.now().minusDays(1)
    private val adapter get() = detail.findViewById<RecyclerView>(R.id.recycler).adapter as BillDetailAdapter

    @Before fun setUp() {
        Harness.start()
        Harness.loginAs("13800000001")
        val intent = Intent(Harness.app, BillDetailActivity::class.java).putExtra("billDate", day.toString())
        detail = Robolectric.buildActivity(BillDetailActivity::class.java, intent).setup().get()
    }

    @After fun stop() = Harness.server.stop()

    /**
     * Waits until the adapter holds exactly count items, settles the layout, then returns each
     * row's texts. All count rows must be visible children at once for getChildAt to reach them.
     */
    private fun orders(count: Int): List<List<String>> {
        Harness.waitFor("$count orders") { adapter.data.size == count }
        Harness.settle()
        val recycler = detail.findViewById<RecyclerView>(R.id.recycler)
        return (0 until count).map { Harness.texts(recycler.getChildAt(it)) }
    }

    private fun filter(fill: (BillScreen) -> Unit) {
        detail.findViewById<TitleView>(R.id.titleView).rightText.performClick()
        // Peeking leaves the intent for follow to consume, while the same intent is still needed
        // as the request that receiveResult matches.
        val request = shadowOf(detail).peekNextStartedActivity()
        val screen = Harness.follow(detail, BillScreen::class.java)
        fill(screen)
        shadowOf(detail).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * Depth-first search returning the first view, in pre-order, that passes test, or null when
     * none does.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    @Test
    fun listsTheOrdersOfTheDayAndFiltersThemByType() {
        // Newest first: order SP1004 appears twice, as income at 18:30 and as a refund at 19:10.
        assertEquals(listOf(
            listOf("订单号：SP1004", "退款", "$day 19:10:00", "4.0"),
            listOf("订单号：SP1004", "收入", "$day 18:30:00", "4.0"),
            listOf("订单号：SP1003", "收入", "$day 12:05:00", "8.5")), orders(3))

        filter { screen ->
            assertEquals(View.GONE, screen.findViewById<View>(R.id.screen_store_ll).visibility)
            screen.findViewById<View>(R.id.screen_order_type_ll).performClick()
            val picker = ShadowDialog.getLatestDialog().window!!.decorView
            (find(picker) { it is NumberPicker } as NumberPicker).value = 1
            find(picker) { it is TextView && it.text == "确定" }!!.performClick()
            assertEquals("退款", screen.findViewById<TextView>(R.id.in_order_type).text)
            screen.findViewById<View>(R.id.screen_sure).performClick()
        }
        // Only the refund entry survives the filter.
        assertEquals(listOf("订单号：SP1004", "退款", "$day 19:10:00", "4.0"), orders(1)[0])

        filter { it.findViewById<View>(R.id.screen_reset).performClick() }
        // Resetting the filter restores all three orders.
        assertEquals(3, orders(3).size)
    }
}
