/*
 * Binds the ac_charg_account_inverst layout, exposing twenty-one child views under a LinearLayout
 * root. These are four RadioButtons, a RadioGroup, four LinearLayouts, an EditText, an ImageView,
 * a RecyclerView and nine TextViews. Both inflate overloads create the tree and pass its root to
 * bind. bind resolves every child by id in the same order as the fields and builds the object only
 * when all are present. The first missing id stops the lookups and is reported by name in a
 * NullPointerException, so an instance always carries a full set of non-null views.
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

public final class AcChargAccountInverstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton alipayRadio;

  @NonNull
  public final TextView alipayTv;

  @NonNull
  public final TextView bnConfirm;

  @NonNull
  public final ImageView ivNongHangQna;

  @NonNull
  public final TextView limitMoney;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llCcb;

  @NonNull
  public final LinearLayout llNongHang;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final RadioButton rbCcb;

  @NonNull
  public final RadioButton rbNongHang;

  /**
   * Typed as the androidx RecyclerView, so the view under id recylerview must be that class or a
   * subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * Declared as EditText, so bind's lookup of textMoney requires an editable view there.
   */
  @NonNull
  public final EditText textMoney;

  @NonNull
  public final TextView tvCcb;

  @NonNull
  public final TextView tvCcbRule;

  @NonNull
  public final TextView tvNongHang;

  @NonNull
  public final TextView tvNongHangDiscount;

  @NonNull
  public final TextView tvNongHangRule;

  @NonNull
  public final RadioButton wechatRadio;

  @NonNull
  public final TextView wechatTv;

  /**
   * The parameters follow the same order as the fields and as the lookups in bind, which passes
   * them positionally. Reordering one list without the others would put views in the wrong fields.
   * With twenty-one parameters, many of the same TextView type, the compiler would not catch a
   * swapped pair.
   */
  private AcChargAccountInverstBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton alipayRadio, @NonNull TextView alipayTv, @NonNull TextView bnConfirm,
      @NonNull ImageView ivNongHangQna, @NonNull TextView limitMoney,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llCcb,
      @NonNull LinearLayout llNongHang, @NonNull LinearLayout llWxPay, @NonNull RadioButton rbCcb,
      @NonNull RadioButton rbNongHang, @NonNull RecyclerView recylerview, @NonNull RadioGroup rgSex,
      @NonNull EditText textMoney, @NonNull TextView tvCcb, @NonNull TextView tvCcbRule,
      @NonNull TextView tvNongHang, @NonNull TextView tvNongHangDiscount,
      @NonNull TextView tvNongHangRule, @NonNull RadioButton wechatRadio,
      @NonNull TextView wechatTv) {
    this.rootView = rootView;
    this.alipayRadio = alipayRadio;
    this.alipayTv = alipayTv;
    this.bnConfirm = bnConfirm;
    this.ivNongHangQna = ivNongHangQna;
    this.limitMoney = limitMoney;
    this.llAlipay = llAlipay;
    this.llCcb = llCcb;
    this.llNongHang = llNongHang;
    this.llWxPay = llWxPay;
    this.rbCcb = rbCcb;
    this.rbNongHang = rbNongHang;
    this.recylerview = recylerview;
    this.rgSex = rgSex;
    this.textMoney = textMoney;
    this.tvCcb = tvCcb;
    this.tvCcbRule = tvCcbRule;
    this.tvNongHang = tvNongHang;
    this.tvNongHangDiscount = tvNongHangDiscount;
    this.tvNongHangRule = tvNongHangRule;
    this.wechatRadio = wechatRadio;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChargAccountInverstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChargAccountInverstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the layout root. With true the inflater would
    // return the parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.ac_charg_account_inverst, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChargAccountInverstBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The twenty-one lookups run in field order, and the first null jumps out with id still
    // holding that view's id. For example, if only tv_ccb_rule is absent, the fifteen earlier
    // lookups succeed and id is set to R.id.tv_ccb_rule. findChildViewById then returns null and
    // the message names tv_ccb_rule.
    missingId: {
      id = R.id.alipayRadio;
      RadioButton alipayRadio = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadio == null) {
        break missingId;
      }

      id = R.id.alipay_tv;
      TextView alipayTv = ViewBindings.findChildViewById(rootView, id);
      if (alipayTv == null) {
        break missingId;
      }

      id = R.id.bn_confirm;
      TextView bnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_nong_hang_qna;
      ImageView ivNongHangQna = ViewBindings.findChildViewById(rootView, id);
      if (ivNongHangQna == null) {
        break missingId;
      }

      id = R.id.limitMoney;
      TextView limitMoney = ViewBindings.findChildViewById(rootView, id);
      if (limitMoney == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_ccb;
      LinearLayout llCcb = ViewBindings.findChildViewById(rootView, id);
      if (llCcb == null) {
        break missingId;
      }

      id = R.id.ll_nong_hang;
      LinearLayout llNongHang = ViewBindings.findChildViewById(rootView, id);
      if (llNongHang == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = ViewBindings.findChildViewById(rootView, id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.rb_ccb;
      RadioButton rbCcb = ViewBindings.findChildViewById(rootView, id);
      if (rbCcb == null) {
        break missingId;
      }

      id = R.id.rb_nong_hang;
      RadioButton rbNongHang = ViewBindings.findChildViewById(rootView, id);
      if (rbNongHang == null) {
        break missingId;
      }

      id = R.id.recylerview;
      // findChildViewById searches all descendants, so the RecyclerView can be nested inside other
      // groups under the root.
      RecyclerView recylerview = ViewBindings.findChildViewById(rootView, id);
      if (recylerview == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      // Looked up as a RadioGroup; the radio buttons above and below are found by their own ids
      // whether or not they sit inside it.
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.textMoney;
      EditText textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.tv_ccb;
      TextView tvCcb = ViewBindings.findChildViewById(rootView, id);
      if (tvCcb == null) {
        break missingId;
      }

      id = R.id.tv_ccb_rule;
      TextView tvCcbRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCcbRule == null) {
        break missingId;
      }

      id = R.id.tv_nong_hang;
      TextView tvNongHang = ViewBindings.findChildViewById(rootView, id);
      if (tvNongHang == null) {
        break missingId;
      }

      id = R.id.tv_nong_hang_discount;
      TextView tvNongHangDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvNongHangDiscount == null) {
        break missingId;
      }

      id = R.id.tv_nong_hang_rule;
      TextView tvNongHangRule = ViewBindings.findChildViewById(rootView, id);
      if (tvNongHangRule == null) {
        break missingId;
      }

      id = R.id.wechatRadio;
      RadioButton wechatRadio = ViewBindings.findChildViewById(rootView, id);
      if (wechatRadio == null) {
        break missingId;
      }

      id = R.id.wechat_tv;
      TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      // Only reached after all twenty-one lookups returned views, so every argument is non-null.
      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AcChargAccountInverstBinding((LinearLayout) rootView, alipayRadio, alipayTv,
          bnConfirm, ivNongHangQna, limitMoney, llAlipay, llCcb, llNongHang, llWxPay, rbCcb,
          rbNongHang, recylerview, rgSex, textMoney, tvCcb, tvCcbRule, tvNongHang,
          tvNongHangDiscount, tvNongHangRule, wechatRadio, wechatTv);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // stored id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
