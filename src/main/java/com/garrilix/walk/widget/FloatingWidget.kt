/*
 * An image view that hides until start, then bobs up 12 px and back every 1.6 s without end; stop
 * cancels the animation and hides it again. attach records the hosting activity so start can skip
 * a finishing page, and init resets the offset.
 */
package com.garrilix.walk.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/** Floating icon over the home list: set up hidden, shown and gently bobbing while started. */
class FloatingWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var animator: ObjectAnimator? = null
    private var host: Activity? = null

    fun init() {
        // Cancelling leaves translationY wherever the animation stopped, so it is set back to 0
        // afterwards.
        animator?.cancel()
        translationY = 0f
    }

    fun attach(activity: Activity) {
        host = activity
    }

    /**
     * Takes a View visibility constant such as View.GONE or View.VISIBLE.
     */
    fun setInitState(state: Int) {
        visibility = state
    }

    fun start() {
        // With no attached activity, host is null, so this check passes and the widget still
        // starts.
        if (host?.isFinishing == true) return
        visibility = View.VISIBLE
        // The animation runs 0 → −12 → 0 px over 1600 ms, so each cycle ends where it began and
        // the repeat has no jump.
        animator = ObjectAnimator.ofFloat(this, "translationY", 0f, -12f, 0f).apply {
            duration = 1600
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        visibility = View.GONE
    }
}
