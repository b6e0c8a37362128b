/*
 * Checks where the splash screen leads, how the web page screen loads and titles itself, the
 * dictionaries kept in Harness.sp, and how the NetWorkManager client handles an expired login and
 * a server that never answers. Each test starts the Harness itself, and stop shuts the server
 * after it. askCashIndex is the only path to the client: it sends the cash-out index request
 * through RxHelper on the given screen and reports only failures, which the last two tests wait
 * on.
 */
package com.obrador.sharepower.old

import android.content.Intent
import android.widget.TextView
import com.obrador.sharepower.Harness
import com.obrador.sharepower.MainActivity
import com.obrador.sharepower.R
import com.obrador.sharepower.activity.login.LoginActivity
import com.obrador.sharepower.activity.login.ScreenActivity
import com.xc.lib_common_ui.initialize.AreaCodeConvert
import com.xc.lib_common_ui.initialize.DeviceTypeInitialize
import com.xc.lib_common_ui.initialize.StoreLinkTypeConvert
import com.xc.lib_network.bean.CashOutIndexBean
import com.xc.lib_network.netclient.CusObserver
import com.xc.lib_network.netclient.NetWorkManager
import com.xc.lib_network.netclient.RxHelper
import com.xc.lib_webview.WebViewActivity
import com.xc.lib_webview.X5WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The other version's ground: its splash, its web page, its client and dictionaries. */
@RunWith(RobolectricTestRunner::class)
class OldFoundationTest {
    @After fun stop() = Harness.server.stop()

    /**
     * Runs the splash screen, lets pending work settle and returns the class name of the screen it
     * started, or null if none; the splash must have finished itself.
     */
    private fun splashStarts(): String? {
        val splash = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        Harness.settle()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    /** Asks the old client for the cash-out index on behalf of [screen]; a failure goes to [failed]. */
    private fun askCashIndex(screen: ScreenActivity, failed: (Throwable?, String) -> Unit) {
        NetWorkManager.getApiUrl().getcashoutindex().compose(RxHelper.observableIO2Main(screen))
            .subscribe(object : CusObserver<CashOutIndexBean>(screen) {
                // Success is ignored; only the failure path is checked.
                override fun onSuccess(data: CashOutIndexBean) {}
                override fun onFailure(e: Throwable?, errMsg: String) = failed(e, errMsg)
            })
    }

    @Test
    fun oldSplashOpensLoginWithoutAStoredTokenAndMainWithOne() {
        Harness.start()
        assertEquals(LoginActivity::class.java.name, splashStarts())
        // With a stored login the splash leads to main instead of login.
        Harness.loginAs("13800000001")
        assertEquals(MainActivity::class.java.name, splashStarts())
    }

    @Test
    fun oldWebPageLoadsItsUrlAndTakesThePageTitle() {
        Harness.start()
        val url = Harness.server.host() + "/files/store.png"
        val web = Robolectric.buildActivity(WebViewActivity::class.java, Intent(Harness.app, WebViewActivity::class.java).putExtra("url", url)).setup().get()
        val page = web.findViewById<X5WebView>(R.id.webview)
        assertEquals(url, shadowOf(page).lastLoadedUrl)
        // The page-finished callback is called by hand; the screen then copies the page title into
        // its title bar.
        shadowOf(page).webViewClient.onPageFinished(page, url)
        assertEquals(page.title, web.findViewById<TextView>(R.id.title_mid_text).text.toString())
    }

    @Test
    fun oldScreensFillTheDictionariesAndReadTheProgramsAreaList() {
        Harness.start()
        Harness.loginAs("13800000001")
        // A foreign area entry is stored first, so getForcodeList reads it back as "+0049-德国" in
        // code-name form.
        Harness.sp.putSP("FOREIGN_MSG_AREA", """[{"payload":{"itemText":"德国","itemValue":"+0049"},"children":[]}]""")
        // Opening this screen with a logged-in user is what fills the three dictionaries the wait
        // checks.
        Robolectric.buildActivity(WebViewActivity::class.java, Intent(Harness.app, WebViewActivity::class.java).putExtra("url", "about:blank")).setup()
        Harness.waitFor("dictionaries") { listOf("MSG_AREA", "DEVICE_NAME", "STORE_PERSON_TYPE").all { Harness.sp.getSP(it).isNotEmpty() } }
        // Type "1" counts as a line and "101" does not; "101" is named as a six-slot cabinet.
        assertTrue(DeviceTypeInitialize.isLine("1"))
        assertFalse(DeviceTypeInitialize.isLine("101"))
        assertEquals("6口机柜", DeviceTypeInitialize.deviceName("101"))
        assertEquals("店长", StoreLinkTypeConvert.personName("1"))
        AreaCodeConvert(Harness.app).apply { initNameJsonData(); initfroginJsonData() }
        // The domestic codes come back in code-name form, in this fixed order.
        assertEquals(listOf("+86-中国大陆", "+852-中国香港", "+853-中国澳门", "+886-中国台湾"), AreaCodeConvert.getCodeList())
        assertEquals(listOf("+0049-德国"), AreaCodeConvert.getForcodeList())
    }

    @Test
    fun anExpiredLoginOnTheOldClientClearsItAndOpensTheLoginAction() {
        Harness.start()
        Harness.loginAs("13800000001")
        // The stored token is replaced, so the server answers as it does for an expired login.
        Harness.sp.putSP("token", "expired")
        // Built but never set up, since the screen only serves as the observer's context.
        val screen = Robolectric.buildActivity(ScreenActivity::class.java).get()
        var failure: String? = null
        val log = Harness.httpLog {
            askCashIndex(screen) { _, errMsg -> failure = errMsg }
            Harness.waitFor("failure") { failure != null }
        }
        assertEquals("登录已失效，请重新登录", failure)
        assertFalse("a release build logs no bodies", log.contains("001009"))
        // The failure clears the token and starts login by intent action rather than by class.
        assertEquals("", Harness.sp.getSP("token"))
        assertEquals("com.obrador.sharepower.activity.login.LoginActivity", shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun anOldRequestToAServerThatNeverAnswersFailsAfterTwentySeconds() {
        Harness.start()
        // A listening socket with backlog 1 that is never accepted: the connection completes but
        // no reply ever comes, so only the client's read timeout can end the request.
        java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { silent ->
            com.obrador.lib_network.Constans.BASE_URL = "http://127.0.0.1:${silent.localPort}/app/api/"
            val screen = Robolectric.buildActivity(ScreenActivity::class.java).get()
            var failure: Throwable? = null
            askCashIndex(screen) { e, _ -> failure = e }
            // Waits up to 40000 ms, twice the expected twenty seconds, and requires a
            // SocketTimeoutException rather than any other failure.
            Harness.waitFor("the timeout", 40000) { failure != null }
            assertTrue("$failure", failure is java.net.SocketTimeoutException)
        }
    }
}
