/*
 * Draws a rounded outline around a LinearLayout. The constructor reads the border colour from
 * layout attributes and prepares a stroke paint. Each onDraw copies the current colour and width
 * fields onto that paint and strokes an inset rectangle.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torsanor.app.renwochong.R;

/**
 * 布局    带边框
 *
 */
public class LinearLayoutBorder extends LinearLayout {
    private static final int STROKE_WIDTH = 2;
    /**
     * borderwidth is not read from attributes, so it stays 0 until setBorderWidth is called; a
     * stroke width of 0 draws a one-pixel hairline.
     */
    private int borderCol, borderwidth;
    private Paint borderPaint;

    public LinearLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs,
                R.styleable.TextViewBorder, 0, 0);
        try {
            // If the attribute is absent, the colour is 0, which is fully transparent.
            borderCol = a.getInteger(R.styleable.TextViewBorder_borderColor, 0);
        } finally {
            a.recycle();
        }
        borderPaint = new Paint();

        //STROKE 描边
        borderPaint.setStyle(Style.STROKE);
        // onDraw replaces this width with borderwidth before every draw.
        borderPaint.setStrokeWidth(STROKE_WIDTH);
        borderPaint.setAntiAlias(true);
        // A ViewGroup skips onDraw unless drawing is enabled, and the border is drawn there.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        borderPaint.setStrokeWidth(borderwidth);
        borderPaint.setColor(borderCol);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // The 2-pixel inset keeps the stroke inside the view; for a 100x40 view the rectangle
        // spans (2,2) to (98,38).
        RectF rectF = new RectF(2, 2, measuredWidth - 2, measuredHeight - 2);
        // 圆角矩形xy方向上的圆角半径
        canvas.drawRoundRect(rectF, 5, 5, borderPaint);

        super.onDraw(canvas);
    }

    public int getBordderColor() {
        return borderCol;
    }

    public void setBorderColor(int borderCol) {
        this.borderCol = borderCol;
        // invalidate schedules onDraw so the new colour appears.
        invalidate();
        requestLayout();
    }

    public void setBorderWidth(int borderwidth) {
        // The new width is used from the next onDraw call.
        this.borderwidth = borderwidth;
    }
}
