/*
 * Exercises the "my" tab of MainActivity against the Harness server. It covers the business
 * header, the reward row that the server data shows or hides, and the entry rows that start other
 * screens. It also covers pull-to-refresh, which updates UserManager and the stored business JSON,
 * leaving the tab before its async work answers, and logging out. Each test starts the server in
 * setUp and stops it afterwards.
 */
package com.obrador.sharepower.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obrador.sharepower.Harness
import com.obrador.sharepower.MainActivity
import com.obrador.sharepower.R
import com.obrador.sharepower.activity.AboutUsActivity
import com.obrador.sharepower.activity.login.LoginActivity
import com.obrador.sharepower.manager.UserManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {
    @Before fun setUp() { Harness.start() }
    @After fun stop() = Harness.server.stop()

    @Test
    fun myPageShowsTheBusinessRefreshesAndOpensItsEntries() {
        val main = Harness.startMain("13800000001")
        val page = Harness.openMyTab(main).requireView()
        assertEquals("B2001", page.findViewById<TextView>(R.id.my_id).text.toString())
        assertEquals("13800000001", page.findViewById<TextView>(R.id.my_phone).text.toString())
        assertTrue(Harness.texts(page).contains("张三便利店"))
        // The reward row's texts are its label followed by the value from the server data.
        assertEquals(listOf("商户奖励", "30"), Harness.texts(page.findViewById(R.id.business_reward)))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.business_reward).visibility)
        assertEquals("张三便利店", UserManager.getInstance().business?.businessName)
        assertEquals(listOf("广告"), Harness.texts(page.findViewById(R.id.fl_advertisement)))

        // Each row is clicked in turn. nextStartedActivity removes the intent it returns from the
        // shadow's queue, so each assertion sees only the click just made.
        mapOf(
            R.id.message to "activity.businessinfo.BusinessInfoActivity",
            R.id.cashRecord to "activity.cashout.CashOutRecordActivity",
            R.id.bill to "activity.bill.BillActivity",
            R.id.about to "activity.AboutUsActivity",
            R.id.my_edit to "activity.changephone.ChangePhoneActivity"
        ).forEach { (id, screen) ->
            page.findViewById<View>(id).performClick()
            assertEquals("com.obrador.sharepower.$screen", shadowOf(main).nextStartedActivity.component?.className)
        }

        // Renaming the business in the server data makes the refreshed result different from the
        // first load.
        Harness.server.data().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("business").addProperty("businessName", "张三小卖部")
        // A delay of 0 starts the refresh at once.
        page.findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefresh(0)
        // settle runs inside the condition, so each poll also lets the main looper deliver the
        // refresh response.
        Harness.waitFor("refreshed") { Harness.settle(); Harness.texts(page).contains("张三小卖部") }
        assertEquals("张三小卖部", UserManager.getInstance().business?.businessName)
        // The refreshed business is also written to shared preferences under "businessBean", not
        // only kept in memory.
        assertTrue(Harness.sp.getSP("businessBean").contains("张三小卖部"))
    }

    @Test
    fun rewardRowIsHiddenWhenTheServerSaysSo() {
        val page = Harness.openMyTab(Harness.startMain("13800000002")).requireView()
        assertEquals("B2002", page.findViewById<TextView>(R.id.my_id).text.toString())
        // The second user's server data hides the reward row completely (GONE, not INVISIBLE).
        assertEquals(View.GONE, page.findViewById<View>(R.id.business_reward).visibility)
    }

    @Test
    fun leavingTheTabBeforeItsBannerArrivesIsSafe() {
        Harness.loginAs("13800000001")
        // The activity is built here without Harness.startMain, so the test can drive its
        // lifecycle by hand.
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(Harness.app, MainActivity::class.java).putExtra("hasPwd", 1)).setup()
        screen.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.myFragment
        // Runs one main-looper task at a time and stops as soon as the fragment tagged "f2" has a
        // view. This tears the tab down before its banner request can answer.
        while (screen.get().supportFragmentManager.findFragmentByTag("f2")?.view == null) shadowOf(Looper.getMainLooper()).runOneTask()
        // The test passes if the late response arriving after destroy throws nothing.
        screen.pause().stop().destroy()
        Harness.settle()
    }

    @Test
    fun logOutRemovesTheTokenAndClosesEveryScreen() {
        val main = Harness.startMain("13800000001")
        val page = Harness.openMyTab(main).requireView()
        page.findViewById<View>(R.id.about).performClick()
        val about = Harness.follow(main, AboutUsActivity::class.java)

        // Submit logs out. The token is emptied, the main and about screens both finish, and
        // LoginActivity is started from main.
        page.findViewById<View>(R.id.submit).performClick()
        assertEquals("", Harness.sp.getSP("token"))
        assertTrue(main.isFinishing)
        assertTrue(about.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
