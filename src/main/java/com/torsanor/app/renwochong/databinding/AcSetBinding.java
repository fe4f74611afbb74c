/*
 * Holds typed references to the ten views of layout ac_set: eight LinearLayouts and two TextViews,
 * all under a LinearLayout root. inflate creates the tree and hands it to bind. bind resolves each
 * id in the order the fields are declared and returns the holder only when every one is found. The
 * first absent id stops binding with a NullPointerException that carries its resource name, so
 * every instance has all ten views set.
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

public final class AcSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout abUs;

  @NonNull
  public final LinearLayout account;

  @NonNull
  public final LinearLayout clearData;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final LinearLayout llCarData;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llUserPrivacy;

  @NonNull
  public final LinearLayout llbLayout;

  @NonNull
  public final TextView outLoginBtn;

  @NonNull
  public final LinearLayout personData;

  /**
   * Private, so bind is the only caller and passes views it has already checked; no field is ever
   * null.
   */
  private AcSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout abUs,
      @NonNull LinearLayout account, @NonNull LinearLayout clearData, @NonNull TextView dataTv,
      @NonNull LinearLayout llCarData, @NonNull LinearLayout llUserAgreement,
      @NonNull LinearLayout llUserPrivacy, @NonNull LinearLayout llbLayout,
      @NonNull TextView outLoginBtn, @NonNull LinearLayout personData) {
    this.rootView = rootView;
    this.abUs = abUs;
    this.account = account;
    this.clearData = clearData;
    this.dataTv = dataTv;
    this.llCarData = llCarData;
    this.llUserAgreement = llUserAgreement;
    this.llUserPrivacy = llUserPrivacy;
    this.llbLayout = llbLayout;
    this.outLoginBtn = outLoginBtn;
    this.personData = personData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which leaves the root's layout params unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.abUs;
      // The typed assignment casts the found view, so a view under this id that is not a
      // LinearLayout throws ClassCastException instead of taking the break.
      LinearLayout abUs = ViewBindings.findChildViewById(rootView, id);
      if (abUs == null) {
        break missingId;
      }

      id = R.id.account;
      LinearLayout account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.clearData;
      LinearLayout clearData = ViewBindings.findChildViewById(rootView, id);
      if (clearData == null) {
        break missingId;
      }

      id = R.id.data_tv;
      TextView dataTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.llCarData;
      LinearLayout llCarData = ViewBindings.findChildViewById(rootView, id);
      if (llCarData == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.ll_user_privacy;
      LinearLayout llUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llUserPrivacy == null) {
        break missingId;
      }

      id = R.id.llbLayout;
      LinearLayout llbLayout = ViewBindings.findChildViewById(rootView, id);
      if (llbLayout == null) {
        break missingId;
      }

      id = R.id.outLoginBtn;
      // outLoginBtn is bound as a TextView, so any TextView subclass, Button included, satisfies
      // this lookup.
      TextView outLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (outLoginBtn == null) {
        break missingId;
      }

      id = R.id.personData;
      LinearLayout personData = ViewBindings.findChildViewById(rootView, id);
      if (personData == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded; the root cast throws if the layout's
      // root is not a LinearLayout.
      return new AcSetBinding((LinearLayout) rootView, abUs, account, clearData, dataTv,
          llCarData, llUserAgreement, llUserPrivacy, llbLayout, outLoginBtn, personData);
    }
    // id holds the last lookup tried: with clearData and personData both absent, the message names
    // clearData, since the checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
