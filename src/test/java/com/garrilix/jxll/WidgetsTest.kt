/*
 * Draws the custom views onto a bitmap canvas in LEGACY graphics mode, where ShadowCanvas records
 * each text, arc, path, line and circle, and checks those records against the views' values. The
 * marquee test reaches into TextView's private marquee by reflection to check that MarqueeTextView
 * keeps scrolling after focus moves away. The noise board tests cover its default 0 to 20 scale,
 * its ribbon colours, its pointer and a scale set from XML attributes. The fold view test covers
 * the week's dots, the last day's label and the axis rescaling.
 */
package com.garrilix.jxll

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.SweepGradient
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.common.widget.MarqueeTextView
import com.garrilix.jxll.databinding.FragmentToolTestSpeedBinding
import com.garrilix.jxll.ui.widget.FlowUseFoldView
import com.garrilix.jxll.ui.widget.ToolNoiseboardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCanvas
import org.robolectric.shadows.ShadowLooper

/** The custom views draw what their values say (the canvas records the draw calls). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class WidgetsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun draw(view: View, width: Int, height: Int): ShadowCanvas {
        // Exact specs and a layout at the origin give the view the requested size before it draws.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val canvas = Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        return shadowOf(canvas)
    }

    private fun ShadowCanvas.texts() = (0 until textHistoryCount).map { getDrawnTextEvent(it).text.toString() }

    @Test
    fun marqueeKeepsScrollingWhenFocusLeaves() {
        // The activity is only created here, so its content can be set before start and resume.
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val host = controller.get()
        // A hundred repeats in a 40 px box overflow it, so the text has to scroll.
        val marquee = MarqueeTextView(host).apply { text = "流量".repeat(100) }
        val other = TextView(host).apply { isFocusable = true }
        host.setContentView(FrameLayout(host).apply { addView(marquee, 40, 40); addView(other) })
        controller.start().resume().visible()
        ShadowLooper.idleMainLooper()
        // Robolectric's window never reports its views visible, which the marquee waits for.
        marquee.onVisibilityAggregated(true)
        marquee.onWindowFocusChanged(true)
        // Two seconds of looper time let the marquee start.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        other.requestFocus()
        marquee.onWindowFocusChanged(false)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // mMarquee is TextView's private marquee state; its isRunning and getScroll are read by
        // reflection.
        val running = TextView::class.java.getDeclaredField("mMarquee").apply { isAccessible = true }.get(marquee)
        fun call(name: String) = running.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(running)
        assertTrue(marquee.isFocused && call("isRunning") as Boolean && call("getScroll") as Float > 0f)
    }

    @Test
    fun noiseBoardDrawsItsScaleColouredRibbonAndPointer() {
        val board = FragmentToolTestSpeedBinding.inflate(LayoutInflater.from(activity)).noiseBoard
        // measure(0, 0) passes UNSPECIFIED specs, so the board reports its own preferred size,
        // which is then used as a square.
        board.measure(0, 0)
        val size = board.measuredWidth
        // The default scale runs from 0 to 20 in steps of 4.
        assertEquals(listOf("0", "4", "8", "12", "16", "20"), draw(board, size, size).texts())
        val ribbon = draw(board, size, size).getDrawnArc(0).paint.shader as SweepGradient
        // mColorLongs holds the gradient's colours as longs; toArgb turns them back into ints for
        // the comparison.
        val colors = (SweepGradient::class.java.getDeclaredField("mColorLongs").apply { isAccessible = true }.get(ribbon) as LongArray)
        assertEquals(listOf("#4CD964", "#FFCC00", "#FF9500", "#FF3B30").map(Color::parseColor), colors.map(Color::toArgb))
        // Half the scale points the tip straight up; a value past the maximum leaves it there.
        board.setRealTimeValue(10f)
        // 25 is past the default maximum of 20, so the pointer stays at 10, halfway along the
        // scale.
        board.setRealTimeValue(25f)
        // Point 2 of the pointer path is taken as its tip.
        val tip = shadowOf(draw(board, size, size).getDrawnPath(0)).points[2]
        assertEquals(size / 2f, tip.x, 0.5f)
        assertTrue(tip.y < size / 2f)
        board.setmMaxValue(100)
        // A maximum of 100 spreads the six labels 20 apart.
        assertEquals(listOf("0", "20", "40", "60", "80", "100"), draw(board, size, size).texts())
    }

    @Test
    fun noiseBoardScaleFollowsItsAttributesAndCentresInItsWidth() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(com.garrilix.common.R.attr.minValue, "10")
            .addAttribute(com.garrilix.common.R.attr.maxValue, "60")
            .addAttribute(com.garrilix.common.R.attr.sliceCountInOneBigSlice, "2")
            .addAttribute(com.garrilix.common.R.attr.ribbonWidth, "8dp")
            .build()
        val board = ToolNoiseboardView(activity, attrs)
        board.measure(0, 0)
        // The view is made 200 px wider than it needs, to check horizontal centring.
        val width = board.measuredWidth + 200
        var canvas = draw(board, width, board.measuredHeight)
        // From 10 to 60, the six labels are 10 apart.
        assertEquals(listOf("10", "20", "30", "40", "50", "60"), canvas.texts())
        // Six big ticks and one minor tick between each two.
        assertEquals(6 + 5, canvas.linePaintHistoryCount)
        // Half the scale points the tip straight up from the middle of the wider view, where the ribbon is centred too.
        board.setRealTimeValue(35f)
        canvas = draw(board, width, board.measuredHeight)
        assertEquals(width / 2f, shadowOf(canvas.getDrawnPath(0)).points[2].x, 0.5f)
        assertEquals(width / 2f, canvas.getDrawnArc(0).oval.centerX(), 0.5f)
    }

    @Test
    fun foldViewPlotsTheWeekAndRescales() {
        val fold = FlowUseFoldView(activity, null)
        fold.setData(listOf(100f, 3456f, 0f, 0f, 0f, 0f, 500f))
        var canvas = draw(fold, 1000, 800)
        // A week peaking at 3456 gives axis labels 700 apart; they are the last five texts drawn.
        assertEquals(listOf("0", "700", "1400", "2100", "2800"), canvas.texts().takeLast(5))
        val dots = (0 until canvas.circlePaintHistoryCount).map { canvas.getDrawnCircle(it) }
        assertEquals(7, dots.size)
        // Higher values plot higher: 3456 above 100 above 0, and equal values sit at equal
        // heights.
        assertTrue(dots[1].centerY < dots[0].centerY && dots[0].centerY < dots[2].centerY && dots[2].centerY == dots[3].centerY)
        // The last day's label ends at the right edge, above the last dot.
        val last = canvas.getDrawnTextEvent(6)
        // For a label 40 px wide, the expected x is 980.
        assertEquals(1000 - last.paint.measureText(last.text.toString()) / 2, last.x, 0.01f)
        // A lower week returns to the 500 MB scale.
        fold.setData(listOf(100f, 200f, 0f, 0f, 0f, 0f, 500f))
        canvas = draw(fold, 1000, 800)
        assertEquals(listOf("0", "500", "1000", "1500", "2000"), canvas.texts().takeLast(5))
    }
}
