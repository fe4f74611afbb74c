/*
 * Wraps the ac_vin_scope layout: three TextViews and a ListView are found under a LinearLayout
 * root and held in final fields. Inflation always goes through bind, so a holder exists only when
 * every child was found. Otherwise construction stops at the first absent id, in the order
 * card_name_tv, card_no_tv, card_status_tv, listview, and throws.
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

public final class AcVinScopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNameTv;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView cardStatusTv;

  /**
   * Holds the view found under R.id.listview; ac_wallet_detail uses the same id name, and each
   * binding resolves it within its own tree.
   */
  @NonNull
  public final ListView listview;

  private AcVinScopeBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNameTv,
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
  public static AcVinScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflater ignores layout_ attributes on
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVinScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attaching would make it return parent instead of
    // the root; the addView below attaches separately, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.ac_vin_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVinScopeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break carries the failing id out of the block; the normal path returns from inside it, so
    // the code after the block runs only on failure.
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
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be one; the children are already typed
      // by the assignments above.
      return new AcVinScopeBinding((LinearLayout) rootView, cardNameTv, cardNoTv, cardStatusTv,
          listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws naming the missing id. For example, if card_no_tv is absent the lookups stop there
    // and listview is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
