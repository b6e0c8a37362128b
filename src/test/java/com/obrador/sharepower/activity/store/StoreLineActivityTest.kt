/*
 * Exercises the charging-line list screen for store 101 against the Harness server. The test adds
 * lines to that store in the server data, then starts the activity with the store id as an extra.
 * It checks the title and the first row, then scrolls to the end so the remaining rows load and
 * load-more stops.
 */
package com.obrador.sharepower.activity.store

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonParser
import com.obrador.lib_base.widget.TitleView
import com.obrador.sharepower.Harness
import com.obrador.sharepower.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreLineActivityTest {
    @Before fun setUp() { Harness.start(); Harness.loginAs("13800000001") }
    @After fun stop() = Harness.server.stop()

    @Test
    fun listsTheStoreLinesPageByPage() {
        // This edits the live array in the server data before the activity starts, so the screen's
        // very first request already sees the added lines.
        val lines = Harness.server.data().getAsJsonArray("stores").first { it.asJsonObject["storeId"].asInt == 101 }.asJsonObject.getAsJsonArray("lines")
        // Ten ids from L101900 to L101909 are added. The final count of 12 means the store already
        // has two lines, so a first page of 10 leaves 2 rows for the second page.
        repeat(10) { lines.add(JsonParser.parseString("""{"deviceId":"L10190$it","deviceTypeName":"安卓充电线","deviceType":"3","state":1}""")) }
        val intent = Intent(Harness.app, StoreLineActivity::class.java).putExtra("storeId", "101")
        val activity = Robolectric.buildActivity(StoreLineActivity::class.java, intent).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        val adapter = recycler.adapter as StoreLineAdapter
        // Rows are read from laid-out children, so the data must arrive and the views settle
        // before getChildAt(0) is used.
        Harness.waitFor("first page") { adapter.data.size == 10 }
        Harness.settle()
        assertEquals("充电线明细", activity.findViewById<TitleView>(R.id.titleView).midText.text)
        // The first row is one of the store's existing lines, not an added one.
        assertEquals(listOf("三合一充电线", "L101001", "累计成功订单：2"), Harness.texts(recycler.getChildAt(0)))

        // Scrolling to the last item is what triggers the adapter's load-more for the next page.
        recycler.scrollToPosition(adapter.itemCount - 1)
        Harness.settle()
        Harness.waitFor("second page") { adapter.data.size == 12 }
        assertEquals("L101909", adapter.data.last().deviceId)
        // With all 12 rows fetched, load-more must report End rather than waiting for another
        // page.
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
    }
}
