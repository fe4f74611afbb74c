/*
 * Reserves space after each child through getItemOffsets, then in onDraw paints the drawable into
 * that gap for every attached child, using the same thickness for both so the divider fills
 * exactly the space reserved.
 */
package com.torsanor.app.renwochong.uikit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable between the rows of a list (or between the columns of a horizontal
 * one). The left and right offsets, in pixels, shorten a vertical list's dividers at both ends.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Any value other than LinearLayoutManager.VERTICAL is treated as horizontal.
     */
    private final int orientation;
    private Drawable divider;
    private int leftOffset;
    private int rightOffset;

    /** orientation is LinearLayoutManager.VERTICAL or HORIZONTAL. */
    public RecycleViewDivider(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    public void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    public void setRightOffset(int rightOffset) {
        this.rightOffset = rightOffset;
    }

    /**
     * Drawables without an intrinsic size, such as a plain ColorDrawable, report -1, which is
     * clamped to 0, so neither space nor divider appears.
     */
    private int thickness() {
        if (divider == null) {
            return 0;
        }
        return Math.max(0, orientation == LinearLayoutManager.VERTICAL
                ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The gap goes below every row, the last one included.
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Computed once, outside the loop, because it is the same for every child.
        int size = thickness();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the child's translation keeps the divider with rows that are being
                // animated.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The left and right offsets shorten the divider inside the list's padding;
                // horizontal dividers ignore them.
                divider.setBounds(parent.getPaddingLeft() + leftOffset, top,
                        parent.getWidth() - parent.getPaddingRight() - rightOffset, top + size);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(), left + size,
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
