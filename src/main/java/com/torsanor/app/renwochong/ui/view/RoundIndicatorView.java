/*
 * Draws a gauge around the view's centre. It shows a background track with an outer ring, a row of
 * tick marks, a green arc for cur and an arc for soc on top of it; both arcs use three degrees per
 * unit from 120°, and an energy reading with a kW·h unit sits in the centre. Callers push new
 * values through setCurrentNum, which triggers a redraw. onMeasure fixes the view size, and onDraw
 * takes the radius as a fifth of the measured width on each pass. The drawing steps share the
 * paintN stroke paint and the arc square rectf, so drawRound must run before drawCenterText, which
 * reads that square.
 */
package com.torsanor.app.renwochong.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.utils.DcDecimalFormat;

import java.math.BigDecimal;

/**
 * 刻度表控件，显示SOC圆弧、进度圆弧和中心电量文字
 */
public class RoundIndicatorView extends View {

	private static final String TAG = "RoundIndicatorView";

	private static final int DEFAULT_COLOR_LOWER = Color.parseColor("#FFDC35");// 表盘进度低数值的颜色
	private static final int DEFAULT_COLOR_MIDDLE = Color.parseColor("#0DCC6C");;// 表盘进度中等数值的颜色
	private static final int DEFAULT_COLOR_DOWN = Color.parseColor("#E6E3E6");// 表盘背景的颜色
	private static final int DEFAULT_RADIUS_DIAL = 70;// 表盘半径的默认宽度

	private int radiusDial;// 表盘半径的宽度
	private int colorDialLower;// 表盘进度低数值的颜色
	private int colorDialMiddle;// 表盘进度中等数值的颜色
	private int colorDownMiddle;// 表盘背景的颜色


	private float currentValue;

	private int maxNum;// 总的份数	
	private BigDecimal  currentNum = BigDecimal.ZERO;// 用户输入的当前多少份	
	/**
	 * Each of the five suffixes is empty, so whichever band drawCenterText picks adds nothing to
	 * the displayed string.
	 */
	private String[] text = {"","","","",""};// 【0-20]【20-40】【40-60】【60-80】【80-100】

	private int startAngle;// 开始角度
	private int sweepAngle;// 扫过的角度

	private int sweepInWidth;// 圆弧的宽度
	private int sweepOutWidth;// 外边的线宽度

	private int mRealRadius;// 控件的真实半径（去除padding值）
	private int[] indicatorColor = {Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY};


	private Paint paint, bulePaint, paintN, paint_2, paint_3,paint_4;
	private RectF mRect, rectf;// 圆弧的外接正方形

	/**
	 * Set by setCurrentNumAnim; drawIndicator scales it against maxNum only for its debug log
	 * line.
	 */
	private int progress = 0;// 进度

	private int mWidth,mHeight;
	/**
	 * Half side of every arc square, reset in onDraw to a fifth of the measured width; a 1000 px
	 * wide view gives 200 px, so the outer ring sits at 200 px plus 10 dp.
	 */
	private int radius;
	private Context context;
	/**
	 * Each unit sweeps 3°, so 100 fills the whole default 300° track from 120° and 50 fills 150°.
	 */
	private int soc;
	/**
	 * Uses the same 3° per unit scale as soc and is drawn in the middle color underneath the soc
	 * arc.
	 */
	private int cur;

	public RoundIndicatorView(Context context) {
		this(context, null);
	}

	public RoundIndicatorView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundIndicatorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Must be stored before initAttr, which reads attributes through this field.
		this.context = context;
		this.setBackgroundColor(Color.WHITE);
		initAttr(attrs);
		initPaint();


		// Supplies the dial colors; the radiusDial read here is replaced in onMeasure by half of
		// the smaller padded side.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClockView);
		colorDialLower = array.getColor(R.styleable.ClockView_clockColorLower, DEFAULT_COLOR_LOWER);

		colorDialMiddle = array.getColor(R.styleable.ClockView_clockColorMiddle, DEFAULT_COLOR_MIDDLE);

		colorDownMiddle = array.getColor(R.styleable.ClockView_clockColorDown, DEFAULT_COLOR_DOWN);

