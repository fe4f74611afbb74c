/*
 * Holds typed references to the nine views of the item_score_member layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and callers holding an already inflated root
 * can call bind directly. bind looks up every required child by id and hands them to the private
 * constructor. The fields are final, so a binding keeps pointing at the same views for its whole
 * life.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ItemScoreMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivScoreLogo;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final TextView tvAvailableScore;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValidDate;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * view tree.
   */
  private ItemScoreMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevel,
      @NonNull ImageView ivScoreLogo, @NonNull LinearLayout llName, @NonNull LinearLayout llScore,
      @NonNull RelativeLayout rlScore, @NonNull TextView tvAvailableScore,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvValidDate) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.ivScoreLogo = ivScoreLogo;
    this.llName = llName;
    this.llScore = llScore;
    this.rlScore = rlScore;
    this.tvAvailableScore = tvAvailableScore;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvValidDate = tvValidDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so the
   * root's own width and height attributes are not turned into params.
   */
  @NonNull
  public static ItemScoreMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and done below with addView instead, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_score_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order and the first null stops the search. If both iv_level
   * and tv_name are missing, only iv_level is reported.
   */
  @NonNull
  public static ItemScoreMemberBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_score_logo;
      ImageView ivScoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreLogo == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.rl_score;
      RelativeLayout rlScore = ViewBindings.findChildViewById(rootView, id);
      if (rlScore == null) {
        break missingId;
      }

      id = R.id.tv_available_score;
      TextView tvAvailableScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableScore == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_valid_date;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root fails here with a
      // ClassCastException, not the missing-view error.
      return new ItemScoreMemberBinding((LinearLayout) rootView, ivLevel, ivScoreLogo, llName,
          llScore, rlScore, tvAvailableScore, tvLevel, tvName, tvValidDate);
    }
    // getResourceName turns the numeric id into a name such as package:id/iv_level, so the message
    // names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
