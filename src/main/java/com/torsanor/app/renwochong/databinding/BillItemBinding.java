/*
 * Binds the bill_item layout: a CheckBox, an ImageView and a TextView found by ID under a
 * LinearLayout root. That root is exposed a second time as showandHide. inflate delegates to bind,
 * which either returns a fully populated instance or throws NullPointerException naming the first
 * required ID it fails to find.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class BillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGroup;

  @NonNull
  public final ImageView groupState;

  /**
   * Refers to the same object as rootView; bind assigns the root here rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout showandHide;

  @NonNull
  public final TextView tvNameGroup;

  private BillItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGroup,
      @NonNull ImageView groupState, @NonNull LinearLayout showandHide,
      @NonNull TextView tvNameGroup) {
    this.rootView = rootView;
    this.cbGroup = cbGroup;
    this.groupState = groupState;
    this.showandHide = showandHide;
    this.tvNameGroup = tvNameGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand afterwards, so the view handed to bind is the
    // bill_item root, not parent.
    View root = inflater.inflate(R.layout.bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cbGroup;
      CheckBox cbGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbGroup == null) {
        break missingId;
      }

      // The layout ID is group_state while the field is groupState, so an error message for this
      // view reports group_state.
      id = R.id.group_state;
      ImageView groupState = ViewBindings.findChildViewById(rootView, id);
      if (groupState == null) {
        break missingId;
      }

      // Taken from the root itself, so this step needs no lookup, cannot fail and leaves id
      // unchanged. A missing tvNameGroup is therefore still reported under its own ID.
      LinearLayout showandHide = (LinearLayout) rootView;

      id = R.id.tvNameGroup;
      TextView tvNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGroup == null) {
        break missingId;
      }

      return new BillItemBinding((LinearLayout) rootView, cbGroup, groupState, showandHide,
          tvNameGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
