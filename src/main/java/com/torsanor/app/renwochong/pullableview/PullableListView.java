/*
 * Tells the pull-to-refresh container whether the list sits at its top or bottom edge.
 */
package com.torsanor.app.renwochong.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for a PullToRefreshLayout: it can be pulled down at its top and up at its bottom, and
 * both ways when empty.
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        // An empty list allows both pulls, so a refresh can still be started with no rows.
        if (getCount() == 0) {
            return true;
        }
        // The first row must be on screen and its top must not have scrolled above the list's top
        // edge.
        return getFirstVisiblePosition() == 0 && getChildAt(0) != null && getChildAt(0).getTop() >= 0;
    }

    @Override
    public boolean canPullUp() {
        if (getCount() == 0) {
            return true;
        }
        if (getLastVisiblePosition() != getCount() - 1) {
            return false;
        }
        // Children are numbered from the first visible position, so visible positions 10..17 put
        // the last row at child index 7.
        int lastChild = getLastVisiblePosition() - getFirstVisiblePosition();
        return getChildAt(lastChild) != null && getChildAt(lastChild).getBottom() <= getMeasuredHeight();
    }
}
