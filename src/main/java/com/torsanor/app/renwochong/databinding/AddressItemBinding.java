/*
 * Binds the address_item layout: three TextViews and two LinearLayouts under a LinearLayout root.
 * bind checks the five children in a fixed order and only then constructs the binding, so each
 * public field refers to a view inside the passed tree. inflate builds the layout from
 * R.layout.address_item and reuses bind.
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

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView bjTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout selectMb;

  @NonNull
  public final LinearLayout updateMb;

  private AddressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull TextView bjTv, @NonNull TextView nameTv, @NonNull LinearLayout selectMb,
      @NonNull LinearLayout updateMb) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.bjTv = bjTv;
    this.nameTv = nameTv;
    this.selectMb = selectMb;
    this.updateMb = updateMb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding the view to it is done explicitly below
    // when attachToParent is true, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks decides the report: with address_tv present and bj_tv missing, id
      // holds R.id.bj_tv, and name_tv, select_mb and update_mb are skipped.
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.bj_tv;
      TextView bjTv = ViewBindings.findChildViewById(rootView, id);
      if (bjTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // select_mb and update_mb must be LinearLayouts; a view with either id but another type
      // fails with ClassCastException on assignment.
      id = R.id.select_mb;
      LinearLayout selectMb = ViewBindings.findChildViewById(rootView, id);
      if (selectMb == null) {
        break missingId;
      }

      id = R.id.update_mb;
      LinearLayout updateMb = ViewBindings.findChildViewById(rootView, id);
      if (updateMb == null) {
        break missingId;
      }

      // The root cast likewise throws ClassCastException unless the root is a LinearLayout.
      return new AddressItemBinding((LinearLayout) rootView, addressTv, bjTv, nameTv, selectMb,
          updateMb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
