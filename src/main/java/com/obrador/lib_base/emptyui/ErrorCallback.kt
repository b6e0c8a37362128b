/*
 * The error page for LoadSir, and an extension that puts the message into it before showing it.
 */
package com.obrador.lib_base.emptyui

import android.widget.TextView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.obrador.lib_base.R

class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_error
    }
}

/**
 * Shows the error page with msg in its error_text.
 */
fun LoadService<*>.showError(msg: String?) {
    // The text is set through setCallBack first, so the page already holds it when shown.
    setCallBack(ErrorCallback::class.java) { _, view -> view.findViewById<TextView>(R.id.error_text).text = msg }
    showCallback(ErrorCallback::class.java)
}
