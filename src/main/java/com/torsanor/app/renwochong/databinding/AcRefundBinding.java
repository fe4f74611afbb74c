/*
 * Holds typed references to the nine required child views of the ac_refund layout, whose root is a
 * RelativeLayout. Both inflate methods pass the inflated root to bind, and callers may also call
 * bind directly on an existing root. bind searches for the children in a fixed order and stops at
 * the first one that is missing, throwing with its resource name, so a built instance always has
 * every field set.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcRefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView callTv;

  @NonNull
  public final TextView drawbackBtn;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvStatement;

  /**
   * The constructor is private, so instances come only from bind, after all nine lookups have
   * succeeded.
   */
  private AcRefundBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountTv,
      @NonNull TextView callTv, @NonNull TextView drawbackBtn, @NonNull LinearLayout headLayout,
      @NonNull ListView listview, @NonNull TextView msgTv, @NonNull TextView recordTv,
      @NonNull TextView tvAccountName, @NonNull TextView tvStatement) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.callTv = callTv;
    this.drawbackBtn = drawbackBtn;
    this.headLayout = headLayout;
    this.listview = listview;
    this.msgTv = msgTv;
    this.recordTv = recordTv;
    this.tvAccountName = tvAccountName;
    this.tvStatement = tvStatement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters because attachToRoot is false. The root is
    // attached in the next step only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.ac_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so a break leaves it on the view that was missing. For
    // example, if account_tv, call_tv and drawbackBtn are found but headLayout is not, the search
    // stops there, listview and the rest are never searched, and the error names headLayout.
    missingId: {
      id = R.id.account_tv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.call_tv;
      TextView callTv = ViewBindings.findChildViewById(rootView, id);
      if (callTv == null) {
        break missingId;
      }

      id = R.id.drawbackBtn;
      TextView drawbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawbackBtn == null) {
        break missingId;
      }

      id = R.id.headLayout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      // This line is reached only when every search returned a view. If the root passed in is not
      // a RelativeLayout, the cast throws ClassCastException.
      return new AcRefundBinding((RelativeLayout) rootView, accountTv, callTv, drawbackBtn,
          headLayout, listview, msgTv, recordTv, tvAccountName, tvStatement);
    }
    // Resolves the id of the first missing view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
