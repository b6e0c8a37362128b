package com.obrador.sharepower.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrador.sharepower.Harness
import com.obrador.sharepower.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app the way Android does, here under Robolectric, with the backend stand-in running:
 * XcApplication from the manifest, then the launcher SplashActivity, then each activity the app
 * starts. Prints every screen with its visible texts (dialogs too) and writes a PNG of each under
 * target/screens. Not a test: run it with the README's start command. `-Dlaunch.phone=<phone>` starts
 * with that user's login stored, as after an earlier login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    private val out = File(System.getProperty("launch.out") ?: "target/screens").apply { mkdirs() }

    @Test
    fun run() {
        val server = Harness.start(consent = System.getProperty("launch.phone") != null)
        println("backend stand-in at ${server.baseUrl()}")
        System.getProperty("launch.phone")?.let {
            Harness.loginAs(it)
            Harness.app.onCreate() // the process starts with that login and consent already stored
        }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        for (n in 1..8) {
            settle()
            show(n, activity)
            val next: Intent = shadowOf(activity).nextStartedActivity ?: break
            val type = Class.forName(next.component?.className ?: break).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        server.stop()
    }

    private fun settle() {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun show(n: Int, activity: Activity) {
        println("== screen $n: ${activity.javaClass.name}")
        println("   " + texts(activity.window.decorView).joinToString(" | "))
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            println("   dialog: " + texts(it.window!!.decorView).joinToString(" | "))
        }
        png(activity.window.decorView, "$n-${activity.javaClass.simpleName}")
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEachIndexed { i, d -> png(d.window!!.decorView, "$n-dialog-$i") }
    }

    private fun png(root: View, name: String) {
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
