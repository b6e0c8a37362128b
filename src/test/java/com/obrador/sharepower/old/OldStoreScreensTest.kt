/*
 * Tests the store detail and charging line screens against the Harness server and checks what they
 * show against the server's store 101 record. setUp starts the Harness and then the main screen,
 * because the store pages read the device and person dictionaries that main stores. The detail
 * test covers dialing both phones, the zoomed photo, the link to the lines and the photo change
 * from permission through choice list, gallery pick and crop to upload. The line test pages the
 * list through a load-more that fails and is retried.
 */
package com.obrador.sharepower.old

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonParser
import com.obrador.lib_base.baseactivity.BigImgActivity
import com.obrador.sharepower.Harness
import com.obrador.sharepower.R
import com.obrador.sharepower.activity.storeactivity.StoreDetailActivity
import com.obrador.sharepower.activity.storeactivity.StoreLineActivity
import com.obrador.sharepower.activity.storeactivity.StoreLineAdapter
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The other version's store detail (S12) and charging lines (S13), started by explicit intents. */
@RunWith(RobolectricTestRunner::class)
class OldStoreScreensTest {
    @Before fun setUp() {
        Harness.start()
        // the running app's main screen stores the dictionaries a store page reads when it opens
        Harness.startMain("13800000001")
        Harness.waitFor("dictionaries") { listOf("DEVICE_NAME", "STORE_PERSON_TYPE").all { Harness.sp.getSP(it).isNotEmpty() } }
    }

    @After fun stop() = Harness.server.stop()

    /**
     * Reads store 101 from the server data on each call, so later changes such as a new photo are
     * seen.
     */
    private fun store101() = Harness.server.data().getAsJsonArray("stores").map { it.asJsonObject }.first { it["storeId"].asInt == 101 }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Taps the photo, checks that BigImgActivity is started and returns its zoomImg extra.
     */
    private fun zoomed(detail: StoreDetailActivity): String? {
        detail.findViewById<View>(R.id.store_detail_img).performClick()
        val big = shadowOf(detail).nextStartedActivity
        assertEquals(BigImgActivity::class.java.name, big.component?.className)
        return big.getStringExtra("zoomImg")
    }

