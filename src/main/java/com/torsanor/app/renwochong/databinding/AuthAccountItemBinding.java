/*
 * Binds the auth_account_item layout's three TextViews and one LinearLayout under a LinearLayout
 * root. bind validates the four children in order before the private constructor runs, and inflate
 * builds R.layout.auth_account_item, then delegates to bind. Every binding returned here therefore
 * has all four fields set.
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

public final class AuthAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountPrice;

  @NonNull
  public final LinearLayout drawbackDesc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  private AuthAccountItemBinding(@NonNull LinearLayout rootView, @NonNull TextView accountPrice,
      @NonNull LinearLayout drawbackDesc, @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.accountPrice = accountPrice;
    this.drawbackDesc = drawbackDesc;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from; the three-argument form with a parent and false keeps them without attaching.
   */
  @NonNull
  public static AuthAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthAccountItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // accountPrice is checked first and price last; if only price is absent, id ends as
      // R.id.price after three successful lookups.
      id = R.id.accountPrice;
      TextView accountPrice = ViewBindings.findChildViewById(rootView, id);
      if (accountPrice == null) {
        break missingId;
      }

      id = R.id.drawback_desc;
      LinearLayout drawbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (drawbackDesc == null) {
        break missingId;
      }

      // R.id.name is the same id the adapter_inputtips binding looks up; within this tree the
      // first matching descendant is returned.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Reached only with all four children found; throws ClassCastException if the root is not a
      // LinearLayout.
      return new AuthAccountItemBinding((LinearLayout) rootView, accountPrice, drawbackDesc, name,
          price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
