/*
 * Describes a picker's display to its host: how many items are visible, the selected item's offset
 * from the centre, how an item is restyled on selection, and the divider colour.
 */
package com.torsanor.app.renwochong.library;

import android.view.View;

public interface IPickerViewOperation {
	public int getVisibleItemNumber();
	/**
	 * 获得需要偏移几个条目;中间的一个的偏移量是0,最中间的上面一个偏移量是-1
	 */
	public int getSelectedItemOffset();
	public void updateView(View itemView, boolean isSelected);
	/**
	 * 获得分割线的颜色
	 */
	public int getLineColor();
}
