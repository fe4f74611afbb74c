/*
 * Holds the data for confirming payment of an order: account name and default pay type, order
 * number and electricity, the price breakdown, a frozen amount, status and flags, all as strings
 * except the boolean manual.
 */
package com.torsanor.app.renwochong.bean;

public class PayConfirm {

    /**
     * abnormal is a String, not a boolean, so callers must compare its text rather than test it
     * directly.
     */
    private String abnormal;
	private String accountName;
	private String defaultPayType;
	private String elecPrice;
    /**
     * frozenAmount is text like the other amounts and must be parsed before any arithmetic.
     */
    private String frozenAmount;
	/**
	 * manual is the only primitive field, so it reads false until set, while every String field
	 * reads null.
	 */
	private boolean manual;
	private String orderElectricity;
	private String orderNo;
	/**
	 * orderPrice, elecPrice and servicePrice are stored independently; nothing here checks that
	 * the parts add up to the order price.
	 */
	private String orderPrice;
	private String servicePrice;
	private String status;

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public String getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }

    public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getDefaultPayType() {
		return defaultPayType;
	}

	public void setDefaultPayType(String defaultPayType) {
		this.defaultPayType = defaultPayType;
	}

	public String getElecPrice() {
		return elecPrice;
	}

	public void setElecPrice(String elecPrice) {
		this.elecPrice = elecPrice;
	}


    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public String getOrderElectricity() {
		return orderElectricity;
	}

	public void setOrderElectricity(String orderElectricity) {
		this.orderElectricity = orderElectricity;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getServicePrice() {
		return servicePrice;
	}

	public void setServicePrice(String servicePrice) {
		this.servicePrice = servicePrice;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
