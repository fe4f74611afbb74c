/*
 * Gives typed access to the ten required child views of the ac_account layout, four LinearLayouts
 * and six TextViews, plus the LinearLayout root. The inflate overloads create the layout and pass
 * its root to bind, which looks each child up by id in declaration order. Only when every lookup
 * succeeds is the binding built; otherwise the first missing id is reported in a
 * NullPointerException naming its resource.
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

public final class AcAccountBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; the cast in bind requires the layout's top view to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llDeregister;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView peraccount;

  @NonNull
  public final LinearLayout personData;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView tvAlipayStatus;

  @NonNull
  public final TextView tvWxStatus;

  @NonNull
  public final TextView upPass;

  @NonNull
  public final TextView updatePhone;

  private AcAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llDeregister, @NonNull LinearLayout llWx, @NonNull TextView peraccount,
      @NonNull LinearLayout personData, @NonNull TextView phoneTv,
      @NonNull TextView tvAlipayStatus, @NonNull TextView tvWxStatus, @NonNull TextView upPass,
      @NonNull TextView updatePhone) {
    this.rootView = rootView;
    this.llAlipay = llAlipay;
    this.llDeregister = llDeregister;
    this.llWx = llWx;
    this.peraccount = peraccount;
    this.personData = personData;
    this.phoneTv = phoneTv;
    this.tvAlipayStatus = tvAlipayStatus;
    this.tvWxStatus = tvWxStatus;
    this.upPass = upPass;
    this.updatePhone = updatePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout root rather than the parent, which
    // bind needs; attaching happens afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this labelled block with id left on the missing
    // view, so only the first absent child is reported even if several are missing.
    missingId: {
      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_deregister;
      LinearLayout llDeregister = ViewBindings.findChildViewById(rootView, id);
      if (llDeregister == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.peraccount;
      TextView peraccount = ViewBindings.findChildViewById(rootView, id);
      if (peraccount == null) {
        break missingId;
      }

      id = R.id.personData;
      LinearLayout personData = ViewBindings.findChildViewById(rootView, id);
      if (personData == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.tv_alipay_status;
      TextView tvAlipayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayStatus == null) {
        break missingId;
      }

      id = R.id.tv_wx_status;
      TextView tvWxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWxStatus == null) {
        break missingId;
      }

      id = R.id.upPass;
      TextView upPass = ViewBindings.findChildViewById(rootView, id);
      if (upPass == null) {
        break missingId;
      }

      id = R.id.updatePhone;
      TextView updatePhone = ViewBindings.findChildViewById(rootView, id);
      if (updatePhone == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AcAccountBinding((LinearLayout) rootView, llAlipay, llDeregister, llWx, peraccount,
          personData, phoneTv, tvAlipayStatus, tvWxStatus, upPass, updatePhone);
    }
    // Turns the numeric id into its resource name, so an id from R.id.phone_tv yields a name
    // ending in phone_tv, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
