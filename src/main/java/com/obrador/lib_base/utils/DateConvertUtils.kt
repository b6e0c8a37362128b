/*
 * Formats dates in the device's default locale and time zone, with a new SimpleDateFormat made for
 * each call.
 */
package com.obrador.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateConvertUtils {
    /**
     * The date days from today ("yyyy-MM-dd"), e.g. -7 for a week ago.
     */
    @JvmStatic
    fun getOldDate(days: Int): String {
        val calendar = Calendar.getInstance()
        // Calendar.add carries across month and year ends, so the day never goes out of range.
        calendar.add(Calendar.DATE, days)
        return getTodayDateTime(calendar.time)
    }

    @JvmStatic
    fun getTodayDateTime(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)

    @JvmStatic
    fun getHM(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
}
