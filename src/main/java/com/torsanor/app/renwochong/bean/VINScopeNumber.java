package com.torsanor.app.renwochong.bean;

/**
 * VIN/充电卡可用站点列表的一项.
 */
public class VINScopeNumber {

}
