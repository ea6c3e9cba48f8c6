/*
 * Date and duration helpers built on a Calendar in the default time zone, with numbers formatted
 * in the US locale so the digits stay ASCII.
 */
package com.garrilix.common.utils

import java.util.Calendar
import java.util.Locale

object WeekdayUtil {
    private val WEEKDAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** The weekday [daysAgo] days before today, e.g. "周一". */
    fun getWeekday(daysAgo: Int): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -daysAgo)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus one into the Sunday-first table;
        // a negative daysAgo looks forward.
        return WEEKDAYS[cal.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /**
     * Days from today until the next monthly reset on day [resetDay] (1..31); on the reset day
     * itself the next reset is a month away. A day past the month's end resets on its last day.
     */
    fun daysUntilReset(resetDay: Int): Int {
        val today = Calendar.getInstance()
        val next = Calendar.getInstance()
        val day = resetDay.coerceIn(1, 31)
        // Today counts as past the reset once it reaches the reset day clamped to this month's
        // length. For example, with resetDay 31 on day 28 of a 28-day month, the next reset is day
        // 31 of the following 31-day month, 31 days away.
        if (today.get(Calendar.DAY_OF_MONTH) >= minOf(day, today.getActualMaximum(Calendar.DAY_OF_MONTH))) {
            next.set(Calendar.DAY_OF_MONTH, 1)
            next.add(Calendar.MONTH, 1)
        }
        next.set(Calendar.DAY_OF_MONTH, minOf(day, next.getActualMaximum(Calendar.DAY_OF_MONTH)))
        val msPerDay = 24L * 60 * 60 * 1000
        // Both calendars keep the current time of day, so the difference is whole days. Adding
        // half a day before dividing absorbs a one-hour clock shift, so 23 h rounds to 1.
        return ((next.timeInMillis - today.timeInMillis + msPerDay / 2) / msPerDay).toInt()
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour up; null counts as 0. */
    fun formatSeconds(seconds: Long?): String {
        val s = (seconds ?: 0L).coerceAtLeast(0L)
        // For example, 125 gives "02:05" and 3725 gives "01:02:05".
        return if (s >= 3600) formatCountdown(s)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }

    /** Seconds as "HH:mm:ss"; null counts as 0. */
    fun formatCountdown(seconds: Long?): String {
        val s = (seconds ?: 0L).coerceAtLeast(0L)
        // Hours are not capped at two digits: 360000 seconds gives "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }
}
