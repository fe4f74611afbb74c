/*
 * Measures itself as a square around radius, then on every draw fills a disc, adds twelve ticks
 * and places the hour, minute and second hands from the current local time. A runnable posted on
 * attach and removed on detach invalidates the view once a second, and each redraw reads the clock
 * afresh.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torsanor.app.renwochong.R;

import java.util.Calendar;

/**
 * Round clock face showing the current time with hour, minute and second hands; it redraws every
 * second while shown. Colours and radius come from the ClockView attributes.
 */
public class ClockView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int colorBackground;
    private final int colorTicks;
    private final int colorHands;
    private final int colorSecond;
    private final float radius;

    /**
     * Reposts itself every 1000 ms, which keeps redraws going until onDetachedFromWindow removes
     * it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            invalidate();
            postDelayed(this, 1000);
        }
    };

    public ClockView2(Context context) {
        this(context, null);
    }

    public ClockView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClockView);
        colorBackground = a.getColor(R.styleable.ClockView_clockBackground, Color.WHITE);
        // Each attribute name maps to one role: Down for the ticks, Middle for the hour and minute
        // hands, Lower for the second hand and centre dot.
        colorTicks = a.getColor(R.styleable.ClockView_clockColorDown, Color.parseColor("#E6E3E6"));
        colorHands = a.getColor(R.styleable.ClockView_clockColorMiddle, Color.parseColor("#0DCC6C"));
        colorSecond = a.getColor(R.styleable.ClockView_clockColorLower, Color.parseColor("#FFDC35"));
        // Default radius of 70 dp, giving a 140 dp face before padding.
        radius = a.getDimension(R.styleable.ClockView_clockRadius, 70 * getResources().getDisplayMetrics().density);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Diameter plus horizontal padding, used for both axes; resolveSize lets an exact size win
        // and caps the result at an AT_MOST limit.
        int size = (int) (radius * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Shrinks the face to fit when the view is laid out smaller than the radius asks, so the
        // disc never crosses the view's edges.
        float r = Math.min(radius, Math.min(cx, cy));
        float density = getResources().getDisplayMetrics().density;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorBackground);
        canvas.drawCircle(cx, cy, r, paint);

        paint.setColor(colorTicks);
        // Ticks at 12, 3, 6 and 9 (i divisible by 3) are thicker and start at 0.8 r instead of
        // 0.87 r; all of them end at 0.95 r.
        for (int i = 0; i < 12; i++) {
            paint.setStrokeWidth((i % 3 == 0 ? 3 : 1.5f) * density);
            // Angles run clockwise from twelve o'clock: x uses sin and y uses minus cos because
            // screen y grows downward.
            double angle = Math.toRadians(i * 30);
            float inner = r * (i % 3 == 0 ? 0.8f : 0.87f);
            canvas.drawLine(cx + (float) Math.sin(angle) * inner, cy - (float) Math.cos(angle) * inner,
                    cx + (float) Math.sin(angle) * r * 0.95f, cy - (float) Math.cos(angle) * r * 0.95f, paint);
        }

        Calendar now = Calendar.getInstance();
        // Whole seconds only, so the second hand moves in one-second jumps.
        float second = now.get(Calendar.SECOND);
        float minute = now.get(Calendar.MINUTE) + second / 60f;
        // HOUR runs from 0 to 11: at 3:30 hour is 3.5, and 3.5 times 30 places the hand at 105
        // degrees.
        float hour = now.get(Calendar.HOUR) + minute / 60f;
        paint.setColor(colorHands);
        drawHand(canvas, cx, cy, hour * 30, r * 0.5f, 4 * density);
        drawHand(canvas, cx, cy, minute * 6, r * 0.7f, 2.5f * density);
        paint.setColor(colorSecond);
        drawHand(canvas, cx, cy, second * 6, r * 0.85f, 1 * density);
        // A centre dot in the second-hand colour, drawn last so it covers where the three hands
        // meet.
        canvas.drawCircle(cx, cy, 3 * density, paint);
    }

    private void drawHand(Canvas canvas, float cx, float cy, float degrees, float length, float width) {
        double angle = Math.toRadians(degrees);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(cx, cy, cx + (float) Math.sin(angle) * length, cy - (float) Math.cos(angle) * length, paint);
    }
}
