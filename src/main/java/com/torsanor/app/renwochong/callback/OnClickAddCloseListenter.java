/*
 * Click callback with two onItemClick overloads, one taking an extra int and one taking a nullable
 * Integer viewType.
 */
package com.torsanor.app.renwochong.callback;

import android.view.View;

public interface OnClickAddCloseListenter {
    void onItemClick(View view, int position, int type, int viewType, int extra);
    void onItemClick(View view, int position, int type, Integer viewType);
}
