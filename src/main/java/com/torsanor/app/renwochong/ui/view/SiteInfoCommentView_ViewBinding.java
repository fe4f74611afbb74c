/*
 * Binds SiteInfoCommentView's comment-count text and comment RecyclerView to target fields. It
 * also makes the more-comments row call onClickMoreComment through a debounced click listener;
 * unbind reverses all of this, once only.
 */
package com.torsanor.app.renwochong.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class SiteInfoCommentView_ViewBinding implements Unbinder {
  private SiteInfoCommentView target;

  private View view7f090288;

  public SiteInfoCommentView_ViewBinding(SiteInfoCommentView target) {
    this(target, target);
  }

  public SiteInfoCommentView_ViewBinding(final SiteInfoCommentView target, View source) {
    this.target = target;

    View view;
    target.tvCommentTotal = Utils.findRequiredViewAsType(source, R.id.tv_comment_total, "field 'tvCommentTotal'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // The row is not a target field; view7f090288 exists only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_more_comment, "method 'onClickMoreComment'");
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreComment();
      }
    });
  }

  @Override
  public void unbind() {
    SiteInfoCommentView target = this.target;
    // A second unbind throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentTotal = null;
    target.rvComment = null;

    view7f090288.setOnClickListener(null);
    view7f090288 = null;
  }
}
