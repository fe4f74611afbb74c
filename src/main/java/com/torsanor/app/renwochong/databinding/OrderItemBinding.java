/*
 * Binds one order_item layout, a LinearLayout root with twelve TextViews, to public fields so the
 * code that fills the view can set each text directly. inflate creates a new view, optionally
 * under a parent, and bind wraps an existing one; both run the same twelve lookups. Because bind
 * stops at the first missing id, an instance always has all twelve fields set, and a layout change
 * that removes or retypes any of these views makes every bind call fail.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargingname;

  @NonNull
  public final TextView chargingposition;

  @NonNull
  public final TextView charginkw;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView djErrorTv;

  @NonNull
  public final TextView orderBe;

  @NonNull
  public final TextView orderErrorTv;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderfrom;

  @NonNull
  public final TextView ordernumber;

  @NonNull
  public final TextView tvTagComment;

  /**
   * The constructor is private and only stores references; the views are checked entirely in bind
   * before it is called.
   */
  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chargingname,
      @NonNull TextView chargingposition, @NonNull TextView charginkw,
      @NonNull TextView createDate, @NonNull TextView djErrorTv, @NonNull TextView orderBe,
      @NonNull TextView orderErrorTv, @NonNull TextView orderMoney, @NonNull TextView orderStatus,
      @NonNull TextView orderfrom, @NonNull TextView ordernumber, @NonNull TextView tvTagComment) {
    this.rootView = rootView;
    this.chargingname = chargingname;
    this.chargingposition = chargingposition;
    this.charginkw = charginkw;
    this.createDate = createDate;
    this.djErrorTv = djErrorTv;
    this.orderBe = orderBe;
    this.orderErrorTv = orderErrorTv;
    this.orderMoney = orderMoney;
    this.orderStatus = orderStatus;
    this.orderfrom = orderfrom;
    this.ordernumber = ordernumber;
    this.tvTagComment = tvTagComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's own layout_width and layout_height are not turned into
    // layout params; use the three-argument overload with the target parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress and is read after the labeled block to build the
    // error message.
    int id;
    missingId: {
      // Lookups run in constructor-argument order; for example, if charginkw and orderMoney are
      // both missing, the first break happens at charginkw, id is R.id.charginkw, and the message
      // names only that entry.
      id = R.id.chargingname;
      TextView chargingname = ViewBindings.findChildViewById(rootView, id);
      if (chargingname == null) {
        break missingId;
      }

      id = R.id.chargingposition;
      TextView chargingposition = ViewBindings.findChildViewById(rootView, id);
      if (chargingposition == null) {
        break missingId;
      }

      id = R.id.charginkw;
      TextView charginkw = ViewBindings.findChildViewById(rootView, id);
      if (charginkw == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.dj_error_tv;
      TextView djErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (djErrorTv == null) {
        break missingId;
      }

      id = R.id.orderBe;
      TextView orderBe = ViewBindings.findChildViewById(rootView, id);
      if (orderBe == null) {
        break missingId;
      }

      id = R.id.order_error_tv;
      TextView orderErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (orderErrorTv == null) {
        break missingId;
      }

      id = R.id.orderMoney;
      TextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderfrom;
      TextView orderfrom = ViewBindings.findChildViewById(rootView, id);
      if (orderfrom == null) {
        break missingId;
      }

      id = R.id.ordernumber;
      TextView ordernumber = ViewBindings.findChildViewById(rootView, id);
      if (ordernumber == null) {
        break missingId;
      }

      id = R.id.tv_tag_comment;
      TextView tvTagComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTagComment == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast makes a root that is not a
      // LinearLayout throw ClassCastException.
      return new OrderItemBinding((LinearLayout) rootView, chargingname, chargingposition,
          charginkw, createDate, djErrorTv, orderBe, orderErrorTv, orderMoney, orderStatus,
          orderfrom, ordernumber, tvTagComment);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no name in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
