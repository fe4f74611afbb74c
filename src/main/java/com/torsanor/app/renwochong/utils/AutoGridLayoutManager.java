package com.torsanor.app.renwochong.utils;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sizes the RecyclerView from its first item so the list can size to its content inside a
 * scrolling parent.
 */
public class AutoGridLayoutManager extends GridLayoutManager {
    private int measuredWidth = 0;
    private int measuredHeight = 0;

    public AutoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AutoGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Constructor used when the layout manager is declared in XML.
     */
    public AutoGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // The height is recomputed on each pass, so changes to item size or count are followed.
        // With no items the height is 0.
        if (state.getItemCount() == 0) {
            measuredHeight = 0;
            measuredWidth = View.MeasureSpec.getSize(widthSpec);
        } else {
            //measure on every pass
            View child = recycler.getViewForPosition(0);

            if (child != null) {
                //按第一个子项的高度乘以行数计算总高度
                measureChild(child, widthSpec, heightSpec);
                // Takes the spec size whatever its mode.
                measuredWidth = View.MeasureSpec.getSize(widthSpec);
                // For example, a first child 120 px high with 7 items and a span count of 3 (3 rows) gives 360 px.
                int rows = (state.getItemCount() + getSpanCount() - 1) / getSpanCount();
                measuredHeight = child.getMeasuredHeight() * rows;
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
