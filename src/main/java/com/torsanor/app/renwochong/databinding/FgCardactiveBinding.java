/*
 * Wraps the fg_cardactive layout so callers reach its list view and its tvNoMoreDataPrompt text
 * view through typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind, which finds both children and constructs the binding. bind can
 * also be called on a root the caller already inflated. If the root lacks either id, bind throws,
 * so any constructed binding holds both views.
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

public final class FgCardactiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvNoMoreDataPrompt;

  private FgCardactiveBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull TextView tvNoMoreDataPrompt) {
    this.rootView = rootView;
    this.listview = listview;
    this.tvNoMoreDataPrompt = tvNoMoreDataPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgCardactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCardactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without attaching the root; the root
    // is added below only when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fg_cardactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgCardactiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data_prompt;
      TextView tvNoMoreDataPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreDataPrompt == null) {
        break missingId;
      }

      // The cast requires the layout's root itself to be a LinearLayout; any other root type
      // throws ClassCastException here rather than reporting a missing id.
      return new FgCardactiveBinding((LinearLayout) rootView, listview, tvNoMoreDataPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
