package com.torsanor.app.renwochong.FlycoTabLayout_Lib.listener;

/**
 * Tab数据实体接口
 */
public interface CustomTabEntity {
    /**
     * Title text shown on the tab.
     */
    String getTabTitle();

    /**
     * Icon used for the selected state; getTabUnselectedIcon supplies the icon for the other
     * state.
     */
    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
