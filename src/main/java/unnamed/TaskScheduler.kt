/*
 * Queues Task runnables on one main-looper Handler, either at once or after a delay.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** A unit of work run on the main thread by TaskScheduler. */
abstract class Task : Runnable

/** Runs tasks on the main thread; cancelAll drops every task still pending. */
object TaskScheduler {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Task) {
        handler.post(task)
    }

    fun postDelayed(task: Task, delayMs: Long) {
        handler.postDelayed(task, delayMs)
    }

    fun cancelAll() {
        // A null token removes every pending callback and message on this private handler, so
        // Tasks of all kinds are dropped.
        handler.removeCallbacksAndMessages(null)
    }
}
