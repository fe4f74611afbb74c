/*
 * Binds the pop_comperhen layout, whose LinearLayout root is also exposed as ll, next to a Button
 * found under the id okBtn. bind needs only one search. inflate creates the tree and passes it to
 * bind.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class PopComperhenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final Button okBtn;

  private PopComperhenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull Button okBtn) {
    this.rootView = rootView;
    this.ll = ll;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopComperhenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopComperhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_comperhen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopComperhenBinding bind(@NonNull View rootView) {
    // ll is the root itself, obtained by a cast rather than a search. The cast throws
    // ClassCastException before any lookup if the root is not a LinearLayout.
    LinearLayout ll = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.okBtn;
      // If the view with id okBtn is not a Button, this assignment fails with ClassCastException.
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new PopComperhenBinding((LinearLayout) rootView, ll, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
