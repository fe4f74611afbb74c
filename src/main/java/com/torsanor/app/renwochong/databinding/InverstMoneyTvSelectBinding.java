/*
 * Binds the inverst_money_tv_select layout, a LinearLayout root with a single TextViewBorder
 * child, to a typed field. The inflate overloads inflate the layout and then call bind, which
 * throws if the child id is not present under the root.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.view.TextViewBorder;

public final class InverstMoneyTvSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBorder tv;

  private InverstMoneyTvSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBorder tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InverstMoneyTvSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InverstMoneyTvSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater does not attach; a non-null parent only provides layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.inverst_money_tv_select, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InverstMoneyTvSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv;
      TextViewBorder tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing tv is reported before a wrong
      // root type would be.
      return new InverstMoneyTvSelectBinding((LinearLayout) rootView, tv);
    }
    // id can only be R.id.tv here, so the message ends with that entry's package:id/tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
