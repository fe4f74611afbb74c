/*
 * Holds one group header for the order selection list: a display name plus a checked flag, both
 * set by the constructor and changeable afterwards through setters.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 开票选择订单列表里的一个月份(父节点).
 */
public class GroupBean {

    private String groupName;
    private boolean checked;

    public GroupBean(String groupName, boolean checked) {
        this.groupName = groupName;
        this.checked = checked;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
