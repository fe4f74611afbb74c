// Stand-in for MPAndroidChart (not served): entries drawn as one polyline.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /** Width in dp, as the library takes it. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }
}
