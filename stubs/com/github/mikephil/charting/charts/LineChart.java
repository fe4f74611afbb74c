// Stand-in for MPAndroidChart (not served): a View that keeps its line data and draws each data set as a polyline, with axis labels, the no-data text and the marker at the touched entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis();
    /**
     * Only held here: this axis is never drawn nor used for scaling, whereas MPAndroidChart draws
     * a right y axis by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Starts with an empty LineData so callers can count its data sets before the first setData.
        mData = new LineData();
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
        gridPaint.setColor(Color.LTGRAY);
    }

    @Override
    public void setData(LineData data) {
        // Null becomes an empty LineData, so getData() never returns null here; MPAndroidChart
        // keeps the null.
        super.setData(data == null ? new LineData() : data);
    }

    public LineData getLineData() {
        return mData;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float left() {
        return getPaddingLeft() + dp(32);
    }

    private float right() {
        return getWidth() - getPaddingRight() - dp(8);
    }

    private float top() {
        return getPaddingTop() + dp(8);
    }

    private float bottom() {
        return getHeight() - getPaddingBottom() - dp(20);
    }

    private float xMin() {
        return mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : dataMin(true);
    }

    private float xMax() {
        return mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : dataMax(true);
    }

    private float yMin() {
        return axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dataMin(false);
    }

    /**
     * Without a custom range the y axis spans exactly the data's min and max; MPAndroidChart adds
     * 10% space above and below by default.
     */
    private float yMax() {
        return axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : dataMax(false);
    }

    private float dataMin(boolean x) {
        float min = Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) min = Math.min(min, x ? set.getXMin() : set.getYMin());
        }
        return min == Float.MAX_VALUE ? 0 : min;
    }

    private float dataMax(boolean x) {
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) max = Math.max(max, x ? set.getXMax() : set.getYMax());
        }
        return max == -Float.MAX_VALUE ? 1 : max;
    }

    private float toPixelX(float x) {
        float min = xMin(), max = xMax();
        float range = max - min == 0 ? 1 : max - min;
        return left() + (x - min) / range * (right() - left());
    }

    private float toPixelY(float y) {
        float min = yMin(), max = yMax();
        float range = max - min == 0 ? 1 : max - min;
        return bottom() - (y - min) / range * (bottom() - top());
    }

    private String label(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No legend or description text is drawn here; MPAndroidChart shows both by default.
        super.onDraw(canvas);
        if (isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        // Grid lines and labels of the left axis, then labels of the x axis.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        int yCount = axisLeft.getLabelCount();
        for (int i = 0; i < yCount; i++) {
            float v = yMin() + (yMax() - yMin()) * i / (yCount - 1);
            float py = toPixelY(v);
            canvas.drawLine(left(), py, right(), py, gridPaint);
            if (axisLeft.isEnabled()) canvas.drawText(label(axisLeft, v), left() - dp(4), py + dp(3), textPaint);
        }
        if (mXAxis.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            int xCount = mXAxis.getLabelCount();
            for (int i = 0; i < xCount; i++) {
                float v = xMin() + (xMax() - xMin()) * i / (xCount - 1);
                // X labels go under the plot here; MPAndroidChart puts the x axis at the top by
                // default.
                canvas.drawText(label(mXAxis, v), toPixelX(v), bottom() + dp(14), textPaint);
            }
        }
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            // Just the line: no circles at entries and no value texts, both drawn by default in
            // MPAndroidChart.
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                else path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
            canvas.drawPath(path, linePaint);
        }
        if (mHighlight != null && mMarker != null) {
            ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            Entry e = set == null ? null : nearest(set, mHighlight.getX());
            if (e != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, toPixelX(e.getX()), toPixelY(e.getY()));
            }
        }
    }

    private Entry nearest(ILineDataSet set, float x) {
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        }
        return best;
    }

    /** A tap highlights the entry of the first data set nearest to it on the x axis. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEmpty()) return super.onTouchEvent(event);
        // Taps only: dragging and pinch-zoom, on by default in MPAndroidChart, do nothing here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float min = xMin(), max = xMax();
            float x = min + (event.getX() - left()) / (right() - left()) * (max - min);
            Entry e = nearest(mData.getDataSetByIndex(0), x);
            if (e != null) highlightValue(new Highlight(e.getX(), e.getY(), 0));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
