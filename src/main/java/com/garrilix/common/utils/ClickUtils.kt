/*
 * Debounces taps app-wide with one shared timestamp on the elapsedRealtime clock, which changes to
 * the wall clock don't move.
 */
package com.garrilix.common.utils

import android.os.SystemClock

/** Guards against repeated taps: one accepted click per 500 ms across the app. */
object ClickUtils {
    private const val INTERVAL = 500L
    private var lastClick: Long? = null

    /** True when the click may go on (no accepted click in the last 500 ms). */
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        // A rejected tap doesn't move lastClick: a tap accepted at 1000 means one at 1400 is
        // rejected and one at 1500 is accepted, since 500 is not under INTERVAL.
        if (last != null && now - last < INTERVAL) return false
        lastClick = now
        return true
    }

    /** Forgets the last click, so the next one is accepted. */
    fun initGuard() {
        lastClick = null
    }
}