    /**
     * Writes a size-by-size JPEG at quality 90, so the pick and crop answers point at a real
     * image.
     */
    private fun jpeg(file: File, size: Int): File {
        file.outputStream().use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    @Test
    fun storeDetailShowsTheStoreCallsItsPeopleAndChangesItsPhoto() {
        val intent = Intent(Harness.app, StoreDetailActivity::class.java).putExtra("businessId", "101").putExtra("storeId", "101")
        val detail = Robolectric.buildActivity(StoreDetailActivity::class.java, intent).setup().get()
        // The store name arrives with the detail answer, so the checks wait for it.
        Harness.waitFor("store detail") { text(detail, R.id.store_detail_name) == "星光咖啡馆" }
        // The expected texts are in the same order as the view ids below.
        assertEquals(listOf("S101", "已部署", "广东省深圳市南山区", "科技园南路8号", "科技园南路", "8号", "餐饮", "否", "2024-03-01-2029-03-01", "2.0元/小时", "20.0元", "0.0元",
            "已参与", "店长", "王店长", "13900000101", "张三便利店", "13800000001"),
            listOf(R.id.store_detail_id, R.id.store_detail_status, R.id.store_detail_area, R.id.store_detail_address, R.id.store_detail_street, R.id.store_detail_house, R.id.store_detail_type,
                R.id.store_detail_chain, R.id.store_detail_dotime, R.id.store_detail_unitprice, R.id.store_detail_high_price, R.id.store_detail_expense,
                R.id.store_detail_is_percent, R.id.store_person_type, R.id.store_person_name, R.id.store_person_phone, R.id.store_person_agent_name,
                R.id.store_person_agent_phone).map { text(detail, it) })

        // Each phone goes through a confirm dialog to an ACTION_DIAL intent with a tel: uri;
        // ACTION_DIAL only opens the dialer.
        for ((id, phone) in listOf(R.id.store_person_phone to "13900000101", R.id.store_person_agent_phone to "13800000001")) {
            detail.findViewById<View>(id).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("是否拨打：$phone?", dialog.findViewById<TextView>(R.id.dialog_content).text)
            dialog.findViewById<View>(R.id.dialog_sure).performClick()
            val dial = shadowOf(detail).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL to "tel:$phone", dial.action to dial.dataString)
        }
        assertEquals(Harness.server.host() + "/files/store.png", zoomed(detail))
        detail.findViewById<View>(R.id.goto_line).performClick()
        // The line screen receives the store id as storeId.
        assertEquals("101", Harness.follow(detail, StoreLineActivity::class.java).intent.getStringExtra("storeId"))

        // 更换门头照片: refused permissions open no choice
        detail.findViewById<View>(R.id.submit).performClick()
        // With the permissions refused, the latest dialog has no choice list.
        Harness.refuseAsked(detail)
        Harness.settle()
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_listview))
        // granted: the bottom list, the gallery, the 1:1 crop, then the upload
        shadowOf(Harness.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        detail.findViewById<View>(R.id.submit).performClick()
        Harness.waitFor("photo choice") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.dialog_listview) != null }
        val choices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_listview)
        assertEquals(listOf("拍照", "从相册选择"), Harness.texts(choices))
        choices.getChildAt(1).performClick()
        val pick = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The gallery answer is a real 64-by-64 JPEG, which the screen passes on to UCrop.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpeg(File(Harness.app.cacheDir, "gallery.jpg"), 64))))
        val crop = shadowOf(detail).nextStartedActivity
        assertEquals(UCropActivity::class.java.name, crop.component?.className)
        // The crop is capped at 1080 wide.
        assertEquals(1080, crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0))
        // The screen chooses the output uri; the test writes a 48-by-48 JPEG there before
        // answering as UCrop would.
        val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        jpeg(File(output.path!!), 48)
        shadowOf(detail).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        Harness.waitFor("upload") { ShadowToast.getTextOfLatestToast() == "修改照片成功" }
        // Exactly one upload is stored; its /files path becomes the store image, and the zoom then
        // shows it prefixed with the host.
        val uploaded = "/files/" + Harness.server.data().getAsJsonArray("uploads").single().asJsonObject["name"].asString
        assertEquals(uploaded, store101()["storeImage"].asString)
        Harness.waitFor("reload") { zoomed(detail) == Harness.server.host() + uploaded }
    }

    @Test
    fun storeLinesListOnlyTheChargingLinesPageByPage() {
        val lines = store101().getAsJsonArray("lines")
        // Adds lines L101003 to L101011 (type "2", state 1) to the store's two lines, eleven in
        // all: page one holds 10 and page two the 11th.
        for (n in 3..11) lines.add(JsonParser.parseString("""{"deviceId":"L1010%02d","deviceType":"2","state":1}""".format(n)))
        val intent = Intent(Harness.app, StoreLineActivity::class.java).putExtra("storeId", "101")
        val page = Robolectric.buildActivity(StoreLineActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler)
        val adapter = list.adapter as StoreLineAdapter
        Harness.waitFor("page 1") { adapter.data.size == 10 }
        Harness.settle()
        assertEquals("充电线明细", text(page, R.id.title_mid_text))
        // The first row shows the type name, the line id and its count of successful orders.
        assertEquals(listOf("三合一充电线", "L101001", "累计成功订单：2"), Harness.texts(list.getChildAt(0)))

        Harness.server.stop() // the load-more fails; its retry (the tap on the failed footer) gets page 2
        // Scrolling to the last item reaches the load-more footer while the server is down.
        list.scrollToPosition(adapter.itemCount - 1)
        // settle runs inside the wait so the failed answer reaches the main thread.
        Harness.waitFor("failed") { Harness.settle(); adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        Harness.restart()
        // Retried after the restart; page two adds the one remaining line.
        adapter.loadMoreModule.loadMoreToLoading()
        Harness.waitFor("page 2") { Harness.settle(); adapter.data.size == 11 }
        assertEquals((1..11).map { "L1010%02d".format(it) }, adapter.data.map { it.deviceId }) // the cabinets D101001, D101002 are left out
        // Position 10 holds L101011, the last line added.
        assertEquals(listOf("苹果充电线", "L101011", "累计成功订单：0"), Harness.texts(list.findViewHolderForAdapterPosition(10)!!.itemView))
    }
}
