/*
 * Resolves the three children of the v_site_info_comment layout into typed fields. inflate builds
 * the layout unattached and passes its root to bind, attaching it to the parent only when asked.
 * bind either finds every child and returns a fully populated instance, or throws naming the first
 * absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class VSiteInfoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoreComment;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvCommentTotal;

  private VSiteInfoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMoreComment, @NonNull RecyclerView rvComment,
      @NonNull TextView tvCommentTotal) {
    this.rootView = rootView;
    this.llMoreComment = llMoreComment;
    this.rvComment = rvComment;
    this.tvCommentTotal = tvCommentTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSiteInfoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is left unattached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSiteInfoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.v_site_info_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSiteInfoCommentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Checked first, so when several children are missing the message names ll_more_comment.
      id = R.id.ll_more_comment;
      LinearLayout llMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (llMoreComment == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_total;
      TextView tvCommentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTotal == null) {
        break missingId;
      }

      return new VSiteInfoCommentBinding((LinearLayout) rootView, llMoreComment, rvComment,
          tvCommentTotal);
    }
    // Example: if rv_comment is the only absent child, id holds R.id.rv_comment here and the
    // message names it in full resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
