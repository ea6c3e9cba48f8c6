/*
 * Always answers false, posted to the main looper so the callback runs later on the main thread,
 * never inside check itself.
 */
package com.garrilix.walk.home.presenter

import android.os.Handler
import android.os.Looper

/** Stand-in for the Alipay RTA ad-targeting check: answers "not a target" on the main thread. */
object RtaChecker {
    fun check(onResult: (isTarget: Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { onResult(false) }
    }
}
