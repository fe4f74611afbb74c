/*
 * Draws a circular gauge: a background track with an outline ring, seven tick marks, two value
 * arcs and a two-decimal number with a unit in the middle. Callers push values through
 * setCurrentNum, which stores the number, soc and cur and triggers a redraw. Each unit of soc or
 * cur becomes three degrees of arc, starting at 120 degrees. onDraw moves the canvas origin to a
 * centre point, then draws the track, the ticks, the cur arc, the centre text and last the soc
 * arc, so the soc arc paints over the cur arc where they overlap. The paintN brush is shared
 * across these steps and keeps the stroke width that drawRound sets.
 */
package com.torsanor.app.renwochong.utils;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;

import java.text.DecimalFormat;

public class RoundIndicatorView extends View {
    /**
     * Shared by the tick marks and the outline ring; drawScale and drawRound each set its stroke
     * width before using it.
     */
    private Paint paint; //外边轮廓
    /**
     * Brush for the track and both value arcs; only drawRound sets its stroke width, so the later
     * arcs in the same pass reuse that width.
     */
    private Paint paintN; //跑动效果
    private Paint paint_2;
    private Paint paint_3;
    private Paint paint_4;

    /**
     * Drives the arc drawn last in onDraw; each unit is three degrees, so 100 gives a 300-degree
     * arc.
     */
    private int soc;
    /**
     * Drives the arc drawn in drawIndicator, also at three degrees per unit.
     */
    private int cur;

    private RectF mRect; //view为正方形时可设置成真实圆角半径

    private int mRealRadius; //圆弧半径
    /**
     * Starts from the clockRadius attribute or 70dp, but every measure pass recomputes it from the
     * measured size.
     */
    private int radiusDial;//圆盘圆的半径
    /**
     * onDraw recomputes this as one fifth of the measured width, and every arc and tick is sized
     * from it.
     */
    private int radius;

    private static final int DEFAULT_COLOR_LOWER = Color.parseColor("#FFDC35"); //前半
    private static final int DEFAULT_COLOR_MIDDLE = Color.parseColor("#0DCC6C"); //中间
    private static final int DEFAULT_COLOR_DOWN = Color.parseColor("#E6E3E6");  //底下

    private int colorDialLower = DEFAULT_COLOR_LOWER; //前半
    private int colorDialMiddle = DEFAULT_COLOR_MIDDLE; //中间
    private int colorDownMiddle = DEFAULT_COLOR_DOWN; //底下

    private static final int DEFAULT_RADIUS_DIAL = 70; //默认圆盘圆的半径
    private Context context;

    private int sweepInWidth; //内角弧宽

    private int sweepOutWidth; //外角弧宽
    /**
     * Upper bound of the scale, 70 by default; drawCenterText splits it into fifths and
     * drawIndicator divides by it.
     */
    private int maxNum; //最大刻度

    private double currentNum;//当前刻度值

    private int startAngle; //开始角度
    private int sweepAngle; //扫过的角度

    private float currentValue; //当前值

    /**
     * Suffixes appended to the number in drawCenterText, one per fifth of maxNum; the joined
     * string is parsed back with Double.valueOf, so a suffix that does not parse stops the label
     * from being drawn.
     */
    private String[] text = new String[]{"", "", "", "", ""};
    private int mHeight;
    private int mWidth;
    private int[] indicatorColor = {Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY};
    /**
     * Set by setCurrentNumAnim; it only feeds the sweep value that drawIndicator logs.
     */
    private int progress = 0;

    public RoundIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before initAttr, which reads styled attributes through this field.
        this.context = context;
        setBackgroundColor(Color.WHITE);
        initAttr(attrs);           //初始化属性
        initPaint();

        // Colours fall back to the class defaults when an attribute is absent; onMeasure later
        // overwrites radiusDial.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClockView);
        colorDialLower = ta.getColor(R.styleable.ClockView_clockColorLower, DEFAULT_COLOR_LOWER);
        colorDialMiddle = ta.getColor(R.styleable.ClockView_clockColorMiddle, DEFAULT_COLOR_MIDDLE);
        colorDownMiddle = ta.getColor(R.styleable.ClockView_clockColorDown, DEFAULT_COLOR_DOWN);

