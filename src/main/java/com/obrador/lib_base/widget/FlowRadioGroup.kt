/*
 * Measures and places children in wrapped rows with the same break rule in both passes, so the
 * layout matches the size claimed in onMeasure. Each width and height includes the child's
 * margins, and GONE children are skipped.
 */
package com.obrador.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup

/**
 * A RadioGroup that lays its buttons out in rows, wrapping to the next row when one is full.
 */
class FlowRadioGroup(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        var width = 0
        forEachChild { w, h, _, _ ->
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight
                x = 0
                rowHeight = 0
            }
            x += w
            rowHeight = maxOf(rowHeight, h)
            width = maxOf(width, x)
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Here rows span the group's final width less its padding.
        val right = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        forEachChild { w, h, child, lp ->
            if (x > paddingLeft && x + w > right) {
                y += rowHeight
                x = paddingLeft
                rowHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    private inline fun forEachChild(block: (w: Int, h: Int, child: View, lp: MarginLayoutParams) -> Unit) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // The cast holds for RadioGroup's layout params, which extend MarginLayoutParams.
            val lp = child.layoutParams as MarginLayoutParams
            block(
                child.measuredWidth + lp.leftMargin + lp.rightMargin,
                child.measuredHeight + lp.topMargin + lp.bottomMargin, child, lp
            )
        }
    }
}
