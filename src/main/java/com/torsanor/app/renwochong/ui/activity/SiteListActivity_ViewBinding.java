/*
 * Binds SiteListActivity's title, search and filter bars, a pull-to-refresh layout around a
 * pullable list, and five debounced clicks. The back_img_x row and the main_img image both call
 * onClickBack. ll_address calls onClickFilterTypeB, ll_site_filter calls onClickFilter, and
 * ll_filter_distance calls onClickFilterDistance without being stored on the activity. Each
 * clicked view is kept in its own private field so unbind can detach exactly the listeners set
 * here. unbind nulls sixteen activity fields, removes the five listeners and then calls the
 * parent's unbind, and a second call throws.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.torsanor.app.renwochong.utils.ClearEditText;

public class SiteListActivity_ViewBinding extends ActivityDirector_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind's null check depends on it.
   */
  private SiteListActivity target;

  /**
   * One reference per listener set below; backImgClickView and mainImgClickView share a handler
   * but are removed separately.
   */
  private View backImgClickView;
  private View addressClickView;
  private View siteFilterClickView;
  private View mainImgClickView;
  private View llFilterDistanceClickView;

  /**
   * Searches the whole window through the decor view, so the content view must already be set.
   */
  public SiteListActivity_ViewBinding(SiteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SiteListActivity_ViewBinding(final SiteListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llTitleW = Utils.findRequiredViewAsType(source, R.id.ll_title_w, "field 'llTitleW'", LinearLayout.class);
    target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // Looked up once, so the same view receives the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.back_img_x, "field 'back_img_x' and method 'onClickBack'");
    target.back_img_x = Utils.castView(view, R.id.back_img_x, "field 'back_img_x'", LinearLayout.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The search field is cast to the app's ClearEditText; a view of any other type with this id
    // fails the type check.
    target.search_input = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'search_input'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClickFilterTypeB'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilterTypeB();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_filter, "field 'llSiteFilter' and method 'onClickFilter'");
    target.llSiteFilter = Utils.castView(view, R.id.ll_site_filter, "field 'llSiteFilter'", LinearLayout.class);
    siteFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter();
      }
    });
    target.near_tv = Utils.findRequiredViewAsType(source, R.id.near_tv, "field 'near_tv'", TextView.class);
    target.tvFilterMore = Utils.findRequiredViewAsType(source, R.id.tv_filter_more, "field 'tvFilterMore'", TextView.class);
    // A second path into onClickBack, so any change to that handler affects both the image and the
    // back row.
    view = Utils.findRequiredView(source, R.id.main_img, "field 'main_img' and method 'onClickBack'");
    target.main_img = Utils.castView(view, R.id.main_img, "field 'main_img'", ImageView.class);
    mainImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.ju_img = Utils.findRequiredViewAsType(source, R.id.ju_img, "field 'ju_img'", ImageView.class);
    target.li_img = Utils.findRequiredViewAsType(source, R.id.li_img, "field 'li_img'", ImageView.class);
    // Bound as a plain View with no type check, so a view of any type may carry this id.
    target.vFilter = Utils.findRequiredView(source, R.id.v_filter, "field 'vFilter'");
    target.content_view = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'content_view'", PullableListView.class);
    // The refresh layout comes from the id refresh_view and the list from content_view; both are
    // required, and a missing one throws at construction.
    target.ptrl = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'ptrl'", PullToRefreshLayout.class);
    // Click-only binding: no activity field holds this view, so this private reference is its only
    // handle for unbind.
    view = Utils.findRequiredView(source, R.id.ll_filter_distance, "method 'onClickFilterDistance'");
    llFilterDistanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilterDistance();
      }
    });
  }

  @Override
  public void unbind() {
    SiteListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind reaches the exception instead of running the teardown
    // again.
    this.target = null;

    target.llTitleW = null;
    target.llSearchBar = null;
    target.llFilter = null;
    target.back_img_x = null;
    target.tvDistance = null;
    target.search_input = null;
    target.ll_address = null;
    target.llSiteFilter = null;
    target.near_tv = null;
    target.tvFilterMore = null;
    target.main_img = null;
    target.ju_img = null;
    target.li_img = null;
    target.vFilter = null;
    target.content_view = null;
    target.ptrl = null;

    // Every listener set in the constructor is removed here. A click binding added above without a
    // matching removal here would leave its listener holding the activity.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    siteFilterClickView.setOnClickListener(null);
    siteFilterClickView = null;
    mainImgClickView.setOnClickListener(null);
    mainImgClickView = null;
    llFilterDistanceClickView.setOnClickListener(null);
    llFilterDistanceClickView = null;

    super.unbind();
  }
}
