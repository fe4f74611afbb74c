/*
 * Holds a user's profile as ten text fields with getters and setters, including linked third-party
 * account ids. Every field starts null and is stored without validation, so a partly filled object
 * is acceptable to this class.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 个人信息
 */
public class PersonData {

    /**
     * birthday is text with no format enforced; callers parse it themselves.
     */
    private String birthday;
    private String cityCode;
    private String cusId;
    /**
     * degree, salaryLevel and sex are stored as plain text with no allowed values defined here.
     */
    private String degree;
    private String headIconUrl;
    private String nickname;
    private String salaryLevel;
    private String sex;
    /**
     * wxUnionId and alipayUserId are independent. Either, both or neither may be set, and null
     * means no value was given.
     */
    private String wxUnionId;
    private String alipayUserId;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSalaryLevel() {
        return salaryLevel;
    }

    public void setSalaryLevel(String salaryLevel) {
        this.salaryLevel = salaryLevel;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }
}
