package com.torsanor.app.renwochong.bean;

/**
 * 地址 (开票收件地址列表的元素).
 */
public class Address {

}
