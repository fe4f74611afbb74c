/*
 * Binds the card_item layout: six TextViews found by ID beneath a LinearLayout root. Callers get
 * an instance either through inflate, which inflates card_item and forwards its root, or through
 * bind with an existing view. Both paths end in the private constructor once every child has been
 * found. Any absent child stops bind with a NullPointerException naming that ID.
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

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardBusiness;

  @NonNull
  public final TextView cardNum;

  /**
   * cardState and cardStatus are separate views with separate IDs, and bind requires both to
   * exist.
   */
  @NonNull
  public final TextView cardState;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final TextView scopeTv;

  private CardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cardBusiness,
      @NonNull TextView cardNum, @NonNull TextView cardState, @NonNull TextView cardStatus,
      @NonNull TextView recordTv, @NonNull TextView scopeTv) {
    this.rootView = rootView;
    this.cardBusiness = cardBusiness;
    this.cardNum = cardNum;
    this.cardState = cardState;
    this.cardStatus = cardStatus;
    this.recordTv = recordTv;
    this.scopeTv = scopeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only for layout params. Any attachment happens below, so the inflater
    // returns the card_item root.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    // If attachToParent is true and parent is null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Checks run in field order, cardBusiness through scopeTv, and stop at the first null.
    missingId: {
      id = R.id.cardBusiness;
      TextView cardBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cardBusiness == null) {
        break missingId;
      }

      id = R.id.cardNum;
      TextView cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.cardState;
      TextView cardState = ViewBindings.findChildViewById(rootView, id);
      if (cardState == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.recordTv;
      TextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.scopeTv;
      TextView scopeTv = ViewBindings.findChildViewById(rootView, id);
      if (scopeTv == null) {
        break missingId;
      }

      return new CardItemBinding((LinearLayout) rootView, cardBusiness, cardNum, cardState,
          cardStatus, recordTv, scopeTv);
    }
    // Example: with only recordTv absent, the first four lookups pass and id is R.id.recordTv.
    // scopeTv is never checked, and the message names recordTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
