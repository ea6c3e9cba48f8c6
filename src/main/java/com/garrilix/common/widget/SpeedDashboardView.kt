/*
 * Draws a gauge: a full 270° track, a second arc over it proportional to the value, and the value
 * with two decimals at the centre. setSpeedValue stores the value and triggers a redraw.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.util.Locale

/** A 270° speed gauge: the arc fills from 0 to [MAX_VALUE], with the value written in the middle. */
class SpeedDashboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 10 * density
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#E3EDFF")
    }
    /**
     * Copies the track's stroke style, width and round cap, changing only the colour.
     */
    private val valuePaint = Paint(trackPaint).apply { color = Color.parseColor("#2895E9") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textSize = 24 * density
        textAlign = Paint.Align.CENTER
    }
    private val arc = RectF()

    private var speedValue = 0f

    fun setSpeedValue(value: Float) {
        speedValue = value.coerceAtLeast(0f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = trackPaint.strokeWidth
        // Insetting by a full stroke width on each side keeps the stroke and its round caps inside
        // the view.
        val size = minOf(width, height) - 2 * inset
        if (size <= 0) return
        arc.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        // Starting at 135° and sweeping 270° clockwise leaves the gap at the bottom.
        canvas.drawArc(arc, 135f, 270f, false, trackPaint)
        // The sweep is clamped at MAX_VALUE: 2.5 sweeps 67.5°, while 12.5 fills the arc and the
        // text still reads "12.50".
        canvas.drawArc(arc, 135f, 270f * minOf(speedValue, MAX_VALUE) / MAX_VALUE, false, valuePaint)
        canvas.drawText(String.format(Locale.US, "%.2f", speedValue), width / 2f, height / 2f, textPaint)
    }

    companion object {
        const val MAX_VALUE = 10f
    }
}
