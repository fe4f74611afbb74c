/*
 * Binds the sex_popup_list_item layout, a LinearLayout root with two required TextViews named man
 * and woman, to a holder with typed references. inflate creates the tree and hands it to bind.
 * bind looks up man and then woman, and throws a NullPointerException naming the first id not
 * found.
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

public final class SexPopupListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout activityVoicegameShare;

  @NonNull
  public final TextView man;

  @NonNull
  public final TextView woman;

  private SexPopupListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityVoicegameShare, @NonNull TextView man,
      @NonNull TextView woman) {
    this.rootView = rootView;
    this.activityVoicegameShare = activityVoicegameShare;
    this.man = man;
    this.woman = woman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexPopupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexPopupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout and not parent; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sex_popup_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexPopupListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by a cast, not by lookup, because findChildViewById searches only
      // below the root. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout activityVoicegameShare = (LinearLayout) rootView;

      id = R.id.man;
      TextView man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.woman;
      TextView woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, which gives the same object as
      // activityVoicegameShare.
      return new SexPopupListItemBinding((LinearLayout) rootView, activityVoicegameShare, man,
          woman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
