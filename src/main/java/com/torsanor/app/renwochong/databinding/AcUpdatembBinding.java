/*
 * Binds the views of the ac_updatemb layout, a form of edit fields, layouts, radio buttons, a
 * switch and a submit view, to typed fields. The inflate overloads create the hierarchy from
 * R.layout.ac_updatemb and pass the root to bind. bind can also be called directly on a view
 * inflated elsewhere. bind fetches every required child by id, stopping at the first one that is
 * absent and throwing a NullPointerException that names it. Only when all are found does it call
 * the private constructor, and getRoot then returns the outer LinearLayout.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

/**
 * Every view field is public and final and is set only in the private constructor, so bind is the
 * only way to obtain an instance and each field is non-null once it exists.
 */
public final class AcUpdatembBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressTv;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final LinearLayout bankNoLayout;

  @NonNull
  public final EditText banknameEdit;

  @NonNull
  public final EditText banknoEdit;

  @NonNull
  public final LinearLayout billtaitouLayout;

  /**
   * Unlike the EditText fields around it, this is a plain TextView, so only a view extending
   * TextView is required under city_tv.
   */
  @NonNull
  public final TextView cityTv;

  @NonNull
  public final EditText detailaddressTv;

  /**
   * Typed as a RadioButton, not a RadioGroup; the group id must resolve to a RadioButton or
   * subclass for bind to succeed.
   */
  @NonNull
  public final RadioButton group;

  @NonNull
  public final LinearLayout jdLayout;

  @NonNull
  public final EditText nameTv;

  @NonNull
  public final EditText phoneTv;

  @NonNull
  public final EditText qyaddressEdit;

  @NonNull
  public final LinearLayout qyaddressLayout;

  @NonNull
  public final EditText qyphoneEdit;

  @NonNull
  public final LinearLayout qyphoneLayout;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  /**
   * This RadioGroup is looked up on its own from the root, just as radio0, radio1 and radio2 are;
   * bind does not check that those buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgCallVoiceDesc;

  /**
   * An ImageView, so the righttt id must name an image view for the cast in bind to hold.
   */
  @NonNull
  public final ImageView righttt;

  @NonNull
  public final LinearLayout shaddressLayout;

  @NonNull
  public final EditText shuihaoEdit;

  @NonNull
  public final LinearLayout shuihaoLayout;

  @NonNull
  public final LinearLayout sjrdhLayout;

  @NonNull
  public final LinearLayout sjrxmLayout;

  @NonNull
  public final LinearLayout ssqLayout;

  /**
   * Declared as a TextView rather than a Button, so any TextView subclass under submitBtn
   * satisfies bind.
   */
  @NonNull
  public final TextView submitBtn;

  /**
   * Uses the framework android.widget.Switch, so the view under switch_tt must be that class or a
   * subclass of it.
   */
  @NonNull
  public final Switch switchTt;

  @NonNull
  public final EditText ttmcEdit;

  @NonNull
  public final LinearLayout xxdzLayout;

  @NonNull
  public final LinearLayout ybLayout;

  @NonNull
  public final EditText youbianTv;

  /**
   * Parameters follow the same order as the lookups in bind and many neighbours share a type, so
   * swapping two same-typed arguments, such as two adjacent EditText or LinearLayout values, would
   * still compile and silently bind the wrong view.
   */
  private AcUpdatembBinding(@NonNull LinearLayout rootView, @NonNull EditText addressTv,
      @NonNull LinearLayout bankLayout, @NonNull LinearLayout bankNoLayout,
      @NonNull EditText banknameEdit, @NonNull EditText banknoEdit,
      @NonNull LinearLayout billtaitouLayout, @NonNull TextView cityTv,
      @NonNull EditText detailaddressTv, @NonNull RadioButton group,
      @NonNull LinearLayout jdLayout, @NonNull EditText nameTv, @NonNull EditText phoneTv,
      @NonNull EditText qyaddressEdit, @NonNull LinearLayout qyaddressLayout,
      @NonNull EditText qyphoneEdit, @NonNull LinearLayout qyphoneLayout,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioGroup rgCallVoiceDesc, @NonNull ImageView righttt,
      @NonNull LinearLayout shaddressLayout, @NonNull EditText shuihaoEdit,
      @NonNull LinearLayout shuihaoLayout, @NonNull LinearLayout sjrdhLayout,
      @NonNull LinearLayout sjrxmLayout, @NonNull LinearLayout ssqLayout,
      @NonNull TextView submitBtn, @NonNull Switch switchTt, @NonNull EditText ttmcEdit,
      @NonNull LinearLayout xxdzLayout, @NonNull LinearLayout ybLayout,
      @NonNull EditText youbianTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.bankLayout = bankLayout;
    this.bankNoLayout = bankNoLayout;
    this.banknameEdit = banknameEdit;
    this.banknoEdit = banknoEdit;
    this.billtaitouLayout = billtaitouLayout;
    this.cityTv = cityTv;
    this.detailaddressTv = detailaddressTv;
    this.group = group;
    this.jdLayout = jdLayout;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.qyaddressEdit = qyaddressEdit;
    this.qyaddressLayout = qyaddressLayout;
    this.qyphoneEdit = qyphoneEdit;
    this.qyphoneLayout = qyphoneLayout;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.rgCallVoiceDesc = rgCallVoiceDesc;
    this.righttt = righttt;
    this.shaddressLayout = shaddressLayout;
    this.shuihaoEdit = shuihaoEdit;
    this.shuihaoLayout = shuihaoLayout;
    this.sjrdhLayout = sjrdhLayout;
    this.sjrxmLayout = sjrxmLayout;
    this.ssqLayout = ssqLayout;
    this.submitBtn = submitBtn;
    this.switchTt = switchTt;
    this.ttmcEdit = ttmcEdit;
    this.xxdzLayout = xxdzLayout;
    this.ybLayout = ybLayout;
    this.youbianTv = youbianTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcUpdatembBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcUpdatembBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive layout params from the
    // parent without adding the root yet; the attach step below is done by hand.
    View root = inflater.inflate(R.layout.ac_updatemb, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    // The root is already attached at this point, so a missing view throws after the parent has
    // gained the new child.
    return bind(root);
  }

  @NonNull
  public static AcUpdatembBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this labeled block through break, skipping the return inside it,
    // so the two lines after the block form the only error path.
    missingId: {
      id = R.id.address_tv;
      // findChildViewById looks among the root's descendants and returns null if the id is absent;
      // the target type comes from the local variable, so a view of the wrong class raises
      // ClassCastException on assignment rather than null.
      EditText addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.bank_layout;
      LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bankNo_layout;
      LinearLayout bankNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNoLayout == null) {
        break missingId;
      }

      id = R.id.bankname_edit;
      EditText banknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (banknameEdit == null) {
        break missingId;
      }

      id = R.id.bankno_edit;
      EditText banknoEdit = ViewBindings.findChildViewById(rootView, id);
      if (banknoEdit == null) {
        break missingId;
      }

      id = R.id.billtaitou_layout;
      LinearLayout billtaitouLayout = ViewBindings.findChildViewById(rootView, id);
      if (billtaitouLayout == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.detailaddress_tv;
      EditText detailaddressTv = ViewBindings.findChildViewById(rootView, id);
      if (detailaddressTv == null) {
        break missingId;
      }

      id = R.id.group;
      // The lookup is typed by the local, so a RadioGroup placed under the group id would fail
      // here with a ClassCastException, not a null.
      RadioButton group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.jd_layout;
      LinearLayout jdLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      EditText nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      EditText phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.qyaddress_edit;
      EditText qyaddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (qyaddressEdit == null) {
        break missingId;
      }

      id = R.id.qyaddress_layout;
      LinearLayout qyaddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (qyaddressLayout == null) {
        break missingId;
      }

      id = R.id.qyphone_edit;
      EditText qyphoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (qyphoneEdit == null) {
        break missingId;
      }

      id = R.id.qyphone_layout;
      LinearLayout qyphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (qyphoneLayout == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.rg_call_voice_desc;
      // Fetched directly from the root like every other view, so its radio buttons are not
      // obtained through it; each has its own lookup and null check.
      RadioGroup rgCallVoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (rgCallVoiceDesc == null) {
        break missingId;
      }

      id = R.id.righttt;
      ImageView righttt = ViewBindings.findChildViewById(rootView, id);
      if (righttt == null) {
        break missingId;
      }

      id = R.id.shaddress_layout;
      LinearLayout shaddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shaddressLayout == null) {
        break missingId;
      }

      id = R.id.shuihao_edit;
      EditText shuihaoEdit = ViewBindings.findChildViewById(rootView, id);
      if (shuihaoEdit == null) {
        break missingId;
      }

      id = R.id.shuihao_layout;
      LinearLayout shuihaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shuihaoLayout == null) {
        break missingId;
      }

      id = R.id.sjrdh_layout;
      LinearLayout sjrdhLayout = ViewBindings.findChildViewById(rootView, id);
      if (sjrdhLayout == null) {
        break missingId;
      }

      id = R.id.sjrxm_layout;
      LinearLayout sjrxmLayout = ViewBindings.findChildViewById(rootView, id);
      if (sjrxmLayout == null) {
        break missingId;
      }

      id = R.id.ssq_layout;
      LinearLayout ssqLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssqLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.switch_tt;
      Switch switchTt = ViewBindings.findChildViewById(rootView, id);
      if (switchTt == null) {
        break missingId;
      }

      id = R.id.ttmc_edit;
      EditText ttmcEdit = ViewBindings.findChildViewById(rootView, id);
      if (ttmcEdit == null) {
        break missingId;
      }

      id = R.id.xxdz_layout;
      LinearLayout xxdzLayout = ViewBindings.findChildViewById(rootView, id);
      if (xxdzLayout == null) {
        break missingId;
      }

      id = R.id.yb_layout;
      LinearLayout ybLayout = ViewBindings.findChildViewById(rootView, id);
      if (ybLayout == null) {
        break missingId;
      }

      id = R.id.youbian_tv;
      EditText youbianTv = ViewBindings.findChildViewById(rootView, id);
      if (youbianTv == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast of the root assumes a LinearLayout at the
      // top of the layout.
      return new AcUpdatembBinding((LinearLayout) rootView, addressTv, bankLayout, bankNoLayout,
          banknameEdit, banknoEdit, billtaitouLayout, cityTv, detailaddressTv, group, jdLayout,
          nameTv, phoneTv, qyaddressEdit, qyaddressLayout, qyphoneEdit, qyphoneLayout, radio0,
          radio1, radio2, rgCallVoiceDesc, righttt, shaddressLayout, shuihaoEdit, shuihaoLayout,
          sjrdhLayout, sjrxmLayout, ssqLayout, submitBtn, switchTt, ttmcEdit, xxdzLayout, ybLayout,
          youbianTv);
    }
    // id keeps the value of the lookup that failed, because each step assigns it first; for
    // example, if shuihao_edit is missing the resource name ends in ":id/shuihao_edit" and the
    // lookups after it never run. The string shares its name with the label, which Java keeps in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps the guarantee that every field of a created binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
