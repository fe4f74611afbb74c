package com.torsanor.app.renwochong.bean;

/**
 *
 * 省的实体
 */
public class ShengBean {
}
