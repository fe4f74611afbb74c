/*
 * Click callback that passes a check flag along with the view, position and view type.
 */
package com.torsanor.app.renwochong.callback;

import android.view.View;

public interface OnClickListenterModel {
    void onItemClick(boolean check,View view, int position, int viewType);
}
