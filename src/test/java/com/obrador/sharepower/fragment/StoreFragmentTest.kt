/*
 * Exercises the store tab of MainActivity against the Harness server. It checks the summary
 * counters, the store rows, and the device list each row expands. It then checks paging after new
 * stores are added to the server data, opening a store's detail, a store without devices, and the
 * empty page. openStoreTab finds the fragment and keeps it in the store field, so it must run
 * before the recycler getter or any use of store.
 */
package com.obrador.sharepower.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.obrador.sharepower.Harness
import com.obrador.sharepower.MainActivity
import com.obrador.sharepower.R
import com.obrador.sharepower.activity.store.StoreDetailActivity
import com.obrador.sharepower.fragment.adapter.StoreChildAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreFragmentTest {
    private lateinit var main: MainActivity
    private lateinit var store: StoreFragment
    /**
     * These are getters, so each access looks the view up again on the current fragment and data.
     */
    private val recycler get() = store.requireView().findViewById<RecyclerView>(R.id.recycler)
    /**
     * This is the live array in the server data; editing it changes what the next request returns.
     */
    private val stores get() = Harness.server.data().getAsJsonArray("stores")

    @Before fun setUp() { Harness.start() }
    @After fun stop() = Harness.server.stop()

    private fun openStoreTab(phone: String) {
        main = Harness.startMain(phone)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.storeFragment
        Harness.waitFor("store tab") {
            // The condition also assigns store as a side effect once the fragment exists.
            main.supportFragmentManager.fragments.filterIsInstance<StoreFragment>().firstOrNull()?.also { store = it }?.view != null
        }
    }

    private fun pullToRefresh() {
        // Settling on both sides of autoRefresh lets pending work finish first and the refresh
        // request run afterwards.
        Harness.settle()
        store.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefresh()
        Harness.settle()
    }

    @Test
    fun listsTheStoresPageByPageWithTheirDevicesAndOpensTheDetail() {
        openStoreTab("13800000001")
        val view = store.requireView()
        val adapter = store.storeAdapter!!
        // Waits on both the list size and a header counter, so neither the list nor the summary is
        // read before it has arrived.
        Harness.waitFor("stores") { adapter.data.size == 3 && view.findViewById<TextView>(R.id.line_refund).text == "1" }
        // The header counters are listed in order: device orders, device refunds, line orders,
        // line refunds.
        assertEquals(listOf("12", "2", "5", "1"), listOf(R.id.device_order, R.id.device_refund, R.id.line_order, R.id.line_refund).map { view.findViewById<TextView>(it).text.toString() })
        Harness.settle()
        assertEquals(listOf("星光咖啡馆", "编号：S101", "设备：2", "离线：1", "充电线：2", "订单：9", "设备明细"), Harness.texts(recycler.getChildAt(0)))

        // Tapping the arrow requests the store's devices; child_ll becomes visible only once they
        // arrive.
        recycler.getChildAt(0).findViewById<View>(R.id.store_down).performClick()
        val devices = recycler.getChildAt(0).findViewById<View>(R.id.child_ll)
        Harness.waitFor("devices") { devices.visibility == View.VISIBLE }
        Harness.settle()
        assertEquals(listOf("D101001", "6口机柜", "在线", "订单：4", "退款：0", "D101002", "12口机柜", "离线", "订单：2", "退款：1"), Harness.texts(devices))

        // Adds 9 stores (ids 201 to 209) to the 3 already listed, making 12. A first page of 10
        // leaves two for the second page, the last of which is 分店8.
        repeat(9) { stores.add(JsonParser.parseString("""{"storeId":${201 + it},"userId":1001,"storeName":"分店$it","storeCode":"S${201 + it}","devices":[],"lines":[]}""")) }
        pullToRefresh()
        Harness.waitFor("first page") { adapter.data.size == 10 }
        recycler.scrollToPosition(adapter.itemCount - 1)
        Harness.settle()
        Harness.waitFor("second page") { adapter.data.size == 12 }
        assertEquals("分店8", adapter.data.last().storeName)
        // All 12 rows are loaded, so load-more ends instead of offering another page.
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)

        recycler.scrollToPosition(0)
        Harness.settle()
        // Clicking a row opens the detail with the store id passed as the string "101".
        recycler.getChildAt(0).performClick()
        assertEquals("101", Harness.follow(main, StoreDetailActivity::class.java).intent.getStringExtra("storeId"))
    }

    @Test
    fun aStoreWithoutDevicesStaysCollapsedAndNoStoresShowTheEmptyPage() {
        // Store 104's devices are emptied before the second user logs in, so the first load
        // already sees no devices.
        val own = stores.first { it.asJsonObject["storeId"].asInt == 104 }
        own.asJsonObject.getAsJsonArray("devices").run { while (size() > 0) remove(0) }
        openStoreTab("13800000002")
        Harness.waitFor("store") { store.storeAdapter!!.data.size == 1 }
        Harness.settle()
        val row = recycler.getChildAt(0)
        val children = row.findViewById<RecyclerView>(R.id.store_recycler).adapter as StoreChildAdapter
        var answered = false
        // The child adapter's onChanged shows that the device request has answered, even though
        // nothing visible changes.
        children.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { answered = true } })
        row.findViewById<View>(R.id.store_down).performClick()
        Harness.waitFor("devices") { answered }
        // With zero devices, the expanded part stays GONE.
        assertEquals(View.GONE, row.findViewById<View>(R.id.child_ll).visibility)

        // Removing the user's only listed store makes the refresh return an empty list and show
        // the empty page.
        stores.remove(own)
        pullToRefresh()
        Harness.waitFor("no stores") { store.storeAdapter!!.data.isEmpty() }
        Harness.settle()
        assertEquals(listOf("暂无数据"), Harness.texts(recycler))
    }
}
