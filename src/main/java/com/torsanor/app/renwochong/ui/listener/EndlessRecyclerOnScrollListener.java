/*
 * Tracks which way the list last scrolled and, when scrolling settles while the last step moved
 * content toward later rows, checks through a LinearLayoutManager whether the final row is on
 * screen and then calls the subclass's onLoadMore.
 */
package com.torsanor.app.renwochong.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when the list comes to rest after an upward swipe with its last row shown.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True when the last nonzero dy was positive; it keeps its value across gestures until another
     * nonzero step arrives.
     */
    private boolean slidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !slidingUpward) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            // With 20 items this passes only while position 19 is at least partly visible; an
            // empty list gives NO_POSITION (-1) against 0 - 1, so it passes too.
            if (lastVisible == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A zero dy, as from a purely horizontal step, leaves the remembered direction as it was.
        if (dy != 0) {
            slidingUpward = dy > 0;
        }
    }

    public abstract void onLoadMore();
}
