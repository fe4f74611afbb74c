/*
 * Binds the v_charging_1 layout, whose LinearLayout root holds nine required children: a
 * ClockView2, a RoundIndicatorView, three LinearLayouts and four TextViews. They are published as
 * final fields. Either inflate overload, or a caller that already has the root, goes through bind.
 * bind resolves every child in a fixed order and either returns a complete holder or throws before
 * any field is exposed, so a holder never exists with a null field. The custom view fields are
 * only as typed as the layout file makes them, and a type mismatch surfaces during bind.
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
import com.torsanor.app.renwochong.ui.view.RoundIndicatorView;
import com.torsanor.app.renwochong.utils.ClockView2;

public final class VCharging1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClockView2 clockView2;

  @NonNull
  public final LinearLayout curLayout;

  @NonNull
  public final TextView currSocTv;

  @NonNull
  public final LinearLayout llStopCode;

  @NonNull
  public final RoundIndicatorView myView;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView startSocTv;

  @NonNull
  public final TextView startTypeTv;

  @NonNull
  public final TextView tvStopCode;

  private VCharging1Binding(@NonNull LinearLayout rootView, @NonNull ClockView2 clockView2,
      @NonNull LinearLayout curLayout, @NonNull TextView currSocTv,
      @NonNull LinearLayout llStopCode, @NonNull RoundIndicatorView myView,
      @NonNull LinearLayout startLayout, @NonNull TextView startSocTv,
      @NonNull TextView startTypeTv, @NonNull TextView tvStopCode) {
    this.rootView = rootView;
    this.clockView2 = clockView2;
    this.curLayout = curLayout;
    this.currSocTv = currSocTv;
    this.llStopCode = llStopCode;
    this.myView = myView;
    this.startLayout = startLayout;
    this.startSocTv = startSocTv;
    this.startTypeTv = startTypeTv;
    this.tvStopCode = tvStopCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VCharging1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VCharging1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here because inflate with attach on returns the parent, not the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.v_charging_1, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VCharging1Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every missing view; id always holds the ID of the
    // lookup that failed, so only the first absent child in this order is ever reported.
    missingId: {
      id = R.id.clock_view2;
      // The lookup result is cast to ClockView2 on assignment, so a view with this ID of another
      // type throws ClassCastException here rather than reporting a missing view; the same holds
      // for RoundIndicatorView below.
      ClockView2 clockView2 = ViewBindings.findChildViewById(rootView, id);
      if (clockView2 == null) {
        break missingId;
      }

      id = R.id.curLayout;
      LinearLayout curLayout = ViewBindings.findChildViewById(rootView, id);
      if (curLayout == null) {
        break missingId;
      }

      id = R.id.currSoc_tv;
      TextView currSocTv = ViewBindings.findChildViewById(rootView, id);
      if (currSocTv == null) {
        break missingId;
      }

      id = R.id.ll_stop_code;
      LinearLayout llStopCode = ViewBindings.findChildViewById(rootView, id);
      if (llStopCode == null) {
        break missingId;
      }

      id = R.id.my_view;
      RoundIndicatorView myView = ViewBindings.findChildViewById(rootView, id);
      if (myView == null) {
        break missingId;
      }

      id = R.id.startLayout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.startSoc_tv;
      TextView startSocTv = ViewBindings.findChildViewById(rootView, id);
      if (startSocTv == null) {
        break missingId;
      }

      id = R.id.startType_tv;
      TextView startTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTypeTv == null) {
        break missingId;
      }

      id = R.id.tv_stop_code;
      TextView tvStopCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStopCode == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new VCharging1Binding((LinearLayout) rootView, clockView2, curLayout, currSocTv,
          llStopCode, myView, startLayout, startSocTv, startTypeTv, tvStopCode);
    }
    // Example: if ll_stop_code and tv_stop_code are both missing, the search stops at
    // ll_stop_code, the fourth lookup, so the message names ll_stop_code and tv_stop_code is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
