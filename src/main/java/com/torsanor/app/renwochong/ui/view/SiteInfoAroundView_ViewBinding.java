/*
 * Binds SiteInfoAroundView's four LinearLayout rows and its RecyclerView to target fields. The
 * food, store, car-service and more rows each get a debounced click listener that calls the
 * matching target handler, while the RecyclerView only gets a field. unbind clears all five fields
 * and the four listeners, and it can succeed only once.
 */
package com.torsanor.app.renwochong.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class SiteInfoAroundView_ViewBinding implements Unbinder {
  private SiteInfoAroundView target;

  private View view7f090282;

  private View view7f09029e;

  private View view7f09026c;

  private View view7f09028b;

  /**
   * Uses the target as the search root, so the view must already hold these children when it is
   * constructed.
   */
  public SiteInfoAroundView_ViewBinding(SiteInfoAroundView target) {
    this(target, target);
  }

  public SiteInfoAroundView_ViewBinding(final SiteInfoAroundView target, View source) {
    this.target = target;

    View view;
    // The row is fetched once as a View, cast to LinearLayout for the field and stored in
    // view7f090282, so the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.ll_food, "field 'llFood' and method 'onClickSiteAroundFood'");
    target.llFood = Utils.castView(view, R.id.ll_food, "field 'llFood'", LinearLayout.class);
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSiteAroundFood();
      }
    });
    // The store row calls onClickSiteAroundStoreOther. Handlers are tied to rows by id, so moving
    // a handler to another row means changing the id used here.
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onClickSiteAroundStoreOther'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    view7f09029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSiteAroundStoreOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_service, "field 'llCarService' and method 'onClickSiteAroundCarService'");
    target.llCarService = Utils.castView(view, R.id.ll_car_service, "field 'llCarService'", LinearLayout.class);
    view7f09026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSiteAroundCarService();
      }
    });
    // The field rvSiteAroundList is bound to the id lv_site_around_info. Renaming the layout id
    // requires editing it here; the field name stays the same.
    target.rvSiteAroundList = Utils.findRequiredViewAsType(source, R.id.lv_site_around_info, "field 'rvSiteAroundList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more_site_around_info, "field 'llMoreSiteAroundInfo' and method 'onClickMoreSiteAroundInfo'");
    target.llMoreSiteAroundInfo = Utils.castView(view, R.id.ll_more_site_around_info, "field 'llMoreSiteAroundInfo'", LinearLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreSiteAroundInfo();
      }
    });
  }

  @Override
  public void unbind() {
    SiteInfoAroundView target = this.target;
    // A second unbind throws here instead of running the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFood = null;
    target.llStore = null;
    target.llCarService = null;
    target.rvSiteAroundList = null;
    target.llMoreSiteAroundInfo = null;

    // Each row's listener is removed and its reference dropped, so no row keeps the target
    // reachable afterwards.
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f09029e.setOnClickListener(null);
    view7f09029e = null;
    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
