/*
 * Click callback that passes a check flag along with the view and position.
 */
package com.torsanor.app.renwochong.callback;

import android.view.View;

public interface OnViewItemClickListener {
    void onItemClick(boolean check, View view, int position);
}
