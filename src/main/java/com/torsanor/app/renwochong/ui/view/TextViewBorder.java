/*
 * Draws a one-dp stroked rounded rectangle over the view's bounds after the text is drawn, using a
 * fixed colour once one is set and otherwise the text colour current at draw time.
 */
package com.torsanor.app.renwochong.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torsanor.app.renwochong.R;

/**
 * TextView with a rounded border drawn around it, colour from the borderColor attribute or
 * setBorderColor; without either the border takes the current text colour.
 */
public class TextViewBorder extends AppCompatTextView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Null means the border follows the current text colour on every draw.
     */
    private Integer borderColor;
    /**
     * Corner radius in pixels: 5 dp by default, and setWithRadius converts from dp.
     */
    private int radius;

    public TextViewBorder(Context context) {
        this(context, null);
    }

    public TextViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewBorder);
        if (a.hasValue(R.styleable.TextViewBorder_borderColor)) {
            borderColor = a.getColor(R.styleable.TextViewBorder_borderColor, 0);
        }
        a.recycle();
        radius = (int) (5 * getResources().getDisplayMetrics().density);
        borderPaint.setStyle(Paint.Style.STROKE);
        // One dp of stroke, so 2 px at density 2.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /** Corner radius of the border in dp. */
    public void setWithRadius(int radius) {
        this.radius = (int) (radius * getResources().getDisplayMetrics().density);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps all
        // of it inside the view: 1 px at density 2.
        float inset = borderPaint.getStrokeWidth() / 2;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        borderPaint.setColor(borderColor != null ? borderColor : getCurrentTextColor());
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
    }
}
