/*
 * Converts between dp and px with the system display density; dp2px adds 0.5 to round to the
 * nearest pixel.
 */
package com.obrador.lib_base.utils

import android.content.res.Resources

object DensityUtil {
    private val density get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(px: Float): Float = px / density
}
