/*
 * A custom View that draws a dial with a pointer, sized and labelled from styled attributes:
 * radius, tick counts, colors, text sizes, value range and ribbon width. init runs once from the
 * constructor and derives every radius, angle step, label string and paint from those fields.
 * onMeasure fixes the final size and slides the center horizontally. onDraw paints the optional
 * gradient ribbon, then the labelled big ticks, the minor ticks and the pointer, placing every
 * point through polarToPoint. setRealTimeValue and setmMaxValue recompute the pointer angle, plus
 * the labels for the latter, and request a redraw.
 */
package com.garrilix.jxll.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garrilix.common.R;

/**
 * Gauge dial: a 270-degree scale starting at 135 degrees, with labelled big ticks, unlabelled
 * minor ticks between them and a triangular pointer. Everything is laid out around a center set
 * in init and centered across the measured width in onMeasure.
 */
public class ToolNoiseboardView extends View {


    private float realTimeValue = 0 ;                        //实时值
    /**
     * Bounds of the ribbon arc; null when ribbonWidth is 0, and onDraw then skips the ribbon.
     */
    private RectF arcBounds;
    private Paint arcPaint;
    private SweepGradient sweepGradient;

    private int [] gradientColors = new int[7]; //梯度颜色数组

    private int minValue;                           //最小值
    private int maxValue;                           //最大值

    /**
     * Preferred size from init until onMeasure overwrites both; under AT_MOST onMeasure reads
     * width back as the preferred width.
     */
    private int height;                             // 画布的高
    private int width;                              // 画布的宽

    private int radius;                             //圆弧半径
    private int bigSliceCount;                      //大刻度个数
    private int sliceCountInOneBigSlice;            //大刻度之间小刻度个数

    private int scaleColor;                         //刻度 颜色
    private int scaleTextSize;                      //刻度文字 文字大小
    private int unitTextSize;                       //单位文字 文字大小
    private int tickCount;                               //小刻度个数
    private int startAngle;                              //元素起始角
    private int sweepAngle;                              //元素绘制角度

    private int ribbonWidth;

    private  float angleStep ;                           //大刻度间角度
    private  float minorTickStep;                        //小刻度间角度

    /**
     * centerY keeps its init value, while onMeasure moves centerX; every drawn point is taken
     * relative to these two.
     */
    private float centerX;                         //中心的X轴
    private float centerY;                         //中心的Y轴

    private int labelRadius;                             //大刻度内的刻度值绘制起始位置
    private int outerTickRadius;                         //将开始绘制的半径
    private int bigTickOuterRadius;                      //大刻度将绘制的半径
    /**
     * A seventeenth of radius; half of it is both the pointer base's half-width and the hub
     * circle's radius.
     */
    private int pointerBaseRadius;


    private String [] measureNumbers;                  //大刻度上显示的刻度值


    private float pointerAngle;

    private Rect textBounds;
    private Path pointerPath;

    private Paint tickPaint;    //大刻度画笔
    private Paint textPaint;    //文字画笔

    private Paint pointerPaint; // 指针的画笔

    private Paint labelPaint;   //单位画笔

    public ToolNoiseboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolNoiseboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dimensions come back in pixels, and the dp and sp defaults are converted first so they
        // scale with display density.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoiseboardView, defStyleAttr, 0);

        radius = typedArray.getDimensionPixelSize(R.styleable.NoiseboardView_radius, dpToPx(10));
        bigSliceCount = typedArray.getInteger(R.styleable.NoiseboardView_bigSliceCount, 5);
        sliceCountInOneBigSlice = typedArray.getInteger(R.styleable.NoiseboardView_sliceCountInOneBigSlice, 5);
        scaleColor = typedArray.getColor(R.styleable.NoiseboardView_scaleColor, Color.WHITE);
        scaleTextSize = typedArray.getDimensionPixelSize(R.styleable.NoiseboardView_scaleTextSize, spToPx(12));
        String unitText = typedArray.getString(R.styleable.NoiseboardView_unitText);
        unitTextSize = typedArray.getDimensionPixelSize(R.styleable.NoiseboardView_unitTextSize, spToPx(14));
        minValue = typedArray.getInteger(R.styleable.NoiseboardView_minValue, 0);
        maxValue = typedArray.getInteger(R.styleable.NoiseboardView_maxValue, 150);

        ribbonWidth = typedArray.getDimensionPixelSize(R.styleable.NoiseboardView_ribbonWidth, 0);

