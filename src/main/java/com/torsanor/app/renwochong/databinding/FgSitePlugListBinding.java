/*
 * Gives typed access to the fg_site_plug_list layout: a LinearLayout root holding a ListView and a
 * TextView. The inflate methods build the tree and pass its root to bind, which finds both
 * children and returns an instance only if each is present, otherwise it throws naming the missing
 * id.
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

public final class FgSitePlugListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvNoPlugsPrompt;

  private FgSitePlugListBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull TextView tvNoPlugsPrompt) {
    this.rootView = rootView;
    this.listview = listview;
    this.tvNoPlugsPrompt = tvNoPlugsPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSitePlugListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSitePlugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line, which needs a non-null parent when attachToParent is
    // true; parent is passed only for the root's layout params.
    View root = inflater.inflate(R.layout.fg_site_plug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSitePlugListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // listview is searched first, so if both children are missing the message names listview, not
    // tv_no_plugs_prompt.
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_no_plugs_prompt;
      TextView tvNoPlugsPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlugsPrompt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FgSitePlugListBinding((LinearLayout) rootView, listview, tvNoPlugsPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
