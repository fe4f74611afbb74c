/*
 * Holds the four login result values as text fields. The class neither persists them nor checks
 * them, so keeping the token for later requests is the caller's job.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 登录结果
 */
public class LoginModel {

    private String id;
    private String uid;
    private String token;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
