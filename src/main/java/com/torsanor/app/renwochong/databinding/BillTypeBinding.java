/*
 * Binds the bill_type layout, whose LinearLayout root holds two LinearLayout children, billFor and
 * billhistory, found by ID. inflate produces the root view and passes it to bind. bind returns a
 * complete instance or throws NullPointerException naming the missing ID.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class BillTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billFor;

  @NonNull
  public final LinearLayout billhistory;

  private BillTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout billFor,
      @NonNull LinearLayout billhistory) {
    this.rootView = rootView;
    this.billFor = billFor;
    this.billhistory = billhistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds the view to parent only when asked, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.bill_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // billFor is checked before billhistory, so if both are absent only billFor is reported.
    missingId: {
      id = R.id.billFor;
      LinearLayout billFor = ViewBindings.findChildViewById(rootView, id);
      if (billFor == null) {
        break missingId;
      }

      id = R.id.billhistory;
      LinearLayout billhistory = ViewBindings.findChildViewById(rootView, id);
      if (billhistory == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new BillTypeBinding((LinearLayout) rootView, billFor, billhistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
