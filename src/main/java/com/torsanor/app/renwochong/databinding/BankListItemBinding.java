/*
 * Binds the bank_list_item layout: five TextViews and the card_top LinearLayout under a
 * LinearLayout root. bind looks up the six children in a fixed order and throws for the first
 * absent one, naming it by resource name; only a full set reaches the private constructor. inflate
 * builds R.layout.bank_list_item, attaches it to a parent when asked, and passes the root to bind.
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

/**
 * The fields are final and public, set once in the constructor; code holding a binding reads the
 * views directly but cannot swap them.
 */
public final class BankListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNo;

  @NonNull
  public final LinearLayout cardTop;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView delBanNo;

  @NonNull
  public final TextView edCardTv;

  private BankListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bankName,
      @NonNull TextView bankNo, @NonNull LinearLayout cardTop, @NonNull TextView cardType,
      @NonNull TextView delBanNo, @NonNull TextView edCardTv) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.bankNo = bankNo;
    this.cardTop = cardTop;
    this.cardType = cardType;
    this.delBanNo = delBanNo;
    this.edCardTv = edCardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root; with attachToParent true the parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bankName is looked up first and edCard_tv last; with bankName and bankNo found and
      // card_top missing, the block ends holding R.id.card_top, which matches the example below.
      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bankNo;
      TextView bankNo = ViewBindings.findChildViewById(rootView, id);
      if (bankNo == null) {
        break missingId;
      }

      id = R.id.card_top;
      LinearLayout cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.card_type;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.delBanNo;
      TextView delBanNo = ViewBindings.findChildViewById(rootView, id);
      if (delBanNo == null) {
        break missingId;
      }

      id = R.id.edCard_tv;
      TextView edCardTv = ViewBindings.findChildViewById(rootView, id);
      if (edCardTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout, and it runs only
      // after all six children were found.
      return new BankListItemBinding((LinearLayout) rootView, bankName, bankNo, cardTop, cardType,
          delBanNo, edCardTv);
    }
    // The message carries the full resource name, e.g.
    // "com.torsanor.app.renwochong:id/card_top" when card_top is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
