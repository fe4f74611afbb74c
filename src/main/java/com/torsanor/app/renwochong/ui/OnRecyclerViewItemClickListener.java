package com.torsanor.app.renwochong.ui;

import android.view.View;

/**
 * Tap on one row of a RecyclerView list.
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
