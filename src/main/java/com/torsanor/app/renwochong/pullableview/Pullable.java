/*
 * Contract for a pull-to-refresh view to report whether pulling is allowed.
 */
package com.torsanor.app.renwochong.pullableview;

public interface Pullable {
	
	/**
	 * 判断是否可以下拉
	 */
	boolean canPullDown();
	
	/**
	 * 判断是否可以上拉
	 */
	boolean canPullUp();
}
