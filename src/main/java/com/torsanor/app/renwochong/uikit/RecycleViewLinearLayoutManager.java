package com.torsanor.app.renwochong.uikit;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager for a list that may sit in a scrolling page: inside a ScrollView or
 * NestedScrollView the list shows all its rows and leaves scrolling to the page; elsewhere it
 * scrolls as usual.
 */
public class RecycleViewLinearLayoutManager extends LinearLayoutManager {

    private boolean inScrollingPage = false;

    public RecycleViewLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        inScrollingPage = false;
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView) {
                inScrollingPage = true;
                break;
            }
        }
        view.setNestedScrollingEnabled(!inScrollingPage);
    }

    @Override
    public boolean canScrollVertically() {
        return !inScrollingPage && super.canScrollVertically();
    }

    /**
     * A ScrollView measures its page with the height left on the screen as a hint (Android 6+);
     * a list that shows all its rows takes no bound from that hint.
     */
    @Override
    public int getHeight() {
        return inScrollingPage && getHeightMode() == View.MeasureSpec.UNSPECIFIED ? 0 : super.getHeight();
    }
}
