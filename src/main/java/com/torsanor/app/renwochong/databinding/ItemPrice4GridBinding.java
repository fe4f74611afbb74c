/*
 * Binds the item_price_4_grid layout: a LinearLayout root with the TextViews tv_price and
 * tv_time_start and a plain View v_bar. inflate produces the tree and bind resolves the three
 * children before the private constructor stores them. A missing child ends bind with
 * NullPointerException carrying its resource name.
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

public final class ItemPrice4GridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Typed as View, so any widget with id v_bar satisfies bind; only the two TextView lookups can
   * fail with a ClassCastException on a wrong widget type.
   */
  @NonNull
  public final View vBar;

  private ItemPrice4GridBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvTimeStart, @NonNull View vBar) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvTimeStart = tvTimeStart;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrice4GridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrice4GridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so bind receives the LinearLayout rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_price_4_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrice4GridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.v_bar;
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      return new ItemPrice4GridBinding((LinearLayout) rootView, tvPrice, tvTimeStart, vBar);
    }
    // id keeps the value assigned just before the break: if tv_price and tv_time_start are found
    // but v_bar is not, the message ends in <package>:id/v_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