        typedArray.recycle();

        init();
    }

    /**
     * 刻度值数组
     */
    private String[] getMeasureNumbers() {
        // There is one label per big tick boundary, so bigSliceCount 5 gives 6 labels. The first
        // and last are always minValue and maxValue as given; the ones between step up from
        // minValue.
        String[] measureNumbers = new String[bigSliceCount + 1];
        int lastIndex = measureNumbers.length - 1;
        for (int i = 0; i <= bigSliceCount; i++) {
            if (i == 0) {
                measureNumbers[i] = String.valueOf(minValue);
            } else if (i == lastIndex) {
                measureNumbers[i] = String.valueOf(maxValue);
            } else {
                // The step is integer-divided before multiplying: 0 to 150 over 5 gives step 30
                // and labels 0,30,60,90,120,150, but 0 to 100 over 3 gives step 33 and labels
                // 0,33,66,100.
                measureNumbers[i] = String.valueOf(minValue + (maxValue - minValue) / bigSliceCount * i);
            }
        }


        return measureNumbers;
    }

    /**
     * dp转px
     * @param dp dp值
     * @return dp所对应的px值
     */
    private int dpToPx(int dp) {
        // The float result is truncated, e.g. 10dp at density 2.75 is 27.5 and becomes 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * 初始化若干数值
     */
    private void init(){
        // Angles are canvas degrees, clockwise from 3 o'clock because screen y grows downward: 135
        // is lower left and 135+270=405, the same direction as 45, is lower right, so the gap sits
        // at the bottom.
        startAngle = 135;
        sweepAngle = 270;
        // Every tick starts at radius; minor ticks end 10dp further out, big ticks 14dp out, and
        // label anchors sit 30dp out.
        outerTickRadius = radius + dpToPx(10);
        bigTickOuterRadius = radius + dpToPx(14);
        labelRadius = radius + dpToPx(30);

        tickCount = bigSliceCount * sliceCountInOneBigSlice;

        // Integer division truncates first: radius 31 gives 31/3=10, times 2 is 20, the same as
        // radius 30.
        pointerTipRadius = radius / 3 * 2;
        pointerBaseRadius = radius / 17;

        // With the default counts 5 and 5, big ticks are 54 degrees apart and minor ticks 10.8
        // degrees apart.
        angleStep = (float) sweepAngle / bigSliceCount;
        minorTickStep = angleStep / sliceCountInOneBigSlice;

        measureNumbers = getMeasureNumbers();


        // The 60dp beyond the diameter matches labels 30dp outside radius on each side; e.g.
        // radius 100px at density 1 with no padding gives 264px.
        width = getPaddingLeft() + radius * 2 + dpToPx(60) + getPaddingRight() + dpToPx(4) * 1;
        height = width;

        // The center starts from the preferred width; onMeasure moves it across to the middle of
        // the measured width.
        centerX = width / 2f;
        centerY = width / 2f;

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(scaleColor);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(scaleColor);
        textPaint.setStyle(Paint.Style.FILL);

        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        textBounds = new Rect();

        pointerPath = new Path();

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(unitTextSize);

        pointerAngle = valueToAngle(realTimeValue);

        int greenVal = getResources().getColor(R.color.green_value);
        int yellowVal = getResources().getColor(R.color.yellow_value);
        int orangeVal = getResources().getColor(R.color.orange_value);
        int redVal = getResources().getColor(R.color.red_value);
        gradientColors = new int[]{greenVal, yellowVal, orangeVal, redVal};

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(ribbonWidth);

        // With null positions the four colors spread evenly around the full circle starting at 3
        // o'clock; onMeasure replaces this shader once centerX moves.
        sweepGradient = new SweepGradient(centerX,centerY,gradientColors,null);

        arcPaint.setShader(sweepGradient);

        if (ribbonWidth > 0){
            // The stroke is centered on its path, so this radius makes the band run from radius -
            // ribbonWidth + 1dp out to radius + 1dp, ending 1dp past where the ticks begin.
            int value = radius - ribbonWidth / 2  + dpToPx(1);
            arcBounds = new RectF(centerX - value,centerY - value,
                    centerX + value,centerY + value);

        }

    }

    /**
     * 将具体值换算成角度值
     * @param value 实时值
     * @return 角度值
     */
    private float valueToAngle(float value) {
        if (value > maxValue) {
            return 360.0F;
        }

        // Linear map of the range onto the 270-degree sweep: with 0..150, value 75 gives 135 +
        // 270*75/150 = 270, straight up, and 150 gives 405.
        return startAngle + sweepAngle * (value - minValue) / (maxValue - minValue);

    }

    /**
     * sp转px
     * @param sp sp值
     * @return sp所对应的px值
     */
    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    /**
     * 取动态表盘实时值
     * @return 实时值
     */
    public float getRealTimeValue(){
        return realTimeValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // 色带只在设置了宽度时才有边界
        if (arcBounds != null) {
            // The ribbon has its own fixed span, starting at 170 degrees and sweeping 199 more to
            // 369, regardless of startAngle and sweepAngle.
            canvas.drawArc(arcBounds,170,199,false,arcPaint);
        }

        tickPaint.setStrokeWidth(dpToPx(1));
        for (int i = 0; i <= bigSliceCount; i++){
            float angle = startAngle + i * angleStep;
            float[] points = polarToPoint(radius, angle);
            float[] points1 = polarToPoint(bigTickOuterRadius, angle);
            canvas.drawLine(points[0], points[1], points1[0], points1[1], tickPaint);

            textPaint.setTextSize(scaleTextSize);
            String text = measureNumbers[i];
            // The modulo below folds the last tick's 405 back to 45. With defaults the ticks fall
            // at 135,189,243,297,351,45: only 189 is left-aligned and only 351 right-aligned,
            // because 135 and 45 miss the strict bounds and stay centered.
            textPaint.getTextBounds(text, 0, text.length(), textBounds);


            // 将角度标准化为0-360度的范围
            float standardizedAngle = angle % 360;

            // 根据不同的角度范围，调整文本的水平对齐方式
            // 角度在135到215度之间时，将文本左对齐
            if (standardizedAngle > 135 && standardizedAngle < 215) {
                textPaint.setTextAlign(Paint.Align.LEFT);
            }
            // 角度在0到45度或325到360度之间时，将文本右对齐
            else if (standardizedAngle >= 0 && standardizedAngle < 45 || standardizedAngle > 325 && standardizedAngle <= 360) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
            }
            // 其他角度范围，保持文本居中对齐
            else {
                textPaint.setTextAlign(Paint.Align.CENTER);
            }



            // Labels are anchored labelRadius out along their tick; the end labels then drop by
            // half their text height, integer-divided, and the others by a full height.
            float[] textPoint = polarToPoint(labelRadius, angle);
        // 根据文本位置，调整文本的绘制位置
        if (i == 0 || i == bigSliceCount) {
            canvas.drawText(text, textPoint[0], textPoint[1] + textBounds.height() / 2, textPaint);
        } else {
            canvas.drawText(text, textPoint[0], textPoint[1] + textBounds.height() , textPaint);
        }

        }

        tickPaint.setStrokeWidth(dpToPx(1));
        // Indices that are multiples of sliceCountInOneBigSlice coincide with big ticks and are
        // skipped; with 5 and 5 this draws 20 minor ticks, and i stops before tickCount, which is
        // the last big tick.
        for (int i = 0; i < tickCount; i++){
            if (i % sliceCountInOneBigSlice == 0){
                continue;
            }

            float angle = startAngle + i * minorTickStep;
            float[] minorPoints = polarToPoint(radius, angle);
            float[] minorPoints1 = polarToPoint(outerTickRadius, angle);
            tickPaint.setStrokeWidth(dpToPx(1));
            canvas.drawLine(minorPoints[0], minorPoints[1], minorPoints1[0], minorPoints1[1], tickPaint);
        }

        pointerPath.reset();
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(getResources().getColor(R.color.white_42));

        // The base corners lie pointerBaseRadius/2 from the center at right angles to the pointer,
        // and the tip lies pointerTipRadius along it; e.g. radius 170 gives a base offset of 5 and
        // a tip at 112.
        float[] baseRadiusPoints1 = polarToPoint(pointerBaseRadius / 2, pointerAngle + 90);
        pointerPath.moveTo(baseRadiusPoints1[0], baseRadiusPoints1[1]);
        float[] baseRadiusPoints2 = polarToPoint(pointerBaseRadius / 2, pointerAngle - 90);
        pointerPath.lineTo(baseRadiusPoints2[0], baseRadiusPoints2[1]);
        float[] pointerTipPoints = polarToPoint(pointerTipRadius, pointerAngle);
        pointerPath.lineTo(pointerTipPoints[0], pointerTipPoints[1]);
        pointerPath.close();

        canvas.drawPath(pointerPath, pointerPaint);
        // The two base corners are opposite each other about the center, so their midpoint is the
        // center and the hub circle passes through both corners.
        canvas.drawCircle((baseRadiusPoints1[0] + baseRadiusPoints2[0]) / 2,
                (baseRadiusPoints1[1] + baseRadiusPoints2[1]) / 2,
                pointerBaseRadius / 2, pointerPaint);
    }

    private int pointerTipRadius ;



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY takes the given width, AT_MOST caps the current width at the limit, and
        // UNSPECIFIED leaves it unchanged.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // The space below the center is the larger of the arc ends' drop, radius*sin(45), and
            // the hub plus 27dp. E.g. radius 100px at density 1: 70.7 beats 5+27=32, so height =
            // 100 + 70.7 + 60 + 4 = 234 before padding.
            float[] startPoint = polarToPoint(radius, startAngle);
            float[] endPoint = polarToPoint(radius, startAngle + sweepAngle);
            float max = Math.max(Math.abs(startPoint[1]) - centerY, Math.abs(endPoint[1]) - centerY);
            max = Math.max(max, pointerBaseRadius + dpToPx(2) + dpToPx(25));
            height = (int) (radius + max + getPaddingTop() + dpToPx(60) + getPaddingBottom() + dpToPx(2) * 2);
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        // The dial, its ribbon and the ribbon's gradient move with the center to the middle.
        float shift = width / 2f - centerX;
        // The shift is measured from the current centerX, so a later pass with the same width
        // moves nothing; centerY and the arc's vertical position keep their init values.
        centerX += shift;
        if (arcBounds != null) arcBounds.offset(shift, 0);
        sweepGradient = new SweepGradient(centerX, centerY, gradientColors, null);
        arcPaint.setShader(sweepGradient);
        setMeasuredDimension(width, height);
    }

    // 每次更新实时值，刷新界面
    public void setRealTimeValue(float realTimeValue) {
        // Values above maxValue are dropped and the pointer keeps its last position; maxValue
        // itself maps to 405.
        if (realTimeValue > maxValue) {
            return;
        }
        this.realTimeValue = realTimeValue;
        this.pointerAngle = valueToAngle(this.realTimeValue);
        invalidate();
    }

    public void setmMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Labels and the pointer angle are rebuilt for the new range.
        this.measureNumbers = getMeasureNumbers();
        this.pointerAngle = valueToAngle(this.realTimeValue);
        invalidate();
    }

    /**
     * Each branch works out to centerX + distance·cos(angle), centerY + distance·sin(angle), so
     * angles above 360 such as 405, or the pointer's ±90 offsets, land correctly; exactly 90, 180
     * and 270 give exact coordinates.
     */
    public float[] polarToPoint(int distance, float angle){
        float p[]=new float[2];
        double x,y;

        if(angle<90){
            x=centerX+distance*(Math.cos(Math.toRadians(angle)));
            y=centerY+distance*(Math.sin(Math.toRadians(angle)));
            p[0]=(float)x;
            p[1]=(float)y;
        }else if(angle==90){
            x=centerX;
            y=(centerY+distance);
            p[0]=(float)x;
            p[1]=(float)y;
        }else if(angle>90&&angle<180){
            x=centerX-distance*(Math.cos(Math.PI*(180F-angle)/180.0));
            y=centerY+distance*(Math.sin(Math.PI*(180F-angle)/180.0));
            p[0]=(float)x;
            p[1]=(float)y;
        }else if(angle==180){
            x=centerX-distance;
            y=centerY;
            p[0]=(float)x;
            p[1]=(float)y;
        }else if(angle>180&&angle<270){
            x=centerX-distance*(Math.cos(Math.PI*(angle-180F)/180.0));
            y=centerY-distance*(Math.sin(Math.PI*(angle-180F)/180.0));
            p[0]=(float)x;
            p[1]=(float)y;
        }else if(angle==270){
            x=centerX;
            y=centerY-distance;
            p[0]=(float)x;
            p[1]=(float)y;
        }else{
            x=centerX+distance*(Math.cos(Math.PI*(360F-angle)/180.0));
            y=centerY-distance*(Math.sin(Math.PI*(360F-angle)/180.0));
            p[0]=(float)x;
            p[1]=(float)y;
        }
        return p;
    }

}
