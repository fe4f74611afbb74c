package com.torsanor.app.renwochong.FlycoTabLayout_Lib.listener;

/**
 * Tab选中监听
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    /**
     * Called instead of onTabSelect; position is the index of the tab tapped again.
     */
    void onTabReselect(int position);
}
