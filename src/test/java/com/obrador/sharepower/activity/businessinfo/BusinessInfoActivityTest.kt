/*
 * Covers the business info page reached from the My tab: the shown type and name, opening the ID
 * card and license images, the state shown when images are missing, and editing that writes
 * through to the Harness server. main is a lateinit field, so a second infoFromMyPage call in the
 * same test reuses the running main screen. On that second call the phone argument is ignored.
 * business reads the server's data live, so the asserts after saving see the server's stored
 * values.
 */
package com.obrador.sharepower.activity.businessinfo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.obrador.lib_base.baseactivity.BigImgActivity
import com.obrador.sharepower.Harness
import com.obrador.sharepower.MainActivity
import com.obrador.sharepower.R
import com.obrador.sharepower.manager.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BusinessInfoActivityTest {
    @Before fun setUp() { Harness.start() }
    @After fun stop() = Harness.server.stop()

    private lateinit var main: MainActivity
    /**
     * Always the first user in the server data, whichever phone is logged in.
     */
    private val business get() = Harness.server.data().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("business")

    private fun infoFromMyPage(phone: String): BusinessInfoActivity {
        // Only the first call starts and logs in the main screen; later calls reopen the info page
        // from it.
        if (!::main.isInitialized) main = Harness.startMain(phone)
        Harness.openMyTab(main).requireView().findViewById<View>(R.id.message).performClick()
        return Harness.follow(main, BusinessInfoActivity::class.java)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Clicks the image and follows into BigImgActivity. It checks the zoomImg extra is the server
     * host plus /files/ plus the file name, then polls until the image view has a drawable,
     * meaning the load finished.
     */
    private fun zoom(from: Activity, image: Int, file: String) {
        from.findViewById<View>(image).performClick()
        val big = Harness.follow(from, BigImgActivity::class.java)
        assertEquals(Harness.server.host() + "/files/" + file, big.intent.getStringExtra("zoomImg"))
        Harness.waitFor("$file shown") { big.findViewById<ImageView>(R.id.img).drawable != null }
    }

    @Test
    fun businessInfoShowsTypeAndNameAndZoomsTheImages() {
        val info = infoFromMyPage("13800000001")
        assertEquals("企业", info.text(R.id.auth_type))
        assertEquals("张三便利店", info.text(R.id.auth_name))
        assertEquals("查看", info.text(R.id.card))
        assertEquals("查看", info.text(R.id.license))

        info.findViewById<View>(R.id.auth_idcard).performClick()
        val cards = Harness.follow(info, BusinessImgActivity::class.java)
        // The ID card page shows the two-image layout for front and reverse.
        assertEquals(View.VISIBLE, cards.findViewById<View>(R.id.upload_card_license_ll).visibility)
        zoom(cards, R.id.upload_card_z, "card-front.png")
        zoom(cards, R.id.upload_card_f, "card-reverse.png")

        info.findViewById<View>(R.id.auth_license).performClick()
        val license = Harness.follow(info, BusinessImgActivity::class.java)
        // The license page shows the single-image frame and hides the two-image layout.
        assertEquals(View.VISIBLE, license.findViewById<View>(R.id.upload_card_license_fl).visibility)
        assertEquals(View.GONE, license.findViewById<View>(R.id.upload_card_license_ll).visibility)
        zoom(license, R.id.upload_card_license, "license.png")
    }

    @Test
    fun missingImagesShowNoneAndOpenNothing() {
        val info = infoFromMyPage("13800000002")
        assertEquals("个人", info.text(R.id.auth_type))
        assertEquals("暂无", info.text(R.id.card))
        assertEquals("暂无", info.text(R.id.license))
        assertEquals(View.GONE, info.findViewById<View>(R.id.auth_license).visibility)
        info.findViewById<View>(R.id.auth_idcard).performClick()
        // With no images, the ID card row opens no activity.
        assertNull(shadowOf(info).nextStartedActivity)
    }

    @Test
    fun editedBusinessIsSavedAndShownOnTheInfoPage() {
        val info = infoFromMyPage("13800000001")
        info.findViewById<View>(R.id.title_view).performClick()
        val edit = Harness.follow(info, BusinessEditActivity::class.java)
        assertEquals("张三便利店", edit.findViewById<EditText>(R.id.business_name).text.toString())
        assertEquals("保存", edit.text(R.id.next))
        assertEquals("企业", edit.text(R.id.business_type))

        edit.findViewById<View>(R.id.business_type_ll).performClick()
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(Harness.texts(picker.window!!.decorView).contains("商户主体类型"))
        // Local depth-first search for the first NumberPicker in the dialog.
        fun wheel(v: View): NumberPicker? = v as? NumberPicker ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { wheel(g.getChildAt(it)) } }
        // Value 1 is the second type entry, shown next as 个人.
        wheel(picker.window!!.decorView)!!.value = 1
        // findViewsWithText collects every view with that text, and single() fails unless the
        // dialog holds exactly one confirm button.
        ArrayList<View>().also { picker.window!!.decorView.findViewsWithText(it, "确定", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        assertEquals("个人", edit.text(R.id.business_type))

        edit.findViewById<EditText>(R.id.business_name).setText("张三小卖部")
        edit.findViewById<View>(R.id.next).performClick()
        // The edit screen finishes once the save is answered, so the server asserts below can run
        // after this wait.
        Harness.waitFor("saved") { edit.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The chosen wheel position 1 was stored as licenseType 1.
        assertEquals(1, business["licenseType"].asInt)
        assertEquals("张三小卖部", business["businessName"].asString)

        // Results are handed on by hand. The info page finishes on RESULT_OK, and main, given the
        // same result, reloads the user; the wait confirms UserManager holds the new name.
        shadowOf(info).receiveResult(edit.intent, Activity.RESULT_OK, null)
        assertTrue(info.isFinishing)
        shadowOf(main).receiveResult(info.intent, Activity.RESULT_OK, null)
        Harness.waitFor("my page refreshed") { UserManager.getInstance().business?.businessName == "张三小卖部" }
        val again = infoFromMyPage("13800000001")
        assertEquals("个人", again.text(R.id.auth_type))
        assertEquals("张三小卖部", again.text(R.id.auth_name))
        // As in the second test, a personal type hides the license row.
        assertEquals(View.GONE, again.findViewById<View>(R.id.auth_license).visibility)
    }
}
