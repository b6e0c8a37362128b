/*
 * Checks both launch paths of SplashActivity. Without stored consent it shows an agreement dialog
 * whose link opens WebViewActivity and whose confirm button stores consent, initialises the ad SDK
 * and opens login. With consent and a stored login it goes straight to MainActivity. Both paths
 * end with the splash finishing.
 */
package com.obrador.sharepower

import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.obrador.sharepower.activity.login.LoginActivity
import com.obrador.sharepower.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Only stopping is shared; each test calls Harness.start itself because the consent it needs
     * differs.
     */
    @After fun stop() = Harness.server.stop()

    @Test
    fun firstLaunchAsksConsentThenOpensLogin() {
        Harness.start(consent = false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<TextView>(R.id.user_agree).performClick()
        // The agreement link opens the web screen with a title extra.
        val web = shadowOf(splash).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("用户协议", web.getStringExtra("title"))

        dialog.findViewById<TextView>(R.id.rightBtn).performClick()
        assertEquals("true", Harness.sp.getSP("isReadPermission"))
        assertTrue(TTAdSdk.isInitSuccess())
        // follow checks that the next started activity is LoginActivity and launches it.
        Harness.follow(splash, LoginActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun storedConsentAndTokenGoStraightToMain() {
        Harness.start()
        Harness.loginAs("13800000001")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }
}
