package com.obrador.sharepower

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.obrador.lib_base.dialog.DialogManager
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.lib_network.Constans
import com.obrador.lib_network.bean.UserBean
import com.obrador.sharepower.activity.login.LoginActivity
import com.obrador.sharepower.fragment.MyFragment
import com.obrador.sharepower.manager.UserManager
import java.time.LocalDate
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        // the announcement queue is process-wide: drop what an earlier test left showing
        DialogManager::class.java.getDeclaredField("showing").apply { isAccessible = true }.set(DialogManager.getInstance(), null)
        (DialogManager::class.java.getDeclaredField("queue").apply { isAccessible = true }.get(DialogManager.getInstance()) as MutableCollection<*>).clear()
        // FileProvider caches its roots, which lie in each test's own temporary folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        server = BackendServer(0).start()
        Constans.BASE_URL = server.baseUrl()
        if (consent) sp.putSP("isReadPermission", "true")
        return server
    }

    /** Starts the stopped stand-in again (a new port, the same data) and points the app at it. */
    fun restart() { server.start(); Constans.BASE_URL = server.baseUrl() }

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

    /** Opens MainActivity as LoginActivity does after [phone] logs in (extras userId, hasPwd). */
    fun startMain(phone: String, hasPwd: Int = 1): MainActivity {
        val user = loginAs(phone)
        val intent = Intent(app, MainActivity::class.java).putExtra("userId", user.userId).putExtra("hasPwd", hasPwd)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Switches [main] to the my tab and waits until MyFragment has cached the business info. */
    fun openMyTab(main: MainActivity): MyFragment {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.myFragment
        waitFor("my tab") { sp.getSP("businessBean").isNotEmpty() }
        return main.supportFragmentManager.findFragmentByTag("f2") as MyFragment
    }

    /** Logs in on LoginActivity by password, as the user does; returns the intent it started. */
    fun loginWithPassword(phone: String, password: String): Intent {
        sp.removeSP("token")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.login_type).performClick()
        login.findViewById<EditText>(R.id.login_phone).setText(phone)
        login.findViewById<EditText>(R.id.login_password).setText(password)
        login.findViewById<CheckBox>(R.id.login_agree).isChecked = true
        login.findViewById<View>(R.id.login).performClick()
        var started: Intent? = null
        waitFor("login") { started = shadowOf(login).nextStartedActivity; started != null }
        return started!!
    }

    /** Runs the main looper until [done] holds, while the network answers arrive. */
    fun waitFor(what: String, millis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Answers the permission request that [activity] made last with a refusal of each. */
    fun refuseAsked(activity: Activity) {
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    }

    /** What OkHttp writes to its log while [block] runs. */
    fun httpLog(block: () -> Unit): String {
        val log = StringBuilder()
        val handler = object : java.util.logging.Handler() {
            override fun publish(record: java.util.logging.LogRecord) { log.appendLine(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        val logger = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient").apply { addHandler(handler) }
        try { block() } finally { logger.removeHandler(handler) }
        return log.toString()
    }

    /** Advances the clock by a second so that posted frames, layouts and animations run. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    /** The texts of the TextViews under [view], in layout order. */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Turns the year/month/day wheels of the date picker shown last to [date] and taps its finish button. */
    fun pickDate(date: LocalDate) {
        val dialog = ShadowDialog.getLatestDialog()
        val wheels = dialog.findViewById<ViewGroup>(R.id.timepicker)
        val (year, month, day) = (0..2).map { wheels.getChildAt(it) as NumberPicker }
        year.value = date.year
        month.value = date.monthValue
        day.maxValue = date.lengthOfMonth()
        day.value = date.dayOfMonth
        dialog.findViewById<View>(R.id.tv_finish).performClick()
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("no activity started")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
