/*
 * Binds the views of the ac_startcharging layout to typed fields so callers can reach them without
 * their own lookups. Either inflate overload builds the hierarchy from R.layout.ac_startcharging
 * and hands its root to bind. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor. bind can also be called directly on a view inflated
 * elsewhere. If any child is absent, no binding is created and a NullPointerException names the
 * first missing id.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;

/**
 * Instances only hold references: every field is final and is assigned once, in the private
 * constructor, so a binding keeps pointing at the views found by the bind call that created it.
 */
public final class AcStartchargingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acChargingLlCarNoPrompt;

  @NonNull
  public final LinearLayout carLayout;

  @NonNull
  public final TextView carNoTv;

  @NonNull
  public final TextView chargTimeTv;

  @NonNull
  public final TextView chargTypeTv;

  @NonNull
  public final TextView currentTv;

  @NonNull
  public final TextView dfTotalTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView glTv;

  @NonNull
  public final ImageView ivAddCarArrow;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView siteNameTv;

  /**
   * Held as a TextView rather than a Button, so any view whose class extends TextView under the
   * stopBtn id will bind.
   */
  @NonNull
  public final TextView stopBtn;

  @NonNull
  public final TextView tvAddCar;

  @NonNull
  public final TextView tvPriceButton;

  @NonNull
  public final LinearLayout viewGroup;

  /**
   * Typed as the androidx ViewPager, so the viewPager id must resolve to that class or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView voltageTv;

  private AcStartchargingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acChargingLlCarNoPrompt, @NonNull LinearLayout carLayout,
      @NonNull TextView carNoTv, @NonNull TextView chargTimeTv, @NonNull TextView chargTypeTv,
      @NonNull TextView currentTv, @NonNull TextView dfTotalTv, @NonNull TextView durationTv,
      @NonNull TextView glTv, @NonNull ImageView ivAddCarArrow, @NonNull TextView orderNoTv,
      @NonNull TextView siteNameTv, @NonNull TextView stopBtn, @NonNull TextView tvAddCar,
      @NonNull TextView tvPriceButton, @NonNull LinearLayout viewGroup, @NonNull ViewPager viewPager,
      @NonNull TextView voltageTv) {
    this.rootView = rootView;
    this.acChargingLlCarNoPrompt = acChargingLlCarNoPrompt;
    this.carLayout = carLayout;
    this.carNoTv = carNoTv;
    this.chargTimeTv = chargTimeTv;
    this.chargTypeTv = chargTypeTv;
    this.currentTv = currentTv;
    this.dfTotalTv = dfTotalTv;
    this.durationTv = durationTv;
    this.glTv = glTv;
    this.ivAddCarArrow = ivAddCarArrow;
    this.orderNoTv = orderNoTv;
    this.siteNameTv = siteNameTv;
    this.stopBtn = stopBtn;
    this.tvAddCar = tvAddCar;
    this.tvPriceButton = tvPriceButton;
    this.viewGroup = viewGroup;
    this.viewPager = viewPager;
    this.voltageTv = voltageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcStartchargingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container and the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcStartchargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed even though attaching is forced off here, so the inflater can
    // build layout params that suit the parent; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.ac_startcharging, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static AcStartchargingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, while full
    // success returns from inside it, so the code after the block runs only when some view is
    // missing.
    missingId: {
      id = R.id.ac_charging_llCarNoPrompt;
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // its result type is inferred from the local, so a view of another class fails with
      // ClassCastException instead of reaching the null check.
      LinearLayout acChargingLlCarNoPrompt = ViewBindings.findChildViewById(rootView, id);
      if (acChargingLlCarNoPrompt == null) {
        break missingId;
      }

      id = R.id.car_layout;
      LinearLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.carNo_tv;
      TextView carNoTv = ViewBindings.findChildViewById(rootView, id);
      if (carNoTv == null) {
        break missingId;
      }

      id = R.id.chargTime_tv;
      TextView chargTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargTimeTv == null) {
        break missingId;
      }

      id = R.id.chargType_tv;
      TextView chargTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargTypeTv == null) {
        break missingId;
      }

      id = R.id.current_tv;
      TextView currentTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.df_total_tv;
      TextView dfTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (dfTotalTv == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.gl_tv;
      TextView glTv = ViewBindings.findChildViewById(rootView, id);
      if (glTv == null) {
        break missingId;
      }

      id = R.id.ivAddCarArrow;
      ImageView ivAddCarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCarArrow == null) {
        break missingId;
      }

      id = R.id.orderNo_tv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.siteName_tv;
      TextView siteNameTv = ViewBindings.findChildViewById(rootView, id);
      if (siteNameTv == null) {
        break missingId;
      }

      id = R.id.stopBtn;
      TextView stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.tvAddCar;
      TextView tvAddCar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCar == null) {
        break missingId;
      }

      id = R.id.tv_price_button;
      TextView tvPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceButton == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.voltage_tv;
      TextView voltageTv = ViewBindings.findChildViewById(rootView, id);
      if (voltageTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; arguments are positional, so their order must
      // match the constructor's parameters exactly.
      return new AcStartchargingBinding((LinearLayout) rootView, acChargingLlCarNoPrompt, carLayout,
          carNoTv, chargTimeTv, chargTypeTv, currentTv, dfTotalTv, durationTv, glTv, ivAddCarArrow,
          orderNoTv, siteNameTv, stopBtn, tvAddCar, tvPriceButton, viewGroup, viewPager, voltageTv);
    }
    // id still holds the lookup that failed, since each step sets it before searching; for
    // example, if car_layout is absent the name ends in ":id/car_layout" and later ids are never
    // tried. This local and the block label share a name but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
