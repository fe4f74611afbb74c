/*
 * Binds SiteAroundInfoListActivity's site name label, three clickable rows with matching icons, a
 * swipe-refresh container and a RecyclerView. Each of the three rows is stored on the activity and
 * also gets a debounced listener that calls its own handler. The row view is also kept privately
 * so unbind can remove that listener. unbind nulls the nine activity fields, detaches the three
 * listeners and then calls the parent's unbind, and a second call throws.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class SiteAroundInfoListActivity_ViewBinding extends ActivityDirector_ViewBinding {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private SiteAroundInfoListActivity target;

  private View foodClickView;
  private View storeOtherClickView;
  private View carServiceClickView;

  /**
   * Searches the whole window through the decor view, so it must be called after the content view
   * is set.
   */
  public SiteAroundInfoListActivity_ViewBinding(SiteAroundInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SiteAroundInfoListActivity_ViewBinding(final SiteAroundInfoListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    // The row is looked up once and reused for both the field cast and the listener, so the field
    // and the click target are always the same view.
    view = Utils.findRequiredView(source, R.id.ll_food, "field 'llFood' and method 'onClickSiteAroundFood'");
    target.llFood = Utils.castView(view, R.id.ll_food, "field 'llFood'", LinearLayout.class);
    foodClickView = view;
    // Each handler here takes no argument, so the clicked view passed as p0 is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSiteAroundFood();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStoreOther' and method 'onClickSiteAroundStoreOther'");
    target.llStoreOther = Utils.castView(view, R.id.ll_store, "field 'llStoreOther'", LinearLayout.class);
    storeOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSiteAroundStoreOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_service, "field 'llCarService' and method 'onClickSiteAroundCarService'");
    target.llCarService = Utils.castView(view, R.id.ll_car_service, "field 'llCarService'", LinearLayout.class);
    carServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSiteAroundCarService();
      }
    });
    // The three icons have ids separate from their rows and are bound only as fields, with no
    // listener of their own.
    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
    target.ivStoreOther = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStoreOther'", ImageView.class);
    target.ivCarService = Utils.findRequiredViewAsType(source, R.id.iv_car_service, "field 'ivCarService'", ImageView.class);
    // The field names do not match the layout ids srl_list and rv_list, so the mapping between
    // them exists only in these calls.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SiteAroundInfoListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSiteName = null;
    target.llFood = null;
    target.llStoreOther = null;
    target.llCarService = null;
    target.ivFood = null;
    target.ivStoreOther = null;
    target.ivCarService = null;
    target.swipeLayout = null;
    target.recyclerView = null;

    // Each listener set in the constructor is removed here. Without this, the anonymous listener
    // would keep the activity reachable through the row view.
    foodClickView.setOnClickListener(null);
    foodClickView = null;
    storeOtherClickView.setOnClickListener(null);
    storeOtherClickView = null;
    carServiceClickView.setOnClickListener(null);
    carServiceClickView = null;

    super.unbind();
  }
}
