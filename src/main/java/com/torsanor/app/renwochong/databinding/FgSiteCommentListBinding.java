/*
 * Gives typed access to the views of the fg_site_comment_list layout: a LinearLayout root holding
 * a RecyclerView, a SwipeRefreshLayout and four TextViews. Both inflate methods build the view
 * tree and end in bind, which can also be called on a tree inflated elsewhere. bind finds each of
 * the six children once and either returns an instance with every field set or throws, so code
 * holding an instance never sees a null view.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class FgSiteCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final SwipeRefreshLayout srlCommentList;

  @NonNull
  public final TextView tvCommentsNumAll;

  @NonNull
  public final TextView tvCommentsNumBad;

  @NonNull
  public final TextView tvCommentsNumGood;

  @NonNull
  public final TextView tvCommentsNumNormal;

  private FgSiteCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCommentList, @NonNull SwipeRefreshLayout srlCommentList,
      @NonNull TextView tvCommentsNumAll, @NonNull TextView tvCommentsNumBad,
      @NonNull TextView tvCommentsNumGood, @NonNull TextView tvCommentsNumNormal) {
    this.rootView = rootView;
    this.rvCommentList = rvCommentList;
    this.srlCommentList = srlCommentList;
    this.tvCommentsNumAll = tvCommentsNumAll;
    this.tvCommentsNumBad = tvCommentsNumBad;
    this.tvCommentsNumGood = tvCommentsNumGood;
    this.tvCommentsNumNormal = tvCommentsNumNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSiteCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive the root's layout params from, and
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSiteCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its type can shape the root's layout params; adding is done by
    // the next step instead, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fg_site_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSiteCommentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and reaches the throw below with id still set to the failed
    // lookup. Example: if rv_comment_list is found but srl_comment_list is not, id holds
    // R.id.srl_comment_list and the message names that entry; only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.srl_comment_list;
      SwipeRefreshLayout srlCommentList = ViewBindings.findChildViewById(rootView, id);
      if (srlCommentList == null) {
        break missingId;
      }

      id = R.id.tv_comments_num_all;
      TextView tvCommentsNumAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNumAll == null) {
        break missingId;
      }

      id = R.id.tv_comments_num_bad;
      TextView tvCommentsNumBad = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNumBad == null) {
        break missingId;
      }

      id = R.id.tv_comments_num_good;
      TextView tvCommentsNumGood = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNumGood == null) {
        break missingId;
      }

      id = R.id.tv_comments_num_normal;
      TextView tvCommentsNumNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNumNormal == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout, as getRoot declares; another root type fails here with
      // ClassCastException.
      return new FgSiteCommentListBinding((LinearLayout) rootView, rvCommentList, srlCommentList,
          tvCommentsNumAll, tvCommentsNumBad, tvCommentsNumGood, tvCommentsNumNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
