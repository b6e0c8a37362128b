/*
 * Checks the cash-out status screen's title and button label, and that both the bottom button and
 * the title's left image finish the activity.
 */
package com.obrador.sharepower.activity.cashout

import android.view.View
import android.widget.TextView
import com.obrador.sharepower.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CashOutStatusActivityTest {
    private fun open() = Robolectric.buildActivity(CashOutStatusActivity::class.java).setup().get()

    @Test
    fun returnAndTitleBackCloseIt() {
        val status = open()
        assertEquals("提现", status.findViewById<TextView>(R.id.title_mid_text).text.toString())
        val next = status.findViewById<TextView>(R.id.next)
        assertEquals("返回", next.text.toString())
        next.performClick()
        assertTrue(status.isFinishing)

        // A second activity is built because the first is already finishing after the button tap,
        // so the title image needs its own instance.
        val again = open()
        again.findViewById<View>(R.id.title_left_image).performClick()
        assertTrue(again.isFinishing)
    }
}
