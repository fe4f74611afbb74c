/*
 * Plain serializable holder for one coupon's data: ids, type, status, a validity window, an amount
 * with its condition amount, and the sites where it can be used. Every setter returns the same
 * instance, so a coupon can be filled in one chained expression, for example new
 * Coupon().setId(1L).setAmount(amt). No field is validated or derived, and equals and hashCode are
 * not overridden, so two coupons with the same fields are still unequal unless they are the same
 * object.
 */
package com.dc.app.model.user;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class Coupon implements Serializable {

  /**
   * Fixed so that serialized coupons stay readable after compatible changes to the fields;
   * changing it makes older serialized forms fail to deserialize.
   */
  private static final long serialVersionUID = -5778296438994294357L;

  private Long id;
  private Long activityId;
  private Long couponDictId;
  private Long userId;
  private Long topCommId;
  private String orderNo;
  private String type;
  /**
   * These flags are Boolean objects, so each can be true, false or null, and unboxing a null one
   * into a boolean throws NullPointerException.
   */
  private Boolean prepayEnable;
  private Boolean personalEnable;
  private Boolean commEnable;
  private String status;
  private String commName;
  private String validType;
  /**
   * The validity bounds are kept as raw strings; no format is checked or parsed here.
   */
  private String validTimeFrom;
  private String validTimeTo;
  /**
   * A nullable Integer, so it may be absent rather than zero.
   */
  private Integer validRelateDay;
  /**
   * Both amounts are BigDecimal, where equals also compares scale (1.0 differs from 1.00), so
   * compareTo is the value comparison.
   */
  private BigDecimal conditionAmount;
  private BigDecimal amount;
  private Boolean selected;
  /**
   * The getter returns this list reference and the setter stores the caller's list, so changes on
   * either side show up in the coupon.
   */
  private List<String> usableSiteIdList;

  public Long getId() {
    return id;
  }

  /**
   * Setters return this instead of void, which allows chaining but means standard java.beans
   * introspection does not treat them as property setters.
   */
  public Coupon setId(Long id) {
    this.id = id;
    return this;
  }

  public Long getActivityId() {
    return activityId;
  }

  public Coupon setActivityId(Long activityId) {
    this.activityId = activityId;
    return this;
  }

  public Long getCouponDictId() {
    return couponDictId;
  }

  public Coupon setCouponDictId(Long couponDictId) {
    this.couponDictId = couponDictId;
    return this;
  }

  public Long getUserId() {
    return userId;
  }

  public Coupon setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  public Long getTopCommId() {
    return topCommId;
  }

  public Coupon setTopCommId(Long topCommId) {
    this.topCommId = topCommId;
    return this;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public Coupon setOrderNo(String orderNo) {
    this.orderNo = orderNo;
    return this;
  }

  public String getType() {
    return type;
  }

  public Coupon setType(String type) {
    this.type = type;
    return this;
  }

  public Boolean getPersonalEnable() {
    return personalEnable;
  }

  public Coupon setPersonalEnable(Boolean personalEnable) {
    this.personalEnable = personalEnable;
    return this;
  }

  public Boolean getPrepayEnable() {
    return prepayEnable;
  }

  public Coupon setPrepayEnable(Boolean prepayEnable) {
    this.prepayEnable = prepayEnable;
    return this;
  }

  public Boolean getCommEnable() {
    return commEnable;
  }

  public Coupon setCommEnable(Boolean commEnable) {
    this.commEnable = commEnable;
    return this;
  }

  public String getStatus() {
    return status;
  }

  public Coupon setStatus(String status) {
    this.status = status;
    return this;
  }

  public String getValidType() {
    return validType;
  }

  public Coupon setValidType(String validType) {
    this.validType = validType;
    return this;
  }

  public String getValidTimeFrom() {
    return validTimeFrom;
  }

  public Coupon setValidTimeFrom(String validTimeFrom) {
    this.validTimeFrom = validTimeFrom;
    return this;
  }

  public String getValidTimeTo() {
    return validTimeTo;
  }

  public Coupon setValidTimeTo(String validTimeTo) {
    this.validTimeTo = validTimeTo;
    return this;
  }

  public Integer getValidRelateDay() {
    return validRelateDay;
  }

  public Coupon setValidRelateDay(Integer validRelateDay) {
    this.validRelateDay = validRelateDay;
    return this;
  }

  public BigDecimal getConditionAmount() {
    return conditionAmount;
  }

  public Coupon setConditionAmount(BigDecimal conditionAmount) {
    this.conditionAmount = conditionAmount;
    return this;
  }

  public BigDecimal getAmount() {
    return amount;
  }

  public Coupon setAmount(BigDecimal amount) {
    this.amount = amount;
    return this;
  }

  public String getCommName() {
    return commName;
  }

  public Coupon setCommName(String commName) {
    this.commName = commName;
    return this;
  }

  public List<String> getUsableSiteIdList() {
    return usableSiteIdList;
  }

  public Coupon setUsableSiteIdList(List<String> usableSiteIdList) {
    this.usableSiteIdList = usableSiteIdList;
    return this;
  }

  /**
   * Nullable like the other flags; no default value is set.
   */
  public Boolean getSelected() {
    return selected;
  }

  public Coupon setSelected(Boolean selected) {
    this.selected = selected;
    return this;
  }
}
