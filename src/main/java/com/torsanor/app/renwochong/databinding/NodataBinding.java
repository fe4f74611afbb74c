/*
 * Binds the nodata layout, a RelativeLayout root with one TextView for loadall_tv. Unlike
 * loadallTv, loadmoreView is not looked up but taken from the root, so it and getRoot() return the
 * same object.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class NodataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadallTv;

  @NonNull
  public final RelativeLayout loadmoreView;

  private NodataBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadallTv,
      @NonNull RelativeLayout loadmoreView) {
    this.rootView = rootView;
    this.loadallTv = loadallTv;
    this.loadmoreView = loadmoreView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loadall_tv is the only id checked, so a missing-view exception from this bind always names
      // it.
      id = R.id.loadall_tv;
      TextView loadallTv = ViewBindings.findChildViewById(rootView, id);
      if (loadallTv == null) {
        break missingId;
      }

      // The root layout itself serves as the load-more view.
      RelativeLayout loadmoreView = (RelativeLayout) rootView;

      // findChildViewById searches only the root's descendants, so the root could not be found by
      // id and is reused instead; a root that is not a RelativeLayout has already failed at the
      // cast above with ClassCastException.
      return new NodataBinding((RelativeLayout) rootView, loadallTv, loadmoreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
