/*
 * Binds SiteInfoActivity's scroll container, title bar, back row, image pager and seven custom
 * section views, and wires one debounced click on the back row. The back row is found once, cast
 * into the llBack field, and kept privately as the listener's owner so unbind can detach it.
 * unbind nulls every field it set, removes the listener and then calls the parent's unbind, and
 * calling it twice throws.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;
import com.torsanor.app.renwochong.ui.view.SiteInfoAroundView;
import com.torsanor.app.renwochong.ui.view.SiteInfoBizView;
import com.torsanor.app.renwochong.ui.view.SiteInfoCommentView;
import com.torsanor.app.renwochong.ui.view.SiteInfoPlugView;
import com.torsanor.app.renwochong.ui.view.SiteInfoPriceView;
import com.torsanor.app.renwochong.ui.view.SiteInfoScanView;
import com.torsanor.app.renwochong.ui.view.SiteInfoSummaryView;

public class SiteInfoActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private SiteInfoActivity target;

  /**
   * The only reference unbind uses to remove the back listener.
   */
  private View llBackClickView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set first.
   */
  public SiteInfoActivity_ViewBinding(SiteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SiteInfoActivity_ViewBinding(final SiteInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_site_info, "field 'scrollView'", ScrollView.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    // This view is required: if ll_back is absent, the exception message names both the field and
    // onClickBack.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClickBack'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // The listener captures the final target, so it keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.vpSiteImages = Utils.findRequiredViewAsType(source, R.id.vp_site_images, "field 'vpSiteImages'", ViewPager.class);
    // Each section view is cast to its own custom class; a layout that gives one of these ids a
    // different type fails here with an exception naming the field.
    target.summaryView = Utils.findRequiredViewAsType(source, R.id.summary_view, "field 'summaryView'", SiteInfoSummaryView.class);
    target.plugView = Utils.findRequiredViewAsType(source, R.id.plug_view, "field 'plugView'", SiteInfoPlugView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", SiteInfoPriceView.class);
    target.bizView = Utils.findRequiredViewAsType(source, R.id.biz_view, "field 'bizView'", SiteInfoBizView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", SiteInfoCommentView.class);
    target.aroundView = Utils.findRequiredViewAsType(source, R.id.around_view, "field 'aroundView'", SiteInfoAroundView.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", SiteInfoScanView.class);
  }

  @Override
  public void unbind() {
    SiteInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that reuse after unbind is caught by the null check above.
    this.target = null;

    target.scrollView = null;
    target.llTitleBar = null;
    target.llBack = null;
    target.vpSiteImages = null;
    target.summaryView = null;
    target.plugView = null;
    target.priceView = null;
    target.bizView = null;
    target.commentView = null;
    target.aroundView = null;
    target.scanView = null;

    // This runs after the fields are nulled; the private reference is still usable because it was
    // never stored on the activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;

    super.unbind();
  }
}
