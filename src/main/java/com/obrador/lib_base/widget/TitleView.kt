/*
 * Inflates its title layout into itself, keeps the three child views and applies the XML
 * attributes once at construction; the setters change them afterwards.
 */
package com.obrador.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obrador.lib_base.R

/**
 * Title bar: back image on the left, title in the middle, an optional text on the right. Layout
 * attributes mid_text, right_text, right_text_visible.
 */
class TitleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val leftImage: ImageView
    val midText: TextView
    val rightText: TextView

    init {
        // Attaching to this frame makes the inflated views its children, so findViewById finds
        // them.
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true)
        leftImage = findViewById(R.id.title_left_image)
        midText = findViewById(R.id.title_mid_text)
        rightText = findViewById(R.id.title_right_text)
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        // A missing attribute returns null, which leaves the text empty.
        midText.text = a.getString(R.styleable.TitleView_mid_text)
        rightText.text = a.getString(R.styleable.TitleView_right_text)
        // The right text stays hidden unless right_text_visible is true.
        setRightTextVisible(a.getBoolean(R.styleable.TitleView_right_text_visible, false))
        // The TypedArray must be recycled once it has been read.
        a.recycle()
    }

    /**
     * Listeners go straight to the child views; none is set by default.
     */
    fun setLeftImageOnClickListener(listener: OnClickListener) = leftImage.setOnClickListener(listener)

    fun setRightTextOnClickListener(listener: OnClickListener) = rightText.setOnClickListener(listener)

    fun setMidText(text: String?) { midText.text = text }

    fun setRightText(text: String?) { rightText.text = text }

    fun setRightTextVisible(visible: Boolean) {
        rightText.visibility = if (visible) VISIBLE else GONE
    }
}
