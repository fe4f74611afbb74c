/*
 * Wraps the activity_input_tips layout, exposing a ListView under id inputtip_list and an androidx
 * SearchView under id keyWord alongside the LinearLayout root. inflate builds the tree, and bind
 * looks up the list first and then the search view, throwing for the first one that is absent.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ActivityInputTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView inputtipList;

  /**
   * Typed as the androidx SearchView; a platform SearchView under keyWord would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SearchView keyWord;

  private ActivityInputTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView inputtipList, @NonNull SearchView keyWord) {
    this.rootView = rootView;
    this.inputtipList = inputtipList;
    this.keyWord = keyWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the call return the layout root, which bind needs; attaching is a
    // separate addView below.
    View root = inflater.inflate(R.layout.activity_input_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break carries the failed id out of the block; success returns inside it.
    missingId: {
      id = R.id.inputtip_list;
      ListView inputtipList = ViewBindings.findChildViewById(rootView, id);
      if (inputtipList == null) {
        break missingId;
      }

      // Reached only after inputtip_list was found, so when both views are missing the message
      // names inputtip_list.
      id = R.id.keyWord;
      SearchView keyWord = ViewBindings.findChildViewById(rootView, id);
      if (keyWord == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityInputTipsBinding((LinearLayout) rootView, inputtipList, keyWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
