/*
 * Binds the views of the ac_site_info layout to typed fields: both inflate overloads expand that
 * layout and pass its root to bind, which looks up thirteen child views by ID and hands them, with
 * the root cast to CoordinatorLayout, to the private constructor. Every field is final and
 * assigned once there, so a binding exists only when all lookups succeed; otherwise bind throws
 * and no instance is made. The lookups run in alphabetical ID order, so when several views are
 * absent the one reported is the alphabetically first, not the first in the layout.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.view.SiteInfoAroundView;
import com.torsanor.app.renwochong.ui.view.SiteInfoBizView;
import com.torsanor.app.renwochong.ui.view.SiteInfoCommentView;
import com.torsanor.app.renwochong.ui.view.SiteInfoPlugView;
import com.torsanor.app.renwochong.ui.view.SiteInfoPriceView;
import com.torsanor.app.renwochong.ui.view.SiteInfoScanView;
import com.torsanor.app.renwochong.ui.view.SiteInfoSummaryView;

public final class AcSiteInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the inflated root to CoordinatorLayout, so a
   * layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SiteInfoAroundView aroundView;

  @NonNull
  public final ImageView backImgIn;

  @NonNull
  public final SiteInfoBizView bizView;

  @NonNull
  public final SiteInfoCommentView commentView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final SiteInfoPlugView plugView;

  @NonNull
  public final SiteInfoPriceView priceView;

  @NonNull
  public final SiteInfoScanView scanView;

  @NonNull
  public final SiteInfoSummaryView summaryView;

  @NonNull
  public final ScrollView svSiteInfo;

  /**
   * Typed as plain View, so a view of any class carrying the v_popup_anchor ID satisfies bind;
   * only its presence is checked.
   */
  @NonNull
  public final View vPopupAnchor;

  @NonNull
  public final ViewPager vpSiteImages;

  private AcSiteInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SiteInfoAroundView aroundView, @NonNull ImageView backImgIn,
      @NonNull SiteInfoBizView bizView, @NonNull SiteInfoCommentView commentView,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llTitleBar,
      @NonNull SiteInfoPlugView plugView, @NonNull SiteInfoPriceView priceView,
      @NonNull SiteInfoScanView scanView, @NonNull SiteInfoSummaryView summaryView,
      @NonNull ScrollView svSiteInfo, @NonNull View vPopupAnchor, @NonNull ViewPager vpSiteImages) {
    this.rootView = rootView;
    this.aroundView = aroundView;
    this.backImgIn = backImgIn;
    this.bizView = bizView;
    this.commentView = commentView;
    this.llBack = llBack;
    this.llTitleBar = llTitleBar;
    this.plugView = plugView;
    this.priceView = priceView;
    this.scanView = scanView;
    this.summaryView = summaryView;
    this.svSiteInfo = svSiteInfo;
    this.vPopupAnchor = vPopupAnchor;
    this.vpSiteImages = vpSiteImages;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root's layout_* attributes get no LayoutParams here, so
   * whatever adds the root later supplies them.
   */
  @NonNull
  public static AcSiteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build LayoutParams of the parent's type for the root,
   * which is added by hand only when attachToParent is true; passing true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static AcSiteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because with true, inflate would return parent rather than the new root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.ac_site_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSiteInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is set before each lookup so that after any break it still names the view that was not
    // found, which the code after the block relies on.
    missingId: {
      id = R.id.around_view;
      // The generic result is cast to the variable's type on assignment, so a view with this ID
      // but a different class throws ClassCastException here before the null check runs.
      SiteInfoAroundView aroundView = ViewBindings.findChildViewById(rootView, id);
      if (aroundView == null) {
        break missingId;
      }

      id = R.id.back_img_in;
      ImageView backImgIn = ViewBindings.findChildViewById(rootView, id);
      if (backImgIn == null) {
        break missingId;
      }

      id = R.id.biz_view;
      SiteInfoBizView bizView = ViewBindings.findChildViewById(rootView, id);
      if (bizView == null) {
        break missingId;
      }

      id = R.id.comment_view;
      SiteInfoCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.plug_view;
      SiteInfoPlugView plugView = ViewBindings.findChildViewById(rootView, id);
      if (plugView == null) {
        break missingId;
      }

      id = R.id.price_view;
      SiteInfoPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.scan_view;
      SiteInfoScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.summary_view;
      SiteInfoSummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.sv_site_info;
      ScrollView svSiteInfo = ViewBindings.findChildViewById(rootView, id);
      if (svSiteInfo == null) {
        break missingId;
      }

      id = R.id.v_popup_anchor;
      View vPopupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vPopupAnchor == null) {
        break missingId;
      }

      id = R.id.vp_site_images;
      ViewPager vpSiteImages = ViewBindings.findChildViewById(rootView, id);
      if (vpSiteImages == null) {
        break missingId;
      }

      return new AcSiteInfoBinding((CoordinatorLayout) rootView, aroundView, backImgIn, bizView,
          commentView, llBack, llTitleBar, plugView, priceView, scanView, summaryView, svSiteInfo,
          vPopupAnchor, vpSiteImages);
    }
    // Example: if ll_back is absent, the four earlier lookups pass, the break leaves id equal to
    // R.id.ll_back, and the message ends with its full name in package:id/ll_back form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
