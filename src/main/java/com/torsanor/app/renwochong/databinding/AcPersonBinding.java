/*
 * Gives typed references to the fifteen child views of the ac_person layout. These are text
 * fields, container layouts, two Buttons and an image view of the app's own ZQImageViewRoundOval
 * type. Both inflate methods create the layout and pass its root to bind; bind can also be used
 * directly on a root inflated elsewhere. bind looks up each child by ID in a fixed order and
 * throws as soon as one is missing. Only a complete set of views reaches the private constructor,
 * so every field of an instance is non-null and stays fixed.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.ZQImageViewRoundOval;

/**
 * The public final fields can be used directly by callers. None of them needs a null check,
 * because bind refuses to build an instance unless every view was found.
 */
public final class AcPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthDateTv;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final TextView cityTv;

  /**
   * Typed as the app's own image view class. The layout must declare this exact class, or a
   * subclass of it, under headImg; any other view type fails the cast in bind.
   */
  @NonNull
  public final ZQImageViewRoundOval headImg;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout personData;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final LinearLayout srLayout;

  @NonNull
  public final TextView srTv;

  @NonNull
  public final LinearLayout startCtrl;

  /**
   * Both buttons are typed as Button, so bind rejects the layout if either ID belongs to a view
   * that is not a Button.
   */
  @NonNull
  public final Button startLogin;

  @NonNull
  public final Button startRegister;

  @NonNull
  public final LinearLayout xlLayout;

  @NonNull
  public final TextView xlTv;

  /**
   * Private and called only at the end of bind, once all fifteen lookups have returned views. It
   * only stores the references it receives.
   */
  private AcPersonBinding(@NonNull LinearLayout rootView, @NonNull TextView birthDateTv,
      @NonNull LinearLayout cityLayout, @NonNull TextView cityTv,
      @NonNull ZQImageViewRoundOval headImg, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameTv, @NonNull LinearLayout personData, @NonNull TextView sexTv,
      @NonNull LinearLayout srLayout, @NonNull TextView srTv, @NonNull LinearLayout startCtrl,
      @NonNull Button startLogin, @NonNull Button startRegister, @NonNull LinearLayout xlLayout,
      @NonNull TextView xlTv) {
    this.rootView = rootView;
    this.birthDateTv = birthDateTv;
    this.cityLayout = cityLayout;
    this.cityTv = cityTv;
    this.headImg = headImg;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.personData = personData;
    this.sexTv = sexTv;
    this.srLayout = srLayout;
    this.srTv = srTv;
    this.startCtrl = startCtrl;
    this.startLogin = startLogin;
    this.startRegister = startRegister;
    this.xlLayout = xlLayout;
    this.xlTv = xlTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. attachToRoot stays false so the call
    // returns the root view itself, and the optional addView below does the attaching, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPersonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block through break, with id still naming the failed view.
    // The checks run in the order written, so with two views missing, the one checked first is
    // reported. For example, if both sex_tv and xl_tv are absent, the message names sex_tv.
    missingId: {
      id = R.id.birthDate_tv;
      TextView birthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTv == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.headImg;
      // The generic lookup result is cast to ZQImageViewRoundOval at this assignment. A view of
      // another class with this ID therefore fails with ClassCastException rather than by
      // returning null.
      ZQImageViewRoundOval headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.personData;
      LinearLayout personData = ViewBindings.findChildViewById(rootView, id);
      if (personData == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      LinearLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.sr_tv;
      TextView srTv = ViewBindings.findChildViewById(rootView, id);
      if (srTv == null) {
        break missingId;
      }

      id = R.id.start_ctrl;
      LinearLayout startCtrl = ViewBindings.findChildViewById(rootView, id);
      if (startCtrl == null) {
        break missingId;
      }

      id = R.id.start_login;
      Button startLogin = ViewBindings.findChildViewById(rootView, id);
      if (startLogin == null) {
        break missingId;
      }

      id = R.id.start_register;
      Button startRegister = ViewBindings.findChildViewById(rootView, id);
      if (startRegister == null) {
        break missingId;
      }

      id = R.id.xl_layout;
      LinearLayout xlLayout = ViewBindings.findChildViewById(rootView, id);
      if (xlLayout == null) {
        break missingId;
      }

      id = R.id.xl_tv;
      TextView xlTv = ViewBindings.findChildViewById(rootView, id);
      if (xlTv == null) {
        break missingId;
      }

      // The cast needs the root given to bind to be a LinearLayout and throws ClassCastException
      // otherwise, even when every child was found.
      return new AcPersonBinding((LinearLayout) rootView, birthDateTv, cityLayout, cityTv, headImg,
          nameLayout, nameTv, personData, sexTv, srLayout, srTv, startCtrl, startLogin,
          startRegister, xlLayout, xlTv);
    }
    // Converts the numeric ID of the first missing view into its package-qualified resource name,
    // so the exception message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
