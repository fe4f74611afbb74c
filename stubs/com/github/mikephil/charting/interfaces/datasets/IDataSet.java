// Stand-in for MPAndroidChart (not served): what a chart reads from one data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
