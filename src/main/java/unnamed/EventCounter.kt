/*
 * Writes analytics events and page enter/exit through Logger under the EventCounter tag. The
 * single shared instance is a plain static field, so Java callers reach it as
 * EventCounter.instance.
 */
package unnamed

import android.content.Context

/** Analytics stand-in: events are only logged. */
class EventCounter private constructor() {

    fun onEvent(source: Any?, eventId: String) = Logger.d(TAG, "event $eventId ($source)")

    fun onPageView(context: Context?, page: String) = Logger.d(TAG, "page view $page")

    fun onPageExit(context: Context?, page: String) = Logger.d(TAG, "page exit $page")

    companion object {
        private const val TAG = "EventCounter"

        @JvmField
        val instance = EventCounter()
    }
}
