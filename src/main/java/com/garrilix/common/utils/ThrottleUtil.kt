/*
 * Rate-limits per key, each key with its own last allowed time: with "a" allowed at 0 and a 1000
 * ms interval, "a" at 600 is refused while "b" at 600 passes.
 */
package com.garrilix.common.utils

import android.os.SystemClock

object ThrottleUtil {
    private val lastTimes = HashMap<String, Long>()

    /** True when [key] was not allowed within the last [intervalMs]; records the time when true. */
    fun isAllowed(key: String, intervalMs: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[key]
        if (last != null && now - last < intervalMs) return false
        lastTimes[key] = now
        return true
    }
}
