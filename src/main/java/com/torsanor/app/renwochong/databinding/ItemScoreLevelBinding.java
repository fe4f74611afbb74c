/*
 * Binds the item_score_level row, a LinearLayout root holding the TextViews tv_discount, tv_level
 * and tv_min_score. inflate builds and optionally attaches the tree, then always hands the root to
 * bind. bind resolves the three children in that order and stores them through the private
 * constructor; the first one missing ends bind with a NullPointerException naming it.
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

public final class ItemScoreLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMinScore;

  private ItemScoreLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDiscount,
      @NonNull TextView tvLevel, @NonNull TextView tvMinScore) {
    this.rootView = rootView;
    this.tvDiscount = tvDiscount;
    this.tvLevel = tvLevel;
    this.tvMinScore = tvMinScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the result is a detached root whose layout_ attributes were not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_score_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to a TextView casts the found view, so a non-TextView carrying one of
      // these ids throws ClassCastException instead of the missing-view exception.
      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_min_score;
      TextView tvMinScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMinScore == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new ItemScoreLevelBinding((LinearLayout) rootView, tvDiscount, tvLevel, tvMinScore);
    }
    // With tv_discount found and tv_level absent, id still holds R.id.tv_level here, and the
    // message ends in <package>:id/tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
