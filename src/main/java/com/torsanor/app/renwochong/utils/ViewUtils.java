/*
 * Measures every adapter row of a ListView or GridView and sets the view's layout height to their
 * total, so a list inside a scrolling parent shows all rows instead of scrolling by itself. Both
 * methods use widthSpec for the width constraint and setHeight to write the result. The height is
 * fixed at the time of the call, so it must be computed again after the adapter's data changes.
 */
package com.torsanor.app.renwochong.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a list inside a scrolling page to the full height of its rows.
 */
public class ViewUtils {

    /**
     * The height is the sum of the row heights, plus one divider between each pair of rows, plus
     * top and bottom padding. For example, three rows of 100 px with 2 px dividers and no padding
     * give 300 + 4 = 304 px. An empty adapter leaves just the padding. Each row is built by
     * getView with no recycled view.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = widthSpec(listView.getWidth());
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        setHeight(listView, totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom());
    }

    /** numColumns is the grid's column count: each row is as tall as its tallest cell. */
    public static void setListViewHeightBasedOnChildren(GridView gridView, int numColumns) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null || numColumns <= 0) {
            return;
        }
        // Each cell is measured at an equal share of the grid's width.
        int widthSpec = widthSpec(gridView.getWidth() / numColumns);
        // The row count rounds up: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, and the last
        // row holds one item.
        int rows = (adapter.getCount() + numColumns - 1) / numColumns;
        int totalHeight = 0;
        for (int row = 0; row < rows; row++) {
            int rowHeight = 0;
            // Row r holds items r * numColumns up to the next row's first item, capped at the item
            // count for a short last row. The row is as tall as its tallest cell.
            for (int i = row * numColumns; i < Math.min(adapter.getCount(), (row + 1) * numColumns); i++) {
                View item = adapter.getView(i, null, gridView);
                item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            totalHeight += rowHeight;
        }
        // Vertical spacing is added once between each pair of rows, never after the last row.
        setHeight(gridView, totalHeight + gridView.getVerticalSpacing() * Math.max(0, rows - 1)
                + gridView.getPaddingTop() + gridView.getPaddingBottom());
    }

    /** Before the list is laid out its width is 0, and the rows are measured at their own width. */
    private static int widthSpec(int width) {
        return width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * If the view has no layout params yet, its height is left unchanged.
     */
    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }
}
