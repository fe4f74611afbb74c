/*
 * Binds the service-center screen. One text view is stored on the activity, and four clickable
 * rows are wired to the activity's click handlers. The rows are not fields of the activity; they
 * live only in this binding, so that unbind can remove their click listeners and drop the
 * references after first nulling the text view field.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class CustomerServiceCenterActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private CustomerServiceCenterActivity target;

  private View llQnaView;

  private View llCsView;

  private View llIssueView;

  private View ll400View;

  public CustomerServiceCenterActivity_ViewBinding(CustomerServiceCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceCenterActivity_ViewBinding(final CustomerServiceCenterActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv400 = Utils.findRequiredViewAsType(source, R.id.tv_400, "field 'tv400'", TextView.class);
    View view;
    // The quoted text names only the method, since this view is needed only for its click handler
    // and not as a field.
    view = Utils.findRequiredView(source, R.id.ll_qna, "method 'onClickQna'");
    llQnaView = view;
    // Every row uses a debouncing listener, so rapid repeated taps are collapsed rather than each
    // one calling a handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQna();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cs, "method 'onClickCs'");
    llCsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCs();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onClickIssue'");
    llIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIssue();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_400, "method 'onClick400'");
    ll400View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick400();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceCenterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv400 = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity after unbind.
    llQnaView.setOnClickListener(null);
    llQnaView = null;
    llCsView.setOnClickListener(null);
    llCsView = null;
    llIssueView.setOnClickListener(null);
    llIssueView = null;
    ll400View.setOnClickListener(null);
    ll400View = null;

    super.unbind();
  }
}
