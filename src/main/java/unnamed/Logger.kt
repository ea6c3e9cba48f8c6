/*
 * Debug and info logging through android.util.Log; a null message is logged as the text null.
 */
package unnamed

import android.util.Log

object Logger {
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }
}
