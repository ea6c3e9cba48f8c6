/*
 * Checks two widgets under Robolectric in a bare AppCompatActivity: what the progress bar draws
 * and how it treats touches, and where GuideBuilder places three guide components relative to a
 * target view. Views are measured and laid out by hand, so sizes are fixed without waiting for a
 * frame.
 */
package com.garrilix.answer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.binioter.guideview.GuideBuilder
import com.garrilix.answer.widget.AnswerPartProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AnswerAdPassLayer
import unnamed.AnswerFastPassLayer
import unnamed.AnswerLotteryLayer

/** The challenge's progress bar and guide layers. */
@RunWith(RobolectricTestRunner::class)
class AnswerWidgetsTest {
    /**
     * JUnit creates one instance per test method, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun progressViewDrawsItsSecondsAndIgnoresTouches() {
        val bar = AnswerPartProgressView(activity).apply {
            thumb = GradientDrawable().apply { setSize(20, 20) }
            max = 60
            progress = 42
        }
        activity.setContentView(bar, FrameLayout.LayoutParams(300, 40))
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 300, 40)
        val drawn = mutableListOf<String>()
        // A Canvas subclass records drawText calls instead of pixels.
        bar.draw(object : Canvas(Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn += text
            }
        })
        // Progress 42 is drawn twice as "42S".
        assertEquals(listOf("42S", "42S"), drawn)
        val t = SystemClock.uptimeMillis()
        // A down event near the right end is not consumed and leaves progress at 42, so the bar
        // does not seek on touch.
        assertFalse(bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 280f, 20f, 0)))
        assertEquals(42, bar.progress)
    }

    @Test
    fun guideLayersSitCentredBelowTheTargetAtTheirOffsets() {
        val target = View(activity)
        activity.setContentView(FrameLayout(activity).apply {
            // The target sits at margins (120, 200) with an 80x40 size.
            addView(target, FrameLayout.LayoutParams(80, 40).apply { leftMargin = 120; topMargin = 200 })
        })
        val layers = mapOf(AnswerAdPassLayer() to "看视频可直接过关", AnswerFastPassLayer() to "点这里快速过关", AnswerLotteryLayer() to "闯关成功可抽奖")
        val builder = GuideBuilder().setTargetView(target)
        layers.keys.forEach { builder.addComponent(it) }
        builder.createGuide().show(activity)
        activity.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 800)
        }
        // Window coordinates include the decor's own offset, so expectations use them rather than
        // the margins.
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val dp = activity.resources.displayMetrics.density
        for ((layer, text) in layers) {
            val view = activity.window.decorView.findViewWithText(text)
            // Expected left is the target's x plus half its 80 px width, minus half the label's
            // width, plus the dp x offset times density; x 120, label width 100 and offset 0 at
            // density 1 give 110.
            assertEquals(text, at[0] + 40 - view.width / 2 + (layer.getXOffset() * dp).toInt(), view.left)
            // Expected top is the target's bottom, y plus 40, plus the dp y offset times density.
            assertEquals(text, at[1] + 40 + (layer.getYOffset() * dp).toInt(), view.top)
        }
    }

    /**
     * Fails unless exactly one view shows the text.
     */
    private fun View.findViewWithText(text: String): TextView =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
}
