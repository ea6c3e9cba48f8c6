/*
 * Wraps SwipeRefreshLayout so callers can pass this class's own OnRefreshListener interface.
 */
package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh container: a SwipeRefreshLayout taking its own listener type. */
class PullRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    interface OnRefreshListener {
        fun onRefresh()
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        // Converts to SwipeRefreshLayout's own listener through a lambda; each call replaces the
        // listener set before.
        setOnRefreshListener { listener.onRefresh() }
    }
}
