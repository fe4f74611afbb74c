/*
 * Binds the item_plug_4_grid layout, whose LinearLayout root holds a RelativeLayout rl_plug and
 * the TextViews tv_soc and tv_status. inflate creates the tree and hands it to bind, which
 * resolves the three children and passes them to the private constructor. getRoot returns the same
 * LinearLayout that bind received.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ItemPlug4GridBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPlug;

  @NonNull
  public final TextView tvSoc;

  @NonNull
  public final TextView tvStatus;

  private ItemPlug4GridBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlPlug,
      @NonNull TextView tvSoc, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rlPlug = rlPlug;
    this.tvSoc = tvSoc;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlug4GridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlug4GridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plug_4_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlug4GridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_plug;
      // findChildViewById is generic, so this assignment casts the result: a view with id rl_plug
      // that is not a RelativeLayout throws ClassCastException rather than taking the missing-id
      // path.
      RelativeLayout rlPlug = ViewBindings.findChildViewById(rootView, id);
      if (rlPlug == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      TextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemPlug4GridBinding((LinearLayout) rootView, rlPlug, tvSoc, tvStatus);
    }
    // getResourceName yields text in package:type/entry form, for example <package>:id/tv_status
    // when only the third lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