		radiusDial = (int) array.getDimension(R.styleable.ClockView_clockRadius, dp2px(DEFAULT_RADIUS_DIAL));
		array.recycle();

	}


	/**
	 * 测量文字宽度
	 *
	 * @param text
	 * @return
	 */
	public static Rect getTextRect(Paint pTextPaint, String text) {
		// Bounds of the whole string at the paint's current text size; drawCenterText uses the
		// widths to place the value and the unit side by side.
		Rect bounds = new Rect();
		pTextPaint.getTextBounds(text, 0, text.length(), bounds);
		return bounds;
	}


	//刷新数据
	public void setCurrentNum(BigDecimal currentNum,int soc,int cur) {
		this.currentNum = currentNum;
		this.soc = soc;
		this.cur = cur;
		// Requests a redraw so onDraw picks up all three new values together.
		invalidate();
	}
	//刷新动画数值
	public void setCurrentNumAnim(int currentNum) {
		// There is no invalidate here, so the value only takes effect on the next redraw triggered
		// elsewhere.
		this.progress = currentNum;
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);// 画圆弧的画笔
		paint.setDither(true);// 防抖动
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#E6E3E6"));

		paintN= new Paint(Paint.ANTI_ALIAS_FLAG);// 画圆弧的画笔
		paintN.setDither(true);// 防抖动
		paintN.setStyle(Paint.Style.STROKE);
		paintN.setColor(Color.GRAY);

		paint_2 = new Paint(Paint.ANTI_ALIAS_FLAG);


		paint_3 = new Paint(Paint.ANTI_ALIAS_FLAG);// 画中心文字的画笔


		paint_4 = new Paint(Paint.ANTI_ALIAS_FLAG);// 画中心的画笔


	}

	/**
	 * 初始化属性
	 * @param attrs
	 */
	private void initAttr(AttributeSet attrs) {
		// Defaults are 70 units and an arc starting at 120° (clockwise from 3 o'clock on the
		// canvas) that sweeps 300° and ends at 60°, leaving a 60° gap at the bottom.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundIndicatorView);
		maxNum = a.getInt(R.styleable.RoundIndicatorView_maxNum, 70);
		startAngle = a.getInt(R.styleable.RoundIndicatorView_startAngle, 120);
		sweepAngle = a.getInt(R.styleable.RoundIndicatorView_sweepAngle, 300);

		// Both widths are converted from dp so stroke thickness scales with screen density;
		// sweepInWidth becomes paintN's stroke for every arc drawn in onDraw.
		sweepInWidth =dp2px(8);
		sweepOutWidth = dp2px(3);

		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		//控件宽高，MeasureSpec测量规则
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);

		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// For AT_MOST or UNSPECIFIED the width falls back to 300 dp and the height to 100 dp.
		if (widthMode == MeasureSpec.EXACTLY) {// 精确值模式
			mWidth = widthSize;
		} else {
			mWidth = dp2px(300);
		}

		if (heightMode == MeasureSpec.EXACTLY) {// 精确值模式
			mHeight = heightSize;
		} else {
			mHeight = dp2px(100);
		}

		// Reads the size chosen by super.onMeasure, not mWidth or mHeight; for example, 400 x 200
		// with no padding gives 100.
		radiusDial = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
				getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2;
		mRealRadius = radiusDial - sweepInWidth / 2;// 计算控件真实半径
		mRect = new RectF(-radius, -radius, radius, radius);// 初始化圆弧的外接正方形

		setMeasuredDimension(mWidth,mHeight);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		radius = getMeasuredWidth()/5;
		canvas.save();
		// The centre sits half the width from the left and half the height from the top.
		canvas.translate(mWidth / 2, mHeight / 2);// 移动画布坐标系

		drawRound(canvas);// 画出刻度圆弧
		drawScale(canvas);// 画刻度线

		drawIndicator(canvas);// 画进度圆弧

		try {
			drawCenterText(canvas);// 画中心文字
		}catch (Exception e){
			Log.e(TAG, e.getMessage(), e);
		}
		paintN.setColor(colorDialLower);
		RectF rectF = new RectF(-radius, -radius, radius, radius);
		// Drawn last so the soc arc covers the cur arc where the two overlap; a zero soc draws
		// nothing.
		if (soc!=0) {
			canvas.drawArc(rectF, 120, soc*3, false, paintN);
		}
		canvas.restore();
	}

	private void drawCenterText(Canvas canvas) {
		canvas.save();

		// 中心文字
		paint_4.setStyle(Paint.Style.FILL);
		paint_4.setColor(Color.RED);
		paint_3.setColor(Color.RED);
		paint_4.setTextSize(radius/2);
		String s = null;
		try {
			s = currentNum.toPlainString();
		}catch (Exception e){
			Log.e(TAG, e.getMessage(), e);
		}
		try {
			// Uses integer arithmetic: with maxNum 70 the limits are 14, 28, 42 and 56, so a value
			// of 30 falls in the third band and gets text[2].
			if (currentNum.intValue() < maxNum * 1 / 5) {
				s = s+text[0];
			} else if (currentNum.intValue() >= maxNum * 1 / 5
					&& currentNum.intValue() < maxNum * 2 / 5) {
				s = s+text[1];
			} else if (currentNum.intValue() >= maxNum * 2 / 5
					&& currentNum.intValue() < maxNum * 3 / 5) {
				s = s+text[2];
			} else if (currentNum.intValue() >= maxNum * 3 / 5
					&& currentNum.intValue() < maxNum * 4 / 5) {
				s = s+text[3];
			} else if (currentNum.intValue() >= maxNum * 4 / 5) {
				s = s+text[4];
			}
			// Bounds are measured at the radius/2 size before the text size changes to 50; only
			// their height is used, to set the baseline.
			Rect bounds = new Rect();
			paint_4.getTextBounds(s, 0, s.length(), bounds);
			paint_4.setTextSize(50);
			paint_4.setTextAlign(Paint.Align.RIGHT);

			paint_3.setTextSize(30);
			paint_3.setTextAlign(Paint.Align.LEFT);

			String btm = DcDecimalFormat.formatKwh(s);

			Rect rect1 = new Rect();
			Rect textRect1 = getTextRect(paint_4, btm);
			Rect rect2 = new Rect();
			Rect textRect2 = getTextRect(paint_3, "kW·h");

			// The value is right-aligned and the unit left-aligned at the same x, which is (w1 -
			// w2)/2 from the centre because rectf is centred on the origin. A 120 px value and a
			// 60 px unit give x = 30, so the value spans -90..30, the unit spans 30..90, and the
			// pair is centred.
			canvas.drawText(btm, rectf.centerX()+textRect1.width()/2-textRect2.width()/2 ,
					bounds.height()-30, paint_4);
			canvas.drawText("kW·h",rectf.centerX()+textRect1.width()/2-textRect2.width()/2,
					bounds.height()-30, paint_3);
		}catch (Exception e){
			Log.e(TAG, e.getMessage(), e);
		}
		canvas.restore();
	}


	/**
	 * 画进度圆弧
	 *
	 * @param canvas
	 */
	private void drawIndicator(Canvas canvas) {
		canvas.save();

		// 进度所占的度数
		int num;
		// Maps progress onto sweepAngle and caps it at sweepAngle; progress 35 of 70 over 300°
		// gives 150. The result feeds only the debug log below.
		if (progress<=maxNum){
			num = (int) (((float) progress / maxNum) * sweepAngle);
		}else{
			num = sweepAngle;
		}

		int y = dp2px(10);

		RectF rectf = new RectF(-radius, -radius, radius, radius);

		Log.d(TAG, "" + num+ APP.getInstance().getSweepAngle());

		paintN.setColor(DEFAULT_COLOR_MIDDLE);
		if (cur!=0){
			canvas.drawArc(rectf, 120, cur*3, false, paintN);

			// Stores the drawn sweep in the APP singleton, so the log line above prints the value
			// stored on the previous draw next to num.
			APP.getInstance().setSweepAngle(cur*3);

		}
		canvas.restore();
	}

	/**
	 * 画刻度线
	 *
	 * @param canvas
	 */
	private void drawScale(Canvas canvas) {
		canvas.save();

		int count = 6;
		// With the defaults, 300/8 gives 37.5° between ticks, so the seven ticks drawn span 225°.
		float perAngle = sweepAngle / (count + 2.0F);
		// Rotates by startAngle - 230, which is -110° with the defaults, so the first tick is
		// drawn at that angle.
		canvas.rotate(startAngle - 230);// 把画布旋转到刻度线的起始位置
		for (int i = 0; i <= count; i++) {
			paint.setStrokeWidth(dp2px(2));
			paint.setAlpha(144);
			// Each tick is a radial segment sweepInWidth plus 1 dp long, centred about 50 px
			// beyond the arc radius on the axis above the centre.
			canvas.drawLine(0, -radius - sweepInWidth / 2-50, 0, -radius + sweepInWidth / 2 + dp2px(1)-50, paint);
			if (i == 3||i == 9||i == 15||i == 21||i == 27) {
				paint.setStrokeWidth(dp2px(2));
				paint.setAlpha(144);
			}
			canvas.rotate(perAngle);// 旋转画布

		}
		canvas.restore();
	}

	/**
	 * 画出刻度圆弧
	 *
	 * @param canvas

	 */
	private void drawRound(Canvas canvas) {
		canvas.save();
		paintN.setAlpha(64);

		paintN.setStrokeWidth(sweepInWidth);
		// Assigns the field that drawCenterText reads, which is why drawRound has to come first in
		// onDraw.
		rectf = new RectF(-radius, -radius, radius, radius);

		paintN.setColor(colorDialLower);
		canvas.drawArc(rectf, 120,  20, false, paintN);

		paintN.setColor(colorDialMiddle);
		canvas.drawArc(rectf, 120, 20, false, paintN);

		paintN.setColor(colorDownMiddle);
		canvas.drawArc(rectf, 120,  20, false, paintN);
		// The full background track in colorDownMiddle is drawn over the three 20° arcs at 120°.
		canvas.drawArc(rectf, startAngle, sweepAngle, false, paintN);


		paint.setStrokeWidth(sweepOutWidth);
		int y = dp2px(10);
		// The outer ring sits 10 dp beyond the track and uses paint at sweepOutWidth; this local
		// shadows the field, so the field keeps the inner square.
		RectF rectf = new RectF(-radius - y, -radius - y, radius + y, radius + y);

		canvas.drawArc(rectf, startAngle, sweepAngle, false, paint);

		canvas.restore();

	}

	/**
	 * dp转px
	 *
	 * @param dp
	 * @return
	 */
	protected int dp2px(int dp) {
		// Casting to int truncates the fractional pixel.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}


}
