/*
 * Binds the vin_item layout: inflate creates the tree, and bind finds six required TextViews below
 * its root by ID before building the instance through the private constructor. A missing ID ends
 * binding with a NullPointerException that names it, and the root must be a LinearLayout for the
 * final cast.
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

public final class VinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardBusiness;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final TextView cardState;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final TextView scopeTv;

  /**
   * Reachable only from bind, so all six TextViews are known to be present and are assigned
   * without checks.
   */
  private VinItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cardBusiness,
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

  /**
   * Passes a null parent, so the root's layout_* attributes from vin_item are ignored and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static VinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false so the inflater returns the layout's own root. Attaching
   * afterwards with addView requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static VinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cardBusiness, cardNum, cardState, cardStatus, recordTv, scopeTv, and
   * each writes its ID to id before searching. If cardState and scopeTv were both missing, the
   * break at cardState leaves id on it, and only that name is reported.
   */
  @NonNull
  public static VinItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      return new VinItemBinding((LinearLayout) rootView, cardBusiness, cardNum, cardState,
          cardStatus, recordTv, scopeTv);
    }
    // Runs only after a break, turning the last attempted ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
