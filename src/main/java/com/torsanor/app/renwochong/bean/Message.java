/*
 * Pairs an order number with a title, both text fields that start null, with no behavior beyond
 * the accessors.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 订单消息
 */
public class Message {

    private String ordernum;
    private String title;

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
