/*
 * Holds typed references to the views of the ac_account_inverst layout, whose root is a
 * LinearLayout. Callers either use one of the two inflate methods, both of which end in bind, or
 * pass an already inflated view straight to bind. bind looks up fourteen child views by id in a
 * fixed order and builds an instance only once every one is found. The first missing id ends the
 * search and is reported in a NullPointerException. All fields are final, so one instance keeps
 * pointing at the same view tree.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcAccountInverstBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton alipayRadio;

  @NonNull
  public final TextView inverstBtn;

  @NonNull
  public final TextView inverstpdf;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final EditText textMoney;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvWxPay;

  @NonNull
  public final RadioButton wechatRadio;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the constructor itself checks nothing.
   */
  private AcAccountInverstBinding(@NonNull LinearLayout rootView, @NonNull RadioButton alipayRadio,
      @NonNull TextView inverstBtn, @NonNull TextView inverstpdf, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivWxPay, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWxPay,
      @NonNull RecyclerView recylerview, @NonNull RadioGroup rgSex, @NonNull EditText textMoney,
      @NonNull TextView tvAlipay, @NonNull TextView tvOrderTitle, @NonNull TextView tvWxPay,
      @NonNull RadioButton wechatRadio) {
    this.rootView = rootView;
    this.alipayRadio = alipayRadio;
    this.inverstBtn = inverstBtn;
    this.inverstpdf = inverstpdf;
    this.ivAlipay = ivAlipay;
    this.ivWxPay = ivWxPay;
    this.llAlipay = llAlipay;
    this.llWxPay = llWxPay;
    this.recylerview = recylerview;
    this.rgSex = rgSex;
    this.textMoney = textMoney;
    this.tvAlipay = tvAlipay;
    this.tvOrderTitle = tvOrderTitle;
    this.tvWxPay = tvWxPay;
    this.wechatRadio = wechatRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAccountInverstBinding inflate(@NonNull LayoutInflater inflater) {
    // Used for a layout placed in no parent: passes a null parent and false for attaching, so the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAccountInverstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false even when attaching is requested, so that parent only
    // supplies layout parameters and inflate returns the layout root rather than parent, which is
    // what bind needs; the view is then added explicitly below.
    View root = inflater.inflate(R.layout.ac_account_inverst, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAccountInverstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, with id still
    // holding that lookup's id, while full success returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is named. For example, if
      // alipayRadio and inverstBtn are found but inverstpdf is absent, id is left at
      // R.id.inverstpdf, the later lookups are never tried, and the error names inverstpdf.
      id = R.id.alipayRadio;
      RadioButton alipayRadio = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadio == null) {
        break missingId;
      }

      id = R.id.inverstBtn;
      TextView inverstBtn = ViewBindings.findChildViewById(rootView, id);
      if (inverstBtn == null) {
        break missingId;
      }

      id = R.id.inverstpdf;
      TextView inverstpdf = ViewBindings.findChildViewById(rootView, id);
      if (inverstpdf == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay;
      ImageView ivWxPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPay == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = ViewBindings.findChildViewById(rootView, id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.recylerview;
      RecyclerView recylerview = ViewBindings.findChildViewById(rootView, id);
      if (recylerview == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.textMoney;
      EditText textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx_pay;
      TextView tvWxPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxPay == null) {
        break missingId;
      }

      id = R.id.wechatRadio;
      RadioButton wechatRadio = ViewBindings.findChildViewById(rootView, id);
      if (wechatRadio == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException even when all fourteen views were found.
      return new AcAccountInverstBinding((LinearLayout) rootView, alipayRadio, inverstBtn,
          inverstpdf, ivAlipay, ivWxPay, llAlipay, llWxPay, recylerview, rgSex, textMoney, tvAlipay,
          tvOrderTitle, tvWxPay, wechatRadio);
    }
    // Turns the numeric id into its full resource name so the exception message is readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
