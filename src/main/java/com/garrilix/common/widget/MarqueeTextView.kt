/*
 * Makes a single-line text view that scrolls its text as an endless marquee without needing real
 * focus. Each constructor calls initView to set up the marquee. The focus overrides then keep the
 * view reporting itself as focused, so the scroll starts and keeps running.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView() {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee scroll without limit.
        marqueeRepeatLimit = -1
        setSingleLine(true)
    }

    /**
     * Only focus gains reach the superclass. A focus loss is swallowed, so TextView never sees
     * this view lose focus and the marquee keeps scrolling.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        //强制让TextView获得焦点
        if (focused) {
            super.onFocusChanged(true, direction, previouslyFocusedRect)
        }
    }

    /**
     * Same idea for the window: losing window focus is never passed on, so the scroll keeps going
     * when a dialog or other window covers this one.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(true)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /**
     * Always reporting focus lets TextView run the marquee, which only scrolls for a focused view.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
