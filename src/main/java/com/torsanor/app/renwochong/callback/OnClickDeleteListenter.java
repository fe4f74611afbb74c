/*
 * Click callback with two onItemClick overloads, one with a type and one with a viewType plus an
 * extra int.
 */
package com.torsanor.app.renwochong.callback;

import android.view.View;

public interface OnClickDeleteListenter {
    void onItemClick(View view, int position, int type);
    void onItemClick(View view, int position, int viewType, int extra);
}
