/*
 * Attaches itself to the activity's content frame on its first show and afterwards only toggles
 * visibility. destory detaches it, so a later show attaches it again.
 */
package com.obrador.lib_base.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.obrador.lib_base.utils.DensityUtil

/**
 * A round button floating over the activity's content, bottom right.
 */
class ChatView(private val activity: Activity) : TextView(activity) {
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick()
    }

    init {
        text = "客服"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#488EFC"))
        }
        // Clicks reach the listener only once one is set; before that, they do nothing.
        setOnClickListener { listener?.onClick() }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun show() {
        // Adding a view that already has a parent throws, so it is attached only once.
        if (parent == null) {
            val size = DensityUtil.dp2px(56f)
            val params = FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.END)
            // The margins are 16dp on the right and 96dp at the bottom, converted with the system
            // density.
            params.setMargins(0, 0, DensityUtil.dp2px(16f), DensityUtil.dp2px(96f))
            activity.findViewById<FrameLayout>(android.R.id.content).addView(this, params)
        }
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun destory() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
