/*
 * Binds the fault-report submit screen. Seven display and input views become activity fields, and
 * the submit button is both a field and the source of clicks routed to onClickSubmit. Unbind nulls
 * all eight activity fields, detaches the button's listener through the separately kept view
 * reference, and then defers to the parent.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class FaultReportSubmitActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private FaultReportSubmitActivity target;

  private View btnSubmitView;

  public FaultReportSubmitActivity_ViewBinding(FaultReportSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaultReportSubmitActivity_ViewBinding(final FaultReportSubmitActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup searches only under this binding's root, so an id also used by another screen's
    // layout does not collide.
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.llPlugs = Utils.findRequiredViewAsType(source, R.id.ll_plugs, "field 'llPlugs'", LinearLayout.class);
    target.lvPlugList = Utils.findRequiredViewAsType(source, R.id.lv_plug_list, "field 'lvPlugList'", ListView.class);
    target.gvReasons = Utils.findRequiredViewAsType(source, R.id.gv_reasons, "field 'gvReasons'", GridView.class);
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gvImages'", GridView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    View view;
    // Looked up once, then cast for the field while the uncast view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debounced, so a quick double tap on submit calls onClickSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    FaultReportSubmitActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSiteName = null;
    target.llPlugs = null;
    target.lvPlugList = null;
    target.gvReasons = null;
    target.gvImages = null;
    target.etContent = null;
    target.tvTextNum = null;
    target.btnSubmit = null;

    // The button field on the activity was already nulled above, so the listener is removed
    // through btnSubmitView instead.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
