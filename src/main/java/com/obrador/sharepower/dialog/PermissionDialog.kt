/*
 * Shows a centred consent dialog from dialog_permission that cannot be dismissed by the back key
 * or an outside touch, so the user must choose one of its two buttons. The right button reports
 * consent to the PermissionSureListener and closes the dialog, the left button ends the process,
 * and two text links open the user agreement and the privacy policy in WebViewActivity. All setup
 * happens in onCreate.
 */
package com.obrador.sharepower.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrador.lib_base.utils.DensityUtil
import com.obrador.sharepower.R
import com.obrador.sharepower.webview.WebViewActivity
import me.jessyan.autosize.utils.ScreenUtils

class PermissionDialog(private var mContext: Context,private var sureListener:PermissionSureListener?) : Dialog(mContext, R.style.dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission)

        val attributes = window?.attributes
        var point = Point()
        window?.windowManager?.defaultDisplay?.getSize(point)
        attributes?.gravity = Gravity.CENTER
        // The dialog is as wide as the screen less 88dp, split evenly on both sides by the centre
        // gravity. For example, on a 1080px screen where 88dp is 264px, the dialog is 816px wide.
        attributes?.width = ScreenUtils.getScreenSize(context)[0] - DensityUtil.dp2px(88f)
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
        findViewById<TextView>(R.id.leftBtn).setOnClickListener {
            // Declining ends the process at once; the listener is never told.
            System.exit(0)
        }

        findViewById<TextView>(R.id.rightBtn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The listener is told before the dialog closes; with a null listener the button
                // only dismisses.
                sureListener?.permissionAlertYes()
                dismiss()
            }

        })
        //展示用户协议、隐私政策
        findViewById<TextView>(R.id.user_agree).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent= Intent(mContext, WebViewActivity::class.java)
                intent.putExtra("url","https://prod.company.example/agreement/#/agreement")
                intent.putExtra( "title","用户协议")
                mContext.startActivity(intent)
            }

        })
        findViewById<TextView>(R.id.pri_agree).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent= Intent(mContext, WebViewActivity::class.java)
                intent.putExtra("url","https://prod.company.example/agreement/#/privacy")
                intent.putExtra( "title","用户隐私协议")
                mContext.startActivity(intent)
            }

        })
        // Together these leave the two buttons as the only way out of the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
    interface PermissionSureListener{
        fun permissionAlertYes()
    }

}
