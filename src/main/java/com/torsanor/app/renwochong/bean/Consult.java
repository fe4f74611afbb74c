/*
 * Holds one consultation message with a title and a creation date, both kept as plain strings that
 * are never parsed here.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 咨询消息
 */
public class Consult {

    private String title;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
