/*
 * Draws a chart of up to seven daily values: dashed grid rows, value labels on the left, day
 * labels along the bottom, a polyline through the points, a gradient-filled area under it and a
 * dot on each point. setData stores the values, picks the value per row (scaleMax), rewrites the
 * left labels and calls invalidate. onDraw must run drawAxisLabels before buildPoints, because
 * drawAxisLabels refills pointXs, the x of each day slot, which buildPoints reads by data index.
 * drawLinePath and drawGradientFill share the xs and ys lists, and each clears and refills them
 * before use.
 */
package com.garrilix.jxll.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Dimension
import androidx.constraintlayout.motion.utils.HyperSpline

import com.garrilix.common.utils.WeekdayUtil

import unnamed.DensityUtil

import java.util.LinkedList

import kotlin.math.ceil

class FlowUseFoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    // 点的x坐标集合
    private var pointXs = arrayListOf<Float>()

    private val weekLabels = mutableListOf<String>()

    /**
     * One label per grid row, bottom to top; its size sets the row count and baseY, and setData
     * overwrites entry i with scaleMax times i.
     */
    private val valueLabels = mutableListOf("0", "500", "1000", "1500", "2000")
    /**
     * Data value covered by one row height; buildPoints divides the row height by it to get the
     * vertical scale.
     */
    private var scaleMax = 500f

    /**
     * Row spacing in dp, shared by the grid lines, the left labels and the y mapping in
     * buildPoints.
     */
    @Dimension(unit = Dimension.DP)
    private var rowHeight = 38f


    // 左侧刻度文字区域宽度
    private var leftX = DensityUtil.dp(48)

    /**
     * Bottom of the value rows: 21 plus 5 rows of 38 gives 211 before DensityUtil.dpf; the day
     * labels start here and the plotted baseline sits DensityUtil.dp(15) above it.
     */
    private var baseY = DensityUtil.dpf(21 + valueLabels.size * rowHeight)


    // 曲线画笔，折线画笔
    private lateinit var mBgPaint: Paint//背景渐变
    private lateinit var mDashLinePaint: Paint//虚线画笔



    // 底部日期文字画笔
    private lateinit var mTimeTextPaint: TextPaint


    // 左侧刻度文字画笔
    private lateinit var mFlowTextPaint: TextPaint

    //日数据点画笔
    private lateinit var mTargetPointPaint: Paint

    // 折线画笔
     private lateinit var curveLinePaint: Paint

    /**
     * Width right of the left label area, set at the start of each onDraw before any helper reads
     * it.
     */
    private var availableWidth = 0f

    // 图表数据
    private var data: List<Float> = ArrayList()
    /**
     * Width of one data slot; only used to add the extra x after the last point in both paths.
     */
    private var stepWidth = 0f

    @Dimension(unit = Dimension.DP)
    private var dashLineWidth = 0.5f

    //曲线
    private val xs = ArrayList<Float>()
    private val ys = ArrayList<Float>()
    private var points = listOf<PointF>()
    @Dimension(unit = Dimension.DP)
    private var curveLineWidth = 2f

    private fun initWeekLabels() {
        weekLabels.clear()
        for (i in 0..6) {
            // Slot 0 is labelled as today; the other six come from WeekdayUtil.getWeekday with
            // offsets 1 to 6.
            weekLabels.add(if (i == 0) "今日" else WeekdayUtil.getWeekday(i))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        availableWidth = width.toFloat() - leftX

        //绘制虚线
        drawDashLines(canvas)
        //绘制坐标刻度和文字
        drawAxisLabels(canvas)

        // Grid and labels are drawn even with no data; the steps below need at least one value.
        if (data.isEmpty())
            return

        stepWidth = availableWidth / data.size
        // Must follow drawAxisLabels, which refilled pointXs for this frame's width.
        points = buildPoints()
        //绘制折线
        drawLinePath(canvas)
        //绘制折线下渐变
        drawGradientFill(canvas)
        //绘制点
        drawTargetDots(canvas)

    }

    private fun drawLinePath(canvas: Canvas?) {
        if (data.isEmpty())
            return


        val curPath = Path()
        xs.clear()
        ys.clear()
        // Copies the points into xs and ys and appends one more x at the last x plus stepWidth
        // with the last y repeated, so 7 points give 8 entries and the line ends in a flat
        // segment.
        for (i in points.indices) {
            if (i >= points.size || points[i] == null) break
            if (i == points.size - 1) {
                xs.add(points[i].x)
                xs.add(points[i].x + stepWidth)
                ys.add(points[i].y)
            } else {
                xs.add(points[i].x)
            }
            ys.add(points[i].y)
        }

        val xSlice = computeCubicSpline(xs)
        val ySlice = computeCubicSpline(ys)


        // A non-empty data list gives at least two entries, so xs[0] always exists here; straight
        // segments then join the entries in order.
        curPath.moveTo(xs[0], ys[0])
        for (i in xs.indices) {
            curPath.lineTo(xs[i], ys[i])
        }
        //绘制曲线
        canvas?.drawPath(curPath, curveLinePaint)
    }

    //计算每个点的三次样条曲线绘制信息
    private fun computeCubicSpline(xs: List<Float>?): List<HyperSpline.Cubic> {
        // Fits one coordinate of a natural cubic spline: forward elimination over the tridiagonal
        // system stores the factors in md and the reduced right-hand side in mc, then back
        // substitution gives the tangent at each knot in me. Needs at least two values, since
        // xs[1] and md[n - 1] are read.
        if (xs == null || xs.isEmpty()) return emptyList()
        //局部拟合函数系数
        val mc = FloatArray(xs.size)
        val md = FloatArray(xs.size)
        val me = FloatArray(xs.size)
        //三对角阵系数
        val n = xs.size - 1  //小区间总数
        md[0] = 0.5f
        for (i in 1 until n)
            md[i] = 1 / (4 - md[i - 1])
        md[n] = 1 / (2 - md[n - 1])
        mc[0] = 3 * (xs[1] - xs[0]) * md[0]
        for (i in 1 until n)
            mc[i] = (3 * (xs[i + 1] - xs[i - 1]) - mc[i - 1]) * md[i]
        mc[n] = (3 * (xs[n] - xs[n - 1]) - mc[n - 1]) * md[n]
        //求各个小区间分段曲线的系数
        me[n] = mc[n]
        for (i in n - 1 downTo 0) {
            me[i] = mc[i] - md[i] * me[i + 1]
        }
        //各个小区间分段曲线
        val cubics = LinkedList<HyperSpline.Cubic>()
        // Each segment is a cubic in u from 0 to 1 that starts at xs[i] with tangent me[i] and
        // ends at xs[i + 1]. For xs = [0, 1]: md = [0.5, 2/3], mc = [1.5, 1], me = [1, 1], giving
        // coefficients (0, 1, 0, 0), the straight line u.
        for (i in 0 until n) {
            cubics.add(HyperSpline.Cubic(
                    xs[i].toDouble(),
                    me[i].toDouble(),
                    (3 * (xs[i + 1] - xs[i]) - 2 * me[i] - me[i + 1]).toDouble(),
                    (2 * (xs[i] - xs[i + 1]) + me[i] + me[i + 1]).toDouble()))
        }
        return cubics
    }

    /**
     * 绘制虚线
     * @param canvas 画布
     *
     */
    private fun drawDashLines(canvas: Canvas?) {
        // 循环行的数量来所画虚线
        for (row in 1..valueLabels.size) {
            // Row r sits at r times 38 plus 6, giving 44, 82, 120, 158 and 196 for the five rows
            // before DensityUtil.dpf.
            val dashLineY = row * rowHeight + 6//6dp
            //虚线
            canvas?.drawLine(
                leftX.toFloat(), DensityUtil.dpf(dashLineY).toFloat(), width.toFloat() - DensityUtil.dp(3),
                DensityUtil.dpf(dashLineY).toFloat(), mDashLinePaint
            )
        }
    }

    private fun drawTargetDots(canvas: Canvas?) {
        //绘制点
        points.forEach {
            canvas?.drawCircle(it.x, it.y, DensityUtil.dp(3).toFloat(), mTargetPointPaint)
        }

    }

    /**
     * 绘制底部日期和左侧刻度文字
     * @param canvas 画布
     *
     */
    private fun drawAxisLabels(canvas: Canvas?) {
        val xLabelsHeight = 10
        //文字高度
        val fontMetrics = mTimeTextPaint.fontMetricsInt

        // Strip for the day labels, starting at baseY; baselines are centred in it by offsetting
        // the rect centre with the font's top and bottom metrics.
        val bottomRect = Rect(
            leftX,
            baseY,
            getWidth() - DensityUtil.dp(12),
            baseY + DensityUtil.dp(xLabelsHeight)
        )
        //垂直居中的baseline
        val bottomBaseLine =
            (bottomRect.bottom + bottomRect.top - fontMetrics.bottom - fontMetrics.top) / 2

        //底部文字
        var weekLabelsLen: Float = 0f
        // The last label's width is kept out of the spacing so that label still fits at the right
        // edge; with 7 labels the remaining width is split into 6 steps.
        if (weekLabels.isNotEmpty()) {
            val weekLabelsTexts = weekLabels.last()
            weekLabelsLen = mTimeTextPaint.measureText(weekLabelsTexts)
        }
        val weekLabelDisplayWidth = availableWidth - weekLabelsLen
        val weekstep = weekLabelDisplayWidth / (weekLabels.size - 1)
        pointXs.clear()
        for (index in weekLabels.indices) {
            val labelX = leftX +  index * weekstep
            val labelWidth = mTimeTextPaint.measureText(weekLabels[index])
            //兼容First、Last文字，不偏离具体点
            val xAxis = when (index) {
                0 -> labelX + labelWidth / 2
                weekLabels.size - 1 -> getWidth() - labelWidth / 2
                else -> labelX + weekLabelsLen - labelWidth / 2 - DensityUtil.dp(3)
            }
            // Dot x per slot: the first at leftX, the last DensityUtil.dp(3) in from the right
            // edge, the others at the step position plus the last label's width minus half this
            // label's width.
            pointXs.add(
                when {
                    index == 0 -> labelX
                    index < weekLabels.size - 1 -> labelX + weekLabelsLen - labelWidth / 2
                    else -> getWidth().toFloat() - DensityUtil.dp(3)
                }
            )


            canvas?.drawText(
                weekLabels[index],
                xAxis,
                bottomBaseLine.toFloat(),
                mTimeTextPaint
            )
        }
        //左边文字
        for (index in valueLabels.indices) {
            // Index 0 goes to the lowest row: for 5 labels it spans 21 + 38 * 4 = 173 to 21 + 38 *
            // 5 = 211 before scaling, ending at baseY.
            val labelWidth = mFlowTextPaint.measureText(valueLabels[index])
            val labelHeight = rowHeight
            val markRect = Rect(
                0,
                DensityUtil.dpf(labelHeight * (valueLabels.size - 1 - index) + 21),//21 gap
                0,
                DensityUtil.dpf(21 + labelHeight * (valueLabels.size - index))
            )
            val textBaseLine =
                (markRect.bottom + markRect.top - fontMetrics.bottom - fontMetrics.top) / 2
            // This paint is left-aligned, so this x centres the label in the band from 0 to leftX
            // minus DensityUtil.dp(15).
            canvas?.drawText(
                valueLabels[index],
                (leftX - DensityUtil.dp(15) - labelWidth) / 2,
                textBaseLine.toFloat(),
                mFlowTextPaint
            )

        }

    }

    /**
     * Maps each value to a y above baseY minus DensityUtil.dp(15), rising one row per scaleMax;
     * with scaleMax 500 a value of 1000 sits two rows up. data may hold at most as many values as
     * pointXs, because x is read by index.
     */
    private fun buildPoints(): List<PointF> {
        var index = 0
        return data.map {
            PointF(
            pointXs[index++],
                baseY - DensityUtil.dpf(rowHeight) / scaleMax * it - DensityUtil.dp(
                    15
                )
            )
        }
    }

    private fun drawGradientFill(canvas: Canvas?) {
        if (data.isEmpty())
            return


        val curPath = Path()
        xs.clear()
        ys.clear()

        for (i in points.indices) {
            if (i >= points.size || points[i] == null) break
            if (i == points.size - 1) {
                xs.add(points[i].x)
                xs.add(points[i].x + stepWidth)
                ys.add(points[i].y)
            } else {
                xs.add(points[i].x)
            }
            ys.add(points[i].y)
        }

        val xSlice = computeCubicSpline(xs)
        val ySlice = computeCubicSpline(ys)


        curPath.moveTo(xs[0], ys[0])

        // The extra final x is pulled in by DensityUtil.dp(3). Each pass replaces mBgPaint.shader,
        // so the fill uses the vertical gradient built for the final point, from its y to the top
        // of the view.
        for (i in xs.indices) {
            val lineX = if (i == xs.size - 1)
                xs[i] - DensityUtil.dp(3)
            else xs[i]

            //绘制曲线
            curPath.lineTo(lineX, ys[i])
            mBgPaint.shader = LinearGradient(
                lineX,
                ys[i],
                lineX,
                0f,
                Color.parseColor("#F2F6FF"),
                Color.parseColor("#7FABFC"),
                Shader.TileMode.CLAMP
            )
        }

        // Closes the area: down to the plotted baseline under the last x, across to the first x,
        // then back to the start; eval(0.0) returns a segment's constant coefficient, here xs[0]
        // and ys[0].
        curPath.apply {
            lineTo(
                xs[xs.size - 1],
                baseY - DensityUtil.dp(15).toFloat()
            )
            lineTo(
                xs[0],
                baseY - DensityUtil.dp(15).toFloat()
            )
            lineTo(
                xSlice[0].eval(0.0).toFloat(),
                ySlice[0].eval(0.0).toFloat()
            )
        }
        curPath.close()
        //填充渐变区域
        canvas?.drawPath(curPath, mBgPaint)

    }


    /**
     * Builds each paint once, from init; the fill paint gets its shader later in drawGradientFill.
     */
    private fun initPaints(context: Context) {
        /****************虚线初始化*************/
        mDashLinePaint = Paint()
        mDashLinePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dpf(dashLineWidth).toFloat()
            color = Color.parseColor("#707070")

            val dashLineLen = DensityUtil.dp(4).toFloat()
            // Dashes of DensityUtil.dp(4) with gaps half as long, starting at phase 0.
            pathEffect = DashPathEffect(
                floatArrayOf(dashLineLen, dashLineLen / 2),     //ON-X1-OFF-X2
                0f      //偏移的距离
            )
        }

        /**************日期文字初始化******************/

        mTimeTextPaint = TextPaint()

        mTimeTextPaint.apply {
            isAntiAlias = true
            textSize = DensityUtil.spf(13)
            textAlign = Paint.Align.CENTER
            color = Color.parseColor("#999999")
        }

        /***************刻度文字初始化******************/
        mFlowTextPaint = TextPaint()

        mFlowTextPaint.apply {
            isAntiAlias = true
            textSize = DensityUtil.spf(14)
            color = Color.parseColor("#333333")
        }


        /**************日数据点画笔初始化******************/
        mTargetPointPaint = Paint()
        mTargetPointPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#3B7EFB")
        }

        /****************折线画笔初始化*****************/
        curveLinePaint = Paint()

        curveLinePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dpf(curveLineWidth).toFloat()
            color = Color.parseColor("#7EAAFC")
        }
        /****************背景画笔初始化*****************/
        mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mBgPaint.apply {
            shader = null
        }
    }

    /**
     * Runs after the property initializers above, so dashLineWidth and curveLineWidth already hold
     * values when the paints are built.
     */
    init {
        initWeekLabels()
        initPaints(context)
    }

    fun setData(mData: List<Float>) {
        data = mData
        // mData must not be empty: maxOf throws NoSuchElementException on an empty list.
        val max = mData.maxOf { it }
        if (max > 2200) {
            // Picks the per-row step as max/5 rounded up to a hundred, e.g. 3456 gives 700 and
            // labels 0, 700, 1400, 2100, 2800. At 2200 or below the step goes back to 500.
            scaleMax = (ceil((max / 5 / 100).toDouble()) * 100).toInt().toFloat()
        } else scaleMax = 500f
        for (i in valueLabels.indices) {
            valueLabels[i] = (scaleMax * i).toInt().toString()
        }
        // Only requests a redraw; the points are rebuilt in onDraw.
        invalidate()
    }

}
