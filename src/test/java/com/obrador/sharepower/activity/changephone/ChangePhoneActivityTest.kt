/*
 * Drives the two-step phone change from the My tab to a fresh login with the new number, against
 * the Harness test server. Step one proves ownership of the old number with an SMS code, after
 * which the screen hides verify_1, shows verify_2 and relabels next as 确认. Step two sends a code
 * to the new number. The activity then finishes, the stored token is empty, and LoginActivity
 * starts in a cleared task.
 */
package com.obrador.sharepower.activity.changephone

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obrador.sharepower.Harness
import com.obrador.sharepower.MainActivity
import com.obrador.sharepower.R
import com.obrador.sharepower.activity.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangePhoneActivityTest {
    @Before fun setUp() { Harness.start() }
    @After fun stop() = Harness.server.stop()

    @Test
    fun phoneIsChangedInTwoStepsAndTheNewOneLogsIn() {
        val main = Harness.startMain("13800000001")
        Harness.openMyTab(main).requireView().findViewById<View>(R.id.my_edit).performClick()
        val change = Harness.follow(main, ChangePhoneActivity::class.java)
        fun text(id: Int) = change.findViewById<TextView>(id).text.toString()
        assertEquals("13800000001", text(R.id.old_phone))

        change.findViewById<View>(R.id.get_verify).performClick()
        // Codes are read back from the server by phone and purpose. Waiting until one exists keeps
        // the test from typing null before the request has been handled.
        Harness.waitFor("old phone code") { Harness.server.smsCode("13800000001", "oldPhone") != null }
        change.findViewById<EditText>(R.id.verify).setText(Harness.server.smsCode("13800000001", "oldPhone"))
        change.findViewById<View>(R.id.next).performClick()
        Harness.waitFor("second step") { text(R.id.next) == "确认" }
        assertEquals(View.GONE, change.findViewById<View>(R.id.verify_1).visibility)
        assertEquals(View.VISIBLE, change.findViewById<View>(R.id.verify_2).visibility)

        change.findViewById<EditText>(R.id.new_phone).setText("13900000009")
        change.findViewById<View>(R.id.get_new_verify).performClick()
        Harness.waitFor("new phone code") { Harness.server.smsCode("13900000009", "newPhone") != null }
        change.findViewById<EditText>(R.id.new_verify).setText(Harness.server.smsCode("13900000009", "newPhone"))
        change.findViewById<View>(R.id.next).performClick()
        Harness.waitFor("phone changed") { change.isFinishing }
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast())
        val login = shadowOf(change).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // Together these flags start login on a new task that replaces the old back stack, so back
        // cannot return to the logged-in screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        assertEquals("", Harness.sp.getSP("token"))
        // Checked in the server's data as well as the UI: the first user record now holds the new
        // number.
        assertEquals("13900000009", Harness.server.data().getAsJsonArray("users")[0].asJsonObject["phone"].asString)

        // The phone switch leaves the password unchanged, so 123456 still logs in, now with the
        // new number.
        assertEquals(MainActivity::class.java.name, Harness.loginWithPassword("13900000009", "123456").component?.className)
    }
}
