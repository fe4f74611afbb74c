/*
 * Holds the views of the ac_card_scope layout: three TextViews and a ListView under a LinearLayout
 * root. inflate creates the tree from the layout and passes the root to bind. bind finds each
 * child by id and returns a binding only when all four exist; otherwise it throws a
 * NullPointerException with the name of the first missing id.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcCardScopeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout so callers get the concrete
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNameTv;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView cardStatusTv;

  @NonNull
  public final ListView listview;

  private AcCardScopeBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNameTv,
      @NonNull TextView cardNoTv, @NonNull TextView cardStatusTv, @NonNull ListView listview) {
    this.rootView = rootView;
    this.cardNameTv = cardNameTv;
    this.cardNoTv = cardNoTv;
    this.cardStatusTv = cardStatusTv;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCardScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCardScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_card_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCardScopeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The checks run in field order, card_name_tv first and listview last, and that order decides
    // which id is reported when several are absent.
    missingId: {
      id = R.id.card_name_tv;
      TextView cardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTv == null) {
        break missingId;
      }

      id = R.id.card_no_tv;
      TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.card_status_tv;
      TextView cardStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusTv == null) {
        break missingId;
      }

      id = R.id.listview;
      // findChildViewById searches the descendants of rootView, so the ListView may sit at any
      // depth under the root, not only as a direct child.
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      return new AcCardScopeBinding((LinearLayout) rootView, cardNameTv, cardNoTv, cardStatusTv,
          listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
