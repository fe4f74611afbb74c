/*
 * Bundles a coupon list with a Long total and an autoDeduct flag, using chained setters. The total
 * is stored separately and never computed from the list, so the two can disagree.
 */
package com.dc.app.model.user;

import java.util.List;

public class Coupon4Order {

  private Boolean autoDeduct;
  private List<Coupon> list;
  private Long total;

  public Boolean getAutoDeduct() {
    return autoDeduct;
  }

  public Coupon4Order setAutoDeduct(Boolean autoDeduct) {
    this.autoDeduct = autoDeduct;
    return this;
  }

  public List<Coupon> getList() {
    return list;
  }

  public Coupon4Order setList(List<Coupon> list) {
    this.list = list;
    return this;
  }

  public Long getTotal() {
    return total;
  }

  public Coupon4Order setTotal(Long total) {
    this.total = total;
    return this;
  }
}