        radiusDial = (int) ta.getDimension(R.styleable.ClockView_clockRadius, dp2px(DEFAULT_RADIUS_DIAL));  //默认圆弧的半径
        ta.recycle();
    }

    public double getCurrentNum() {
        return currentNum;
    }

    /**
     * Stores all three values together and requests a redraw: the number appears in the centre,
     * and soc and cur become arcs.
     */
    public void setCurrentNum(double currentNum, int soc, int cur) {
        this.currentNum = currentNum;
        this.soc = soc;
        this.cur = cur;
        invalidate();
    }

    public RoundIndicatorView(Context context) {
        this(context, null);
    }

    public RoundIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only stores the value and requests no redraw, so the change takes effect on the next
     * invalidate.
     */
    public void setCurrentNumAnim(int progress) {
        this.progress = progress;
    }

    /**
     * Blends across two colour pairs, one for each half of maxNum, with the half found by integer
     * division. With maxNum 70 the half is 35: percent 35 gives fraction 1, the end of the first
     * pair, and 70 gives (70 - 35) / 35 = 1, the end of the second pair.
     */
    private int calculateColor(int percent) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        if (percent <= (maxNum / 2)) {
            float fraction = (float) percent / (maxNum / 2);
            return (int) evaluator.evaluate(fraction, 0xFFFF6347, 0xFFFF8C00);
        } else {
            float fraction = ((float) percent - (maxNum / 2)) / (maxNum / 2);
            return (int) evaluator.evaluate(fraction, 0xFFFF8C00, 0xFF00CED1);
        }
    }

    private void initPaint() {
        //外圆盘画笔  画刻度
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);//设置描边
        paint.setColor(Color.parseColor("#E6E3E6"));

        //进度圆弧画笔
        paintN = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintN.setDither(true);
        paintN.setStyle(Paint.Style.STROKE);//设置描边
        paintN.setColor(Color.GRAY);

        //内圆
        paint_2 = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint_3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_4 = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 初始化属性
     */
    private void initAttr(AttributeSet attrs) {
        // The defaults give a 0–70 scale drawn from 120 degrees over 300 degrees, which matches
        // the fixed 120-degree start of the soc and cur arcs.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundIndicatorView);
        maxNum = typedArray.getInt(R.styleable.RoundIndicatorView_maxNum, 70);
        startAngle = typedArray.getInt(R.styleable.RoundIndicatorView_startAngle, 120);
        sweepAngle = typedArray.getInt(R.styleable.RoundIndicatorView_sweepAngle, 300);
        // Widths are in whole pixels after a truncating dp conversion; for example, 8dp at density
        // 2.75 becomes 22.
        sweepInWidth = dp2px(8);                                        //圆弧宽度
        sweepOutWidth = dp2px(3);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Any mode other than EXACTLY, including AT_MOST, falls back to 300dp by 100dp without
        // looking at the size the parent offers.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            mWidth = dp2px(300);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            mHeight = dp2px(100);
        }

        // Uses the size that super.onMeasure already recorded, minus padding; a 600 by 400 view
        // with no padding gives 200.
        radiusDial = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        mRealRadius = radiusDial - sweepInWidth / 2;                                        //实际刻度弧半径(去除圆弧宽度一半)
        mRect = new RectF(-radius, -radius, radius, radius);              //刻度弧所在的矩形
        // Replaces the size recorded by super.onMeasure with the values chosen above.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every drawing helper sizes itself from radius, so it is refreshed on each draw; a
        // 1000px-wide view gives 200.
        radius = getMeasuredWidth() / 5;
        canvas.save();
        // Both offsets use the width, so the gauge centre sits half a width down from the top, for
        // example at (500, 500) for a 1000px width.
        canvas.translate(mWidth / 2, mWidth / 2);         //将位置移动画布中心

        // drawRound runs first because it sets paintN's stroke width, which the cur and soc arcs
        // below reuse.
        drawRound(canvas); //画圆弧

        drawScale(canvas); //绘制刻度

        drawIndicator(canvas);//绘制进度

        // Text errors are caught here so the soc arc and the final restore still run.
        try {
            drawCenterText(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //绘制电量进度
        paintN.setColor(colorDialLower);
        RectF rect = new RectF(-radius, -radius, radius, radius);
        // A soc of zero skips the arc; 50 sweeps 150 degrees clockwise from 120.
        if (soc != 0) {
            canvas.drawArc(rect, 120, soc * 3, false, paintN);
        }
        canvas.restore();
    }


    /**
     * Builds the label in stages: it converts the number to text, appends a suffix for its fifth
     * of the scale, measures the result, reformats it to two decimals and draws it with a unit.
     */
    private void drawCenterText(Canvas canvas) {
        canvas.save();
        paint_4.setStyle(Paint.Style.FILL);
        paint_4.setColor(Color.RED);
        paint_3.setColor(Color.RED);

        // This size is used only to measure r1, which positions the number; the drawn size is
        // fixed at 50 further down.
        paint_4.setTextSize(radius / 2);

        String text = null;
        try {
            //获取当前数字转化成（String）
            text = String.valueOf(Double.valueOf(currentNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //为数字加单位
        try {
            // Integer division sets the fifth boundaries: with maxNum 70 they are 14, 28, 42 and
            // 56, so 30 takes text[2].
            if (currentNum < maxNum * 1 / 5) {  //数字
                text += this.text[0];
            } else if (currentNum >= maxNum * 1 / 5 && currentNum < maxNum * 2 / 5) {
                text += this.text[1];
            } else if (currentNum >= maxNum * 2 / 5 && currentNum < maxNum * 3 / 5) {
                text += this.text[2];
            } else if (currentNum >= maxNum * 3 / 5 && currentNum < maxNum * 4 / 5) {
                text += this.text[3];
            } else if (currentNum >= maxNum * 4 / 5) {
                text += this.text[4];
            }
            Rect r1 = new Rect();
            paint_4.getTextBounds(text, 0, text.length(), r1);

            paint_4.setTextSize(50);
            paint_3.setTextSize(30);

            /**
             * 数值格式化小数点后两位
             */
            DecimalFormat df = new DecimalFormat("0.00");

            // Parses the joined string back to a number and formats it to two decimals, so 12.5
            // becomes 12.50; a suffix that does not parse makes this throw, and the catch below
            // skips the drawing.
            text = df.format(Double.valueOf(text));
            canvas.drawText(text, -r1.width() / 2 - 30, r1.height() - 30, paint_4);
            /**
             * 单位绘制在数值右侧
             */
            Rect r = getTextRect(paint_4, text);
            // The unit starts 10px right of the formatted number's measured width, on the same
            // baseline.
            canvas.drawText("kw.h", -r1.width() / 2 + r.width() + 10, r1.height() - 30, paint_3);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Measures s without its last character, because the end index is s.length() - 1; for 12.50 it
     * measures 12.5.
     */
    public static Rect getTextRect(Paint paint, String s) {
        Rect r = new Rect();
        paint.getTextBounds(s, 0, s.length() - 1, r);
        return r;
    }


    /**
     * 绘制 进度
     *
     * @param canvas
     */

    private void drawIndicator(Canvas canvas) {
        canvas.save();
        int sweep = 0;
        // Maps progress onto the sweep: with maxNum 70 and sweepAngle 300, progress 35 gives 150
        // degrees, and anything above maxNum is held at the full sweep. This value is only logged.
        if (progress <= maxNum) {
            sweep = (int) (((float) progress / (float) maxNum) * sweepAngle);        //计算当前进度的角度
        } else {
            sweep = sweepAngle;
        }
        int indicatorRadius = dp2px(10);//半径
        RectF rect = new RectF(-radius, -radius, radius, radius);

        Log.d("TAGGGGGG", sweep + "" + APP.getInstance().getSweepAngle() + "");

        paintN.setColor(DEFAULT_COLOR_MIDDLE);

        // A cur of zero draws nothing and leaves the angle stored in APP unchanged; otherwise cur
        // 40 draws 120 degrees and stores 120.
        if (cur != 0) {
            canvas.drawArc(rect, 120, cur * 3, false, paintN);
            APP.getInstance().setSweepAngle(cur * 3);
        }
        canvas.restore();
    }

    private void drawScale(Canvas canvas) {
        canvas.save();

        // By default the sweep is cut into eight steps of 37.5 degrees, but seven ticks are drawn,
        // so they cover 225 degrees.
        float textIndicatorRadius = sweepAngle / 8f;        // text数值  个数    总共的角度被分成几个区间
        // With the defaults the canvas turns 120 - 230 = -110 degrees before the first tick.
        canvas.rotate(startAngle - 230);                    // 给画布旋转
        for (int i = 0; i <= 6; i++) {
            paint.setStrokeWidth(dp2px(2)); //刻度
            paint.setAlpha(144);
            // Each tick points straight up from the rotated origin, about 50px beyond radius, and
            // is as long as the inner arc width plus 1dp.
            canvas.drawLine(0, -radius - sweepInWidth / 2 - 50, 0, -radius + sweepInWidth / 2 - 50 + dp2px(1), paint);

            if (i == 3 || i == 9 || i == 15 || i == 21 || i == 27) {
                paint.setStrokeWidth(dp2px(2)); //刻度
                paint.setAlpha(144);
            }
            canvas.rotate(textIndicatorRadius);    //旋转角度
        }
        canvas.restore();
    }

    /**
     * Draws number centred on the vertical axis just inside radius, then sets the style back to
     * STROKE because the paint passed in is shared.
     */
    private void drawText(Canvas canvas, String number, Paint paint) {

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(sp2px(8));
        float y = -radius;
        float length = paint.measureText(number);
        Rect rect = new Rect();
        paint.getTextBounds(number, 0, number.length(), rect);
        canvas.drawText(number, -length / 2, y + dp2px(15), paint);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draws the background track and the thin outline ring that frames it.
     */
    private void drawRound(Canvas canvas) {
        canvas.save();

        paintN.setAlpha(64);
        // This stroke width stays on paintN for the rest of onDraw.
        paintN.setStrokeWidth(sweepInWidth);
        RectF rectT = new RectF(-radius, -radius, radius, radius);

        paintN.setColor(colorDialLower);//前半
        canvas.drawArc(rectT, 120, 20, false, paintN);

        paintN.setColor(colorDialMiddle);//中间
        canvas.drawArc(rectT, 120, 20, false, paintN);

        paintN.setColor(colorDownMiddle);//最下面
        canvas.drawArc(rectT, 120, 20, false, paintN);

        // Full-length track from startAngle, 300 degrees by default, in the last colour set on
        // paintN.
        canvas.drawArc(rectT, startAngle, sweepAngle, false, paintN);

        paint.setStrokeWidth(sweepOutWidth);
        int indicatorRadius = dp2px(10);
        // The outline ring sits 10dp outside the track radius and is drawn with the thinner outer
        // width.
        RectF rect = new RectF(-radius - indicatorRadius, -radius - indicatorRadius, radius + indicatorRadius, radius + indicatorRadius);
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint);
        canvas.restore();
    }

    /**
     * dp2px
     *
     * @param dpVal dp
     * @return val px
     */
    protected int dp2px(int dpVal) {
        // The result is truncated toward zero, not rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    /**
     * sp2px
     *
     * @param spVal sp
     * @return val px
     */
    protected int sp2px(int spVal) {
        // Scales with the user's font-size setting as well as density, then truncates.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, getResources().getDisplayMetrics());
    }

    /**
     * 获取屏幕属性
     *
     * @param context context
     * @return DisplayMetrics
     */
    public static DisplayMetrics getScreenMetrics(Context context) {
        // Reads the metrics of the default display through the window service of whatever Context
        // the caller passes.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
