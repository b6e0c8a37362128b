/*
 * Shows store 101's detail screen and drives its photo change through the gallery and camera
 * paths, with the needed permissions granted in setUp. A change runs from the bottom choice list,
 * through ACTION_PICK or the camera intent, into a square UCrop request of at most 1080x1080. A
 * crop result that carries an output URI is uploaded and becomes the store's storeImage on the
 * server. A crop result without one is refused with a toast and nothing is uploaded. Started
 * activities are answered with receiveResult, because no real gallery, camera or cropper runs.
 */
package com.obrador.sharepower.activity.store

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrador.lib_base.baseactivity.BigImgActivity
import com.obrador.lib_base.utils.TakePhotoUtils
import com.obrador.sharepower.Harness
import com.obrador.sharepower.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoreDetailActivityTest {
    private lateinit var detail: StoreDetailActivity

    @Before fun setUp() {
        Harness.start()
        Harness.loginAs("13800000001")
        shadowOf(Harness.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        detail = open()
    }

    @After fun stop() = Harness.server.stop()

    private fun open(): StoreDetailActivity {
        val intent = Intent(Harness.app, StoreDetailActivity::class.java).putExtra("storeId", "101")
        val activity = Robolectric.buildActivity(StoreDetailActivity::class.java, intent).setup().get()
        // open returns only once the store name from the server is on screen, so callers read a
        // filled screen.
        Harness.waitFor("store detail") { activity.findViewById<TextView>(R.id.store_detail_name).text == "星光咖啡馆" }
        return activity
    }

    /**
     * Reads store 101's photo path straight from the server's data rather than from the screen.
     */
    private fun storeImage() = Harness.server.data().getAsJsonArray("stores").first { it.asJsonObject["storeId"].asInt == 101 }.asJsonObject["storeImage"].asString

    /**
     * Writes a decodable size×size JPEG. Parent directories are created first, because the cache
     * or crop output path may not exist yet.
     */
    private fun jpeg(file: File, size: Int): File {
        file.parentFile?.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** Taps 更换门头照片 and the [item] of the bottom list; returns the intent that started. */
    private fun choose(item: Int): Intent {
        detail.findViewById<View>(R.id.submit).performClick()
        Harness.waitFor("photo choice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_listview)
        assertEquals(listOf("拍照", "相册"), Harness.texts(list))
        list.getChildAt(item).performClick()
        // Item 0 is 拍照 (camera) and item 1 is 相册 (gallery). The returned intent is the one that
        // the tap started.
        return shadowOf(detail).nextStartedActivity
    }

    /** Taps the store photo of [activity]; returns the picture that BigImgActivity is asked to show. */
    private fun zoomed(activity: StoreDetailActivity): String? {
        activity.findViewById<View>(R.id.store_detail_img).performClick()
        val big = shadowOf(activity).nextStartedActivity
        assertEquals(BigImgActivity::class.java.name, big.component?.className)
        return big.getStringExtra("zoomImg")
    }

    private fun cropIntent(): Intent {
        Harness.waitFor("crop") { shadowOf(detail).peekNextStartedActivity() != null }
        val crop = shadowOf(detail).nextStartedActivity
        assertEquals(UCropActivity::class.java.name, crop.component?.className)
        // Both aspect-ratio extras must be 1 and both maximum sizes 1080. The 0 defaults would
        // show a missing extra.
        assertEquals(listOf(1f, 1f), listOf(UCrop.EXTRA_ASPECT_RATIO_X, UCrop.EXTRA_ASPECT_RATIO_Y).map { crop.getFloatExtra(it, 0f) })
        assertEquals(listOf(1080, 1080), listOf(UCrop.EXTRA_MAX_SIZE_X, UCrop.EXTRA_MAX_SIZE_Y).map { crop.getIntExtra(it, 0) })
        return crop
    }

    @Test
    fun showsTheStoreAndChangesItsPhotoFromTheGallery() {
        // All texts of the scroll view in layout order, labels and values alike, for example a 2.0
        // yuan charge per hour capped at 20.0.
        assertEquals(listOf("门店编号", "S101", "门店名称", "星光咖啡馆", "所属区域", "广东省深圳市南山区", "详细地址", "科技园南路8号", "门店类型", "餐饮",
            "是否连锁", "否", "营业时间", "2024-03-01", " 至 ", "2029-03-01", "人均消费", "0.0元", "创建时间", "2024-03-01 10:00:00", "计费价格", "2.0元",
            "计费方式", "小时", "封顶价格", "20.0", "门头照片", "联系人身份", "店长", "联系人", "王店长", "联系电话", "13900000101", "更换门头照片", "充电线明细"),
            Harness.texts(detail.findViewById(R.id.nestedScrollView)))
        detail.findViewById<View>(R.id.store_phone).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("是否拨打13900000101", dialog.findViewById<TextView>(R.id.dialog_content).text)
        dialog.findViewById<View>(R.id.dialog_sure).performClick()
        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:13900000101", dial.action to dial.data.toString())
        // The zoomed picture is the server host followed by the stored path /files/store.png.
        assertEquals(Harness.server.host() + "/files/store.png", zoomed(detail))
        detail.findViewById<View>(R.id.goto_line).performClick()
        assertEquals("101", Harness.follow(detail, StoreLineActivity::class.java).intent.getStringExtra("storeId"))

        val pick = choose(1)
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpeg(File(Harness.app.cacheDir, "gallery.jpg"), 64))))
        val crop = cropIntent()
        val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // The test writes a 48-pixel JPEG at UCrop's output path itself, because no cropper runs,
        // and returns that path as the crop result.
        jpeg(File(output.path!!), 48)
        shadowOf(detail).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        Harness.waitFor("saved") { ShadowToast.getTextOfLatestToast() == "门头照片修改成功" }
        // Exactly one upload must exist. Its name under /files/ becomes the store's image path.
        val uploaded = "/files/" + Harness.server.data().getAsJsonArray("uploads").single().asJsonObject["name"].asString
        assertEquals(uploaded, storeImage())

        // A newly opened screen also shows the upload, so the change was read back from the
        // server.
        assertEquals(Harness.server.host() + uploaded, zoomed(open()))
    }

    @Test
    fun cameraPhotoWithoutCropResultIsRefused() {
        val capture = choose(0)
        // Camera output goes to a fixed content URI under the app's file provider.
        assertEquals("content://com.obrador.sharepower.fileprovider/external/storePhoto.jpg", capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString())
        // Fills the camera's target file with a JPEG so that the crop step can start.
        jpeg(TakePhotoUtils.mfile!!, 64)
        shadowOf(detail).receiveResult(capture, Activity.RESULT_OK, null)
        // An empty result intent carries no output URI, which the screen refuses.
        shadowOf(detail).receiveResult(cropIntent(), Activity.RESULT_OK, Intent())
        assertEquals("图片拍摄有误请重新上传", ShadowToast.getTextOfLatestToast())
        assertEquals("/files/store.png", storeImage())
        assertTrue(Harness.server.data().getAsJsonArray("uploads").isEmpty)
    }

    @Test
    fun refusedPermissionsOpenNoPhotoChoice() {
        // Overrides the grant from setUp for every permission the photo flow uses.
        shadowOf(Harness.app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        detail.findViewById<View>(R.id.submit).performClick()
        // The pending permission request is refused, then settle lets queued work run before
        // checking that no choice list is showing.
        Harness.refuseAsked(detail)
        Harness.settle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.dialog_listview) != null })
    }
}
