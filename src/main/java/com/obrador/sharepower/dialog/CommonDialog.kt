/*
 * Shows a modal dialog with the R.style.dialog theme. onCreate builds it from dialog_common and
 * fills the title, the content and both button labels from the constructor strings.
 */
package com.obrador.sharepower.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.obrador.sharepower.R

/**
 * Title, content and two buttons: sure calls the listener and closes, cancel only closes.
 */
class CommonDialog(
    context: Context?,
    private val title: String?,
    private val content: String?,
    private val sureText: String?,
    private val cancelText: String?,
    private val listener: DialogClickListener?
) : Dialog(context, R.style.dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common)
        // These lookups work only after setContentView; a null string leaves that TextView empty.
        findViewById<TextView>(R.id.dialog_title).text = title
        findViewById<TextView>(R.id.dialog_content).text = content
        findViewById<TextView>(R.id.dialog_sure).text = sureText
        findViewById<TextView>(R.id.dialog_cancel).text = cancelText
        findViewById<TextView>(R.id.dialog_sure).setOnClickListener {
            // The listener runs while the dialog is still showing; a null listener is skipped by
            // the safe call.
            listener?.onDialogClick()
            dismiss()
        }
        findViewById<TextView>(R.id.dialog_cancel).setOnClickListener { dismiss() }
    }

    interface DialogClickListener {
        fun onDialogClick()
    }
}
