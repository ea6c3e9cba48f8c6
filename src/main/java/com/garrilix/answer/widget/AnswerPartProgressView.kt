/*
 * Draws a seek bar that ignores touch and paints its progress, suffixed with S, just left of the
 * thumb. After the normal bar is drawn, the label is drawn twice with one paint: first stroked in
 * a dark colour, then filled in white on top, giving outlined text.
 */
package com.garrilix.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import unnamed.DensityUtil

/*
 * desc   : 带进度值的进度条
 */
class AnswerPartProgressView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val strokeColor = Color.parseColor("#843219")

    private val fillColor = Color.parseColor("#ffffff")

    private var strokeWidth: Float = 0f

    private var paint: Paint

    private var textBounds: Rect = Rect()

    init {
        strokeWidth = DensityUtil.dpf(1f).toFloat()
        paint = TextPaint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL_AND_STROKE
            isFakeBoldText = true
            textSize = DensityUtil.spf(14)
        }
    }

    private fun drawProgressLabel(canvas: Canvas) {
        var text = "${this.progress}S"
        paint.getTextBounds(text, 0, text.length, textBounds)
        val save = canvas.save()

        // Text bounds lie above the baseline, so centerY is negative: height 60 and centerY -7
        // give baseline 37, which centres the text vertically.
        var baseline = this.height / 2 - textBounds.centerY()

        // Leaves a gap of 0.2 text widths before the thumb: thumb left 200 and text right 40 give
        // x 152. A result under half the text width is raised to it.
        var textX = this.thumb.bounds.left - textBounds.right * 1.2f

        if (textX < textBounds.centerX()) textX = textBounds.centerX().toFloat()

        // Draw the outline first, then fill over it
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        canvas.drawText(text, textX, baseline.toFloat(), paint)

        paint.color = fillColor
        paint.strokeWidth = 0f
        canvas.drawText(text, textX, baseline.toFloat(), paint)
        canvas.restoreToCount(save)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressLabel(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches are never consumed, so progress changes only through code.
        return false
    }

}
