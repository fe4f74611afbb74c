/*
 * Supplies item views for values of type T: a layout resource, a hook to restyle an item on
 * selection, and binding of a value to a view.
 */
package com.torsanor.app.renwochong.library;

import android.view.View;

public interface IViewProvider<T> {
	public int resLayout();
	public void updateView(View itemView, boolean isSelected);
	
	public void onBindView(View view, T t);
}
