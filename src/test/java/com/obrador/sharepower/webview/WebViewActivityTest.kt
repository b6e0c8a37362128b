/*
 * Reaches the login screen through the splash screen, then checks that each agreement link starts
 * the web view screen with its page URL and title. It also checks that the web view loads that
 * page. Finally it checks that the page's client keeps portal links inside the web view but hands
 * an alipays link to the system as an implicit view intent.
 */
package com.obrador.sharepower.webview

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.obrador.sharepower.Harness
import com.obrador.sharepower.R
import com.obrador.sharepower.SplashActivity
import com.obrador.sharepower.activity.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    /**
     * JUnit runs this after each test even when an assertion fails, so Harness.server is stopped
     * either way.
     */
    @After fun stop() = Harness.server.stop()

    @Test
    fun agreementLinksOpenTheirPageAndAlipayLinksLeaveTheApp() {
        Harness.start()
        val login = Harness.follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginActivity::class.java)
        login.findViewById<View>(R.id.login_user_agree).performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so the first link's intent
        // is read here, before the second click queues another.
        val agreement = shadowOf(login).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, agreement.component?.className)
        assertEquals("https://portal.example/agreement/#/agreement", agreement.getStringExtra("url"))
        assertEquals("用户协议", agreement.getStringExtra("title"))

        login.findViewById<View>(R.id.login_user_private_agree).performClick()
        val web = Harness.follow(login, WebViewActivity::class.java)
        val page = web.findViewById<WebView>(R.id.webview)
        assertEquals("用户隐私协议", web.findViewById<TextView>(R.id.title_mid_text).text)
        assertEquals("https://portal.example/agreement/#/privacy", shadowOf(page).lastLoadedUrl)

        val client = shadowOf(page).webViewClient
        // True means the client handled the URL itself; the next assertion shows it loaded the
        // portal page into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://portal.example/agreement/#/agreement"))
        assertEquals("https://portal.example/agreement/#/agreement", shadowOf(page).lastLoadedUrl)
        val pay = "alipays://platformapi/startapp?appId=20000067"
        assertTrue(client.shouldOverrideUrlLoading(page, pay))
        val outside = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals(pay, outside.dataString)
        // No component, so this is an implicit intent: the system chooses the app that handles the
        // alipays scheme.
        assertNull(outside.component)
        // The page is unchanged, so the alipays link was not loaded in the WebView.
        assertEquals("https://portal.example/agreement/#/agreement", shadowOf(page).lastLoadedUrl)
    }
}
