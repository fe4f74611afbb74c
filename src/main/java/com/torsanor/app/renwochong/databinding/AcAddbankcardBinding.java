/*
 * Binds the ac_addbankcard layout, a LinearLayout root holding three EditText fields, the
 * LinearLayout personData and the TextView submitBtn. The inflate overloads always go through
 * bind, and bind also accepts a view inflated elsewhere. All five views must be present. bind
 * checks them in the order bankName_tv, cardNo_tv, personData, submitBtn, userName_tv and reports
 * only the first one that is absent.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcAddbankcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankNameTv;

  @NonNull
  public final EditText cardNoTv;

  @NonNull
  public final LinearLayout personData;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final EditText userNameTv;

  private AcAddbankcardBinding(@NonNull LinearLayout rootView, @NonNull EditText bankNameTv,
      @NonNull EditText cardNoTv, @NonNull LinearLayout personData, @NonNull TextView submitBtn,
      @NonNull EditText userNameTv) {
    this.rootView = rootView;
    this.bankNameTv = bankNameTv;
    this.cardNoTv = cardNoTv;
    this.personData = personData;
    this.submitBtn = submitBtn;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAddbankcardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAddbankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent, if given, only
    // supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_addbankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAddbankcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks out with id set to its id; for example, if only submitBtn is missing,
    // id ends as R.id.submitBtn and the message carries that resource name.
    missingId: {
      id = R.id.bankName_tv;
      EditText bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.cardNo_tv;
      EditText cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.personData;
      LinearLayout personData = ViewBindings.findChildViewById(rootView, id);
      if (personData == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.userName_tv;
      EditText userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or a ClassCastException is thrown.
      return new AcAddbankcardBinding((LinearLayout) rootView, bankNameTv, cardNoTv, personData,
          submitBtn, userNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
