/*
 * Runs a repeating callback on the main looper through one self-reposting Runnable; start replaces
 * any earlier run and stop cancels it.
 */
package com.garrilix.walk.utils

import android.os.Handler
import android.os.Looper

/** Repeats onTick on the main thread every period ms until stop; start restarts it. */
class CountdownTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun start(initialDelay: Long = 0, period: Long = 1100, onTick: () -> Unit) {
        // Stopping first keeps a single chain alive, so calling start twice does not double the
        // tick rate.
        stop()
        val runnable = object : Runnable {
            override fun run() {
                onTick()
                // Reposts only after onTick returns, so ticks are period plus onTick's own running
                // time apart.
                handler.postDelayed(this, period)
            }
        }
        tick = runnable
        handler.postDelayed(runnable, initialDelay)
    }

    fun stop() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }
}
