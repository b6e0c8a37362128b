package com.obrador.sharepower

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.lib_network.Constans
import com.obrador.lib_network.bean.UserBean
import com.obrador.sharepower.manager.UserManager
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** Test helpers: the backend stand-in on a free loopback port, a stored login, and waiting for answers. */
object Harness {
    lateinit var server: BackendServer

    val app get() = RuntimeEnvironment.getApplication() as XcApplication
    val sp: SharedPreferencesUtil get() = SharedPreferencesUtil.getInstance(app)

    /** Starts the stand-in and points the app at it; the prefs start empty but for the given consent. */
    fun start(consent: Boolean = true): BackendServer {
        // the prefs holder keeps its first context in static fields: give it this test's application
        SharedPreferencesUtil::class.java.getDeclaredField("mSharedPreferencesUtil").apply { isAccessible = true }.set(null, null)
        server = BackendServer(0).start()
        Constans.BASE_URL = server.baseUrl()
        if (consent) sp.putSP("isReadPermission", "true")
        return server
    }

    /** Stores what a login by [phone] stores, as LoginActivity does. */
    fun loginAs(phone: String): UserBean {
        val user = server.data().getAsJsonArray("users").map { it.asJsonObject }.first { it["phone"].asString == phone }
        val json = """{"token":"${server.tokenOf(phone)}","userId":${user["userId"]},"phone":"$phone","hasPwd":1,"userType":2}"""
        val bean = Gson().fromJson(json, UserBean::class.java)
        sp.putSP("userBean", json)
        sp.putSP("token", bean.token)
        sp.putSP("phone", phone)
        UserManager.getInstance().setUser(bean)
        return bean
    }

    /** Runs the main looper until [done] holds, while the network answers arrive. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("no activity started")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
