/*
 * Binds the item_site_fault_report layout, a LinearLayout root holding one image view and two text
 * views. The inflate overloads create the tree and delegate to bind. bind checks each child by id
 * and either builds the holder or throws with the name of the first missing one.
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

import com.torsanor.app.renwochong.R;

public final class ItemSiteFaultReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSiteName;

  /**
   * Private; bind supplies arguments that are already verified as non-null.
   */
  private ItemSiteFaultReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.tvAddress = tvAddress;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ItemSiteFaultReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteFaultReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then adding manually, keeps bind's input the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_site_fault_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order is iv_address, tv_address, tv_site_name; a null at any step skips the rest.
   */
  @NonNull
  public static ItemSiteFaultReportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ItemSiteFaultReportBinding((LinearLayout) rootView, ivAddress, tvAddress,
          tvSiteName);
    }
    // Uses the id left by the last lookup to name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
