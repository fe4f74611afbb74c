/*
 * Measures one row, sizes the picker to that row height times the adapter's visible count, and
 * draws two lines around the selected slot. When scrolling stops it snaps the top row flush and
 * then reports to the adapter, through updateView, which child's center lies in the slot. All of
 * this needs an adapter that implements IPickerViewOperation; with any other adapter it behaves as
 * a plain RecyclerView. The measured itemHeight is shared by measuring, snapping, marking and
 * drawing.
 */
package com.torsanor.app.renwochong.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.library.IPickerViewOperation;

/**
 * Vertical picker: shows the adapter's visible number of rows, marks the selected slot (the row
 * at the adapter's selected offset) with a line above and below, and after a fling settles it
 * snaps a row into the slot and tells the adapter which row is selected.
 */
public class ScrollPickerView extends RecyclerView {

    /**
     * Its width is one density unit, so a density of 3.0 gives a 3 px line; its color is read from
     * the adapter on each draw.
     */
    private final Paint linePaint = new Paint();
    /**
     * Row height in pixels; 0 means not yet measured. Once set it is kept, even if the adapter
     * changes.
     */
    private int itemHeight = 0;

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The smoothScrollBy in snapToSlot ends in IDLE again and calls snapToSlot a
                // second time; by then top is 0, so markSelected runs.
                if (newState == SCROLL_STATE_IDLE) {
                    snapToSlot();
                }
            }
        });
    }

    private IPickerViewOperation operation() {
        // Null when there is no adapter or it does not implement IPickerViewOperation, which turns
        // off sizing, marking and the lines.
        return getAdapter() instanceof IPickerViewOperation ? (IPickerViewOperation) getAdapter() : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        IPickerViewOperation operation = operation();
        // A throwaway holder of item 0's view type is measured with its width capped and its
        // height unbounded. Its natural height is then used for every row.
        if (operation != null && itemHeight == 0 && getAdapter().getItemCount() > 0) {
            ViewHolder holder = getAdapter().createViewHolder(this, getAdapter().getItemViewType(0));
            holder.itemView.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = holder.itemView.getMeasuredHeight();
        }
        if (operation != null && itemHeight > 0) {
            // The parent's height spec is ignored: 40 px rows with 5 visible always give exactly
            // 200 px.
            heightSpec = MeasureSpec.makeMeasureSpec(itemHeight * operation.getVisibleItemNumber(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after every layout pass, so rows are restyled after data changes as well as after
        // snaps.
        markSelected();
    }

    /** Scrolls so the top row lines up with the view's top, the nearer way. */
    private void snapToSlot() {
        View first = getChildAt(0);
        if (first == null || itemHeight == 0) {
            return;
        }
        int top = first.getTop();
        if (top == 0) {
            markSelected();
        } else {
            // With itemHeight 40 and top -25, more than half the row is hidden, so the list
            // scrolls 15 px on to the next row. With top -10 it scrolls back by -10 to the same
            // row.
            smoothScrollBy(0, -top > itemHeight / 2 ? itemHeight + top : top);
        }
    }

    private void markSelected() {
        IPickerViewOperation operation = operation();
        if (operation == null || getChildCount() == 0 || itemHeight == 0) {
            return;
        }
        // With offset 2 and 40 px rows, the slot spans 80..120 px.
        int slotTop = itemHeight * operation.getSelectedItemOffset();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A row counts as selected only when its center lies strictly inside the slot; a
            // snapped row at 80..120 has its center at 100.
            int center = (child.getTop() + child.getBottom()) / 2;
            operation.updateView(child, center > slotTop && center < slotTop + itemHeight);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn after super.draw so the lines lie over the rows.
        super.draw(canvas);
        IPickerViewOperation operation = operation();
        if (operation != null && itemHeight > 0) {
            linePaint.setColor(operation.getLineColor());
            float top = itemHeight * operation.getSelectedItemOffset();
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }
}
