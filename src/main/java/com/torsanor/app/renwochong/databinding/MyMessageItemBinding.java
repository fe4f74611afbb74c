/*
 * Binds the my_message_item layout: a LinearLayout root with three TextViews looked up by ans_tv,
 * date_tv and qus_tv. A view is created through inflate or wrapped from an existing view through
 * bind, and both paths return only when all three views are present.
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

public final class MyMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ansTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView qusTv;

  private MyMessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ansTv,
      @NonNull TextView dateTv, @NonNull TextView qusTv) {
    this.rootView = rootView;
    this.ansTv = ansTv;
    this.dateTv = dateTv;
    this.qusTv = qusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the view gets layout params from parent but
    // is not added to it, leaving placement to the caller.
    View root = inflater.inflate(R.layout.my_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order ans_tv, date_tv, qus_tv; if both date_tv and qus_tv are missing, id
    // still equals R.id.date_tv at the break, so only date_tv is named.
    missingId: {
      id = R.id.ans_tv;
      TextView ansTv = ViewBindings.findChildViewById(rootView, id);
      if (ansTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.qus_tv;
      TextView qusTv = ViewBindings.findChildViewById(rootView, id);
      if (qusTv == null) {
        break missingId;
      }

      return new MyMessageItemBinding((LinearLayout) rootView, ansTv, dateTv, qusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
