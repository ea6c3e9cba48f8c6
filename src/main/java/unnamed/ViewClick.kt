/*
 * Debounces clicks per view with a 500 ms window on the elapsed-realtime clock.
 */
package unnamed

import android.view.View

private const val CLICK_INTERVAL = 500L

/** Click listener that ignores a second tap on the same view within 500 ms. */
fun View.onClick(action: (View) -> Unit) {
    // Captured by each onClick call, so every listener keeps its own last-tap time.
    var last = 0L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= CLICK_INTERVAL) {
            last = now
            action(it)
        }
    }
}
