/*
 * Binds RefundActivity's account name, account text, message text, list view and four clickable
 * views. Clicks go to the activity: record_tv to onClickRefundHistory, drawbackBtn to
 * onClickRefundAll, call_tv to onClickCustomerService and tv_statement to onClickStatement. Each
 * clickable view is also kept in a private field, so unbind can remove its listener after the
 * activity's fields are nulled.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class RefundActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private RefundActivity target;

  /**
   * The four ClickView fields hold the exact views that got listeners, and unbind expects each to
   * be non-null. Any click binding added here needs a matching field and its own cleanup.
   */
  private View recordTvClickView;

  private View drawbackBtnClickView;

  private View callTvClickView;

  private View statementTvClickView;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // Resolves views under the window's decor view, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, then given its
    // listener.
    View view;
    target.tvAccName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccName'", TextView.class);
    target.account_tv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'account_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_tv, "field 'record_tv' and method 'onClickRefundHistory'");
    target.record_tv = Utils.castView(view, R.id.record_tv, "field 'record_tv'", TextView.class);
    recordTvClickView = view;
    // Debounced listener; the activity method takes no arguments, so the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefundHistory();
      }
    });
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drawbackBtn, "field 'drawbackBtn' and method 'onClickRefundAll'");
    target.drawbackBtn = Utils.castView(view, R.id.drawbackBtn, "field 'drawbackBtn'", TextView.class);
    drawbackBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefundAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_tv, "field 'call_tv' and method 'onClickCustomerService'");
    target.call_tv = Utils.castView(view, R.id.call_tv, "field 'call_tv'", TextView.class);
    callTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomerService();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // The field is named tvStatement but its id is tv_statement; renaming the id means changing it
    // in both the lookup and the cast call.
    view = Utils.findRequiredView(source, R.id.tv_statement, "field 'tvStatement' and method 'onClickStatement'");
    target.tvStatement = Utils.castView(view, R.id.tv_statement, "field 'tvStatement'", TextView.class);
    statementTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatement();
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccName = null;
    target.account_tv = null;
    target.record_tv = null;
    target.msg_tv = null;
    target.drawbackBtn = null;
    target.call_tv = null;
    target.listview = null;
    target.tvStatement = null;

    // Listeners are detached after the activity's fields are nulled; the views are still held in
    // these private fields, so this order works.
    recordTvClickView.setOnClickListener(null);
    recordTvClickView = null;
    drawbackBtnClickView.setOnClickListener(null);
    drawbackBtnClickView = null;
    callTvClickView.setOnClickListener(null);
    callTvClickView = null;
    statementTvClickView.setOnClickListener(null);
    statementTvClickView = null;

    super.unbind();
  }
}
