/*
 * Bundles a user's profile text fields with two nested objects, an OrderBi and a Wallet, held by
 * reference. The getters return those same objects, so changes made through them are seen by every
 * holder of this Person.
 */
package com.torsanor.app.renwochong.bean;

import com.dc.app.model.order.OrderBi;

/**
 * 用户概况: 头像, 昵称, 手机号, 各状态订单数, 钱包.
 */
public class Person {

    private String image;
    private String name;
    /**
     * name and nickname are separate fields; neither falls back to the other when null.
     */
    private String nickname;
    private String phone;
    private OrderBi orderBi;
    private Wallet wallet;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public OrderBi getOrderBi() {
        return orderBi;
    }

    public void setOrderBi(OrderBi orderBi) {
        this.orderBi = orderBi;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }
}
