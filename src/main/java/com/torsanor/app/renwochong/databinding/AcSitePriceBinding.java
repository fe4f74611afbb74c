/*
 * Binds the ac_site_price layout, a LinearLayout root holding a RecyclerView and a TextView, to
 * typed fields; inflate expands the layout and bind fetches the two children by ID, returning a
 * complete binding or throwing.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcSitePriceBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPriceItems;

  @NonNull
  public final TextView tvSiteName;

  private AcSitePriceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPriceItems, @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.rvPriceItems = rvPriceItems;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSitePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSitePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root; addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.ac_site_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSitePriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rv_price_items;
      RecyclerView rvPriceItems = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceItems == null) {
        break missingId;
      }

      // Reached only if rv_price_items was found, so when both views are absent the message names
      // rv_price_items.
      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      return new AcSitePriceBinding((LinearLayout) rootView, rvPriceItems, tvSiteName);
    }
    // Example: with tv_site_name absent, id still holds R.id.tv_site_name and the message ends in
    // package:id/tv_site_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
