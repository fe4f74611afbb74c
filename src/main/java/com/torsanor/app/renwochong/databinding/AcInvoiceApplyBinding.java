/*
 * Maps the ac_invoice_apply layout onto thirty typed view fields so screen code can read its
 * inputs, toggles and labels without calling findViewById. The static inflate methods build the
 * view tree and pass its root to bind. bind looks up every required id in a fixed order and either
 * returns a fully populated binding or throws, naming the first id it could not find. The
 * constructor is private, so bind is the only way an instance is made. Every field is final and
 * assigned once, so a binding never holds a null or changes which view it points to.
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
 * Each public field holds the view with the matching id under rootView, typed as declared here; if
 * a view's class changes in the layout, the field type must change with it or bind fails with
 * ClassCastException.
 */
public final class AcInvoiceApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressDetail;

  @NonNull
  public final TextView addressSjdz;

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

  @NonNull
  public final LinearLayout billtypeLayout;

  @NonNull
  public final TextView billtypeText;

  @NonNull
  public final TextView contentFapiao;

  @NonNull
  public final EditText emailEdit;

  /**
   * Declared as a RadioButton despite its name; the only RadioGroup field in this binding is
   * rgCallVoiceDesc.
   */
  @NonNull
  public final RadioButton group;

  @NonNull
  public final TextView moneyTv;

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

  @NonNull
  public final RadioGroup rgCallVoiceDesc;

  @NonNull
  public final ImageView righttt;

  @NonNull
  public final LinearLayout shaddressLayout;

  @NonNull
  public final EditText shuihaoEdit;

  @NonNull
  public final LinearLayout shuihaoLayout;

  @NonNull
  public final TextView sjrName;

  @NonNull
  public final TextView sjrPhone;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final Switch switchTt;

  @NonNull
  public final EditText ttmcEdit;

  /**
   * Parameters are positional and many share a type, so an argument swapped between two EditText
   * or LinearLayout slots still compiles but wires the wrong view; keep this order identical to
   * the call at the end of bind.
   */
  private AcInvoiceApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressDetail, @NonNull TextView addressSjdz,
      @NonNull LinearLayout bankLayout, @NonNull LinearLayout bankNoLayout,
      @NonNull EditText banknameEdit, @NonNull EditText banknoEdit,
      @NonNull LinearLayout billtaitouLayout, @NonNull LinearLayout billtypeLayout,
      @NonNull TextView billtypeText, @NonNull TextView contentFapiao, @NonNull EditText emailEdit,
      @NonNull RadioButton group, @NonNull TextView moneyTv, @NonNull EditText qyaddressEdit,
      @NonNull LinearLayout qyaddressLayout, @NonNull EditText qyphoneEdit,
      @NonNull LinearLayout qyphoneLayout, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioGroup rgCallVoiceDesc, @NonNull ImageView righttt,
      @NonNull LinearLayout shaddressLayout, @NonNull EditText shuihaoEdit,
      @NonNull LinearLayout shuihaoLayout, @NonNull TextView sjrName, @NonNull TextView sjrPhone,
      @NonNull TextView submitBtn, @NonNull Switch switchTt, @NonNull EditText ttmcEdit) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressSjdz = addressSjdz;
    this.bankLayout = bankLayout;
    this.bankNoLayout = bankNoLayout;
    this.banknameEdit = banknameEdit;
    this.banknoEdit = banknoEdit;
    this.billtaitouLayout = billtaitouLayout;
    this.billtypeLayout = billtypeLayout;
    this.billtypeText = billtypeText;
    this.contentFapiao = contentFapiao;
    this.emailEdit = emailEdit;
    this.group = group;
    this.moneyTv = moneyTv;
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
    this.sjrName = sjrName;
    this.sjrPhone = sjrPhone;
    this.submitBtn = submitBtn;
    this.switchTt = switchTt;
    this.ttmcEdit = ttmcEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, narrowing ViewBinding's View return type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static AcInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not applied by a container; use
    // the three-argument form when the view will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, not parent,
    // which is what bind needs; parent is still used to build layout params, and attachment
    // happens separately below.
    View root = inflater.inflate(R.layout.ac_invoice_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcInvoiceApplyBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after any break it still holds the id that failed,
    // which the code after the block reports.
    int id;
    // Labelled block: every failed lookup breaks out of it, skipping the remaining lookups and the
    // return, so only the first missing id is ever reported. Example: if address_detail and
    // address_sjdz resolve but bank_layout does not, control leaves here with id equal to
    // R.id.bank_layout and the message names that entry.
    missingId: {
      id = R.id.address_detail;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id; its generic result is cast to the declared type, so a view of another class with
      // this id throws ClassCastException instead of breaking.
      LinearLayout addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.address_sjdz;
      TextView addressSjdz = ViewBindings.findChildViewById(rootView, id);
      if (addressSjdz == null) {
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

      id = R.id.billtype_layout;
      LinearLayout billtypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (billtypeLayout == null) {
        break missingId;
      }

      id = R.id.billtype_text;
      TextView billtypeText = ViewBindings.findChildViewById(rootView, id);
      if (billtypeText == null) {
        break missingId;
      }

      id = R.id.content_fapiao;
      TextView contentFapiao = ViewBindings.findChildViewById(rootView, id);
      if (contentFapiao == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.group;
      RadioButton group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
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

      // Found by its own id like every other view; whether radio0 to radio2 sit inside this group
      // is not checked here.
      id = R.id.rg_call_voice_desc;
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

      id = R.id.sjr_name;
      TextView sjrName = ViewBindings.findChildViewById(rootView, id);
      if (sjrName == null) {
        break missingId;
      }

      id = R.id.sjr_phone;
      TextView sjrPhone = ViewBindings.findChildViewById(rootView, id);
      if (sjrPhone == null) {
        break missingId;
      }

      // Declared as a TextView, so any TextView subclass in the layout, a Button included,
      // satisfies this lookup.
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

      // Reached only when all thirty lookups succeeded; the cast assumes the layout's root element
      // is a LinearLayout and throws ClassCastException otherwise.
      return new AcInvoiceApplyBinding((LinearLayout) rootView, addressDetail, addressSjdz,
          bankLayout, bankNoLayout, banknameEdit, banknoEdit, billtaitouLayout, billtypeLayout,
          billtypeText, contentFapiao, emailEdit, group, moneyTv, qyaddressEdit, qyaddressLayout,
          qyphoneEdit, qyphoneLayout, radio0, radio1, radio2, rgCallVoiceDesc, righttt,
          shaddressLayout, shuihaoEdit, shuihaoLayout, sjrName, sjrPhone, submitBtn, switchTt,
          ttmcEdit);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; this local String may share the label's name because labels live in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never half-built: either every field is set or this exception propagates to
    // the inflate or bind caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
