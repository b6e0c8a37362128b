/*
 * Drives the About screen against the Harness fake server. It checks the version label, the update
 * check and the two agreement pages. Each test starts the server in setUp and stops it afterwards.
 * aboutFromMyPage logs in, opens the My tab, clicks its about row and follows the started intent
 * into a real AboutUsActivity. The second test changes the server's version data before the screen
 * opens, so the update check finds nothing newer.
 */
package com.obrador.sharepower.activity

import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import com.obrador.sharepower.Harness
import com.obrador.sharepower.R
import com.obrador.sharepower.webview.WebViewActivity
import com.xc.lib_update.update.UpdateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {
    @Before fun setUp() { Harness.start() }
    @After fun stop() = Harness.server.stop()

    private fun aboutFromMyPage(): AboutUsActivity {
        val main = Harness.startMain("13800000001")
        Harness.openMyTab(main).requireView().findViewById<View>(R.id.about).performClick()
        return Harness.follow(main, AboutUsActivity::class.java)
    }

    /**
     * The shown-dialog list can also hold dialogs from the main screen opened earlier in the test,
     * so only UpdateDialogs whose wrapped base context is this exact activity are kept. The match
     * is by identity, not equality.
     */
    private fun updateDialogsOf(about: AboutUsActivity) = ShadowDialog.getShownDialogs().filter { it is UpdateDialog && (it.context as ContextWrapper).baseContext === about }

    @Test
    fun aboutShowsTheVersionOffersTheUpdateAndOpensTheAgreements() {
        val about = aboutFromMyPage()
        assertEquals("当前版本：v3.1.1", about.findViewById<TextView>(R.id.version).text.toString())

        about.findViewById<View>(R.id.version_update).performClick()
        // The update check answers asynchronously, so the test polls for the dialog instead of
        // reading it straight after the click.
        Harness.waitFor("update dialog") { updateDialogsOf(about).isNotEmpty() }
        assertEquals("发现新版本：3.2.0", updateDialogsOf(about).single().findViewById<TextView>(R.id.update_version).text.toString())

        about.findViewById<View>(R.id.version_agreen).performClick()
        // nextStartedActivity consumes the recorded intent, so the privacy click below is read as
        // a fresh intent and not as this agreement one.
        val agreement = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, agreement.component?.className)
        assertEquals("https://prod.vendor.example/agreement/#/agreement", agreement.getStringExtra("url"))
        assertEquals("用户协议", agreement.getStringExtra("title"))
        about.findViewById<View>(R.id.version_private_agreen).performClick()
        val privacy = shadowOf(about).nextStartedActivity
        assertEquals("https://prod.vendor.example/agreement/#/privacy", privacy.getStringExtra("url"))
        assertEquals("用户隐私协议", privacy.getStringExtra("title"))
    }

    @Test
    fun noNewerVersionSaysSoAndShowsNoDialog() {
        // This must run before the screen opens. With the server's versionName equal to the shown
        // v3.1.1, the check should end in a toast and no dialog.
        Harness.server.data().getAsJsonObject("version").addProperty("versionName", "3.1.1")
        val about = aboutFromMyPage()
        about.findViewById<View>(R.id.version_update).performClick()
        Harness.waitFor("answer") { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        assertTrue(ShadowDialog.getShownDialogs().none { it is UpdateDialog })
    }
}
